/*
 * Wraps one inflated fragment_kana_detail1 layout and exposes its child views as typed final
 * fields, so callers do not need repeated findViewById calls. Control runs one way. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up each required child by
 * ID in a fixed order and stops at the first one that is missing. If all are found, it hands every
 * view to the private constructor. The object keeps no state beyond these references, all fixed at
 * construction, and llParent is the root itself rather than a separate child. A layout that lacks
 * any required ID makes bind throw a NullPointerException naming that ID instead of returning a
 * partly filled binding.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.PaintView;
import com.tordatix.kana.view.PathView;

/**
 * Binding for fragment_kana_detail1: 45 view fields plus the root.
 */
public final class FragmentKanaDetail1Binding implements ViewBinding {
  /**
   * Same object as llParent. It is kept private and reached through getRoot so the ViewBinding
   * contract returns the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBofang;

  @NonNull
  public final TextView btRecord;

  @NonNull
  public final LinearLayout btWrite;

  @NonNull
  public final TextView gotoSummary;

  @NonNull
  public final PathView hiraPathView;

  @NonNull
  public final PathView kataPathView;

  @NonNull
  public final ImageView lianxiangImg;

  @NonNull
  public final RecyclerView lianyilianList;

  @NonNull
  public final View lineLianxiang;

  @NonNull
  public final View lineLianyilian;

  @NonNull
  public final View lineWordfrom;

  @NonNull
  public final TextView littleTvBottom;

  @NonNull
  public final TextView littleTvTop;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llE;

  @NonNull
  public final TextView llLianxiangTitle;

  @NonNull
  public final TextView llLianyilianTitle;

  @NonNull
  public final LinearLayout llLittle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llO;

  /**
   * Not looked up by ID: bind fills it by casting the root, so llParent and getRoot() return the
   * same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llPianjia;

  @NonNull
  public final LinearLayout llPingjia;

  @NonNull
  public final LinearLayout llU;

  @NonNull
  public final TextView llWordfromTitle;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final View pianjiaLine;

  @NonNull
  public final TextView pianjiaTv;

  @NonNull
  public final View pingjiaLine;

  @NonNull
  public final TextView pingjiaTv;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvE1;

  @NonNull
  public final TextView tvI;

  @NonNull
  public final TextView tvI1;

  @NonNull
  public final TextView tvO;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvRoma;

  @NonNull
  public final TextView tvU;

  @NonNull
  public final TextView tvU1;

  @NonNull
  public final FrameLayout videoHolder;

  @NonNull
  public final ImageView wordfromImg;

  @NonNull
  public final ImageView writeIcon;

  /**
   * Private, so bind is the only way to build an instance. It only stores references, and every
   * argument has already passed bind's null check, which is what keeps the NonNull annotations on
   * the fields true.
   */
  private FragmentKanaDetail1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btBofang,
      @NonNull TextView btRecord, @NonNull LinearLayout btWrite, @NonNull TextView gotoSummary,
      @NonNull PathView hiraPathView, @NonNull PathView kataPathView,
      @NonNull ImageView lianxiangImg, @NonNull RecyclerView lianyilianList,
      @NonNull View lineLianxiang, @NonNull View lineLianyilian, @NonNull View lineWordfrom,
      @NonNull TextView littleTvBottom, @NonNull TextView littleTvTop, @NonNull LinearLayout llA,
      @NonNull LinearLayout llE, @NonNull TextView llLianxiangTitle,
      @NonNull TextView llLianyilianTitle, @NonNull LinearLayout llLittle,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llO, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llPianjia, @NonNull LinearLayout llPingjia, @NonNull LinearLayout llU,
      @NonNull TextView llWordfromTitle, @NonNull PaintView paintView, @NonNull View pianjiaLine,
      @NonNull TextView pianjiaTv, @NonNull View pingjiaLine, @NonNull TextView pingjiaTv,
      @NonNull ScrollView scroll, @NonNull TextView tvA, @NonNull TextView tvA1,
      @NonNull TextView tvE, @NonNull TextView tvE1, @NonNull TextView tvI, @NonNull TextView tvI1,
      @NonNull TextView tvO, @NonNull TextView tvO1, @NonNull TextView tvRoma,
      @NonNull TextView tvU, @NonNull TextView tvU1, @NonNull FrameLayout videoHolder,
      @NonNull ImageView wordfromImg, @NonNull ImageView writeIcon) {
    this.rootView = rootView;
    this.btBofang = btBofang;
    this.btRecord = btRecord;
    this.btWrite = btWrite;
    this.gotoSummary = gotoSummary;
    this.hiraPathView = hiraPathView;
    this.kataPathView = kataPathView;
    this.lianxiangImg = lianxiangImg;
    this.lianyilianList = lianyilianList;
    this.lineLianxiang = lineLianxiang;
    this.lineLianyilian = lineLianyilian;
    this.lineWordfrom = lineWordfrom;
    this.littleTvBottom = littleTvBottom;
    this.littleTvTop = littleTvTop;
    this.llA = llA;
    this.llE = llE;
    this.llLianxiangTitle = llLianxiangTitle;
    this.llLianyilianTitle = llLianyilianTitle;
    this.llLittle = llLittle;
    this.llMain = llMain;
    this.llO = llO;
    this.llParent = llParent;
    this.llPianjia = llPianjia;
    this.llPingjia = llPingjia;
    this.llU = llU;
    this.llWordfromTitle = llWordfromTitle;
    this.paintView = paintView;
    this.pianjiaLine = pianjiaLine;
    this.pianjiaTv = pianjiaTv;
    this.pingjiaLine = pingjiaLine;
    this.pingjiaTv = pingjiaTv;
    this.scroll = scroll;
    this.tvA = tvA;
    this.tvA1 = tvA1;
    this.tvE = tvE;
    this.tvE1 = tvE1;
    this.tvI = tvI;
    this.tvI1 = tvI1;
    this.tvO = tvO;
    this.tvO1 = tvO1;
    this.tvRoma = tvRoma;
    this.tvU = tvU;
    this.tvU1 = tvU1;
    this.videoHolder = videoHolder;
    this.wordfromImg = wordfromImg;
    this.writeIcon = writeIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentKanaDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static FragmentKanaDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. The parent is still used to build the root's layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_kana_detail1, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing ID, the root is already added to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view. The view must be a ConstraintLayout that holds every
   * required ID below it, or the call throws.
   */
  @NonNull
  public static FragmentKanaDetail1Binding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. When a lookup fails, the break leaves it set to that
    // ID so the error message after the block can name it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw, and only a run where every lookup
    // succeeds reaches the return inside it. Lookups go in a fixed order, so when several IDs are
    // missing only the first is reported; with both bt_record and tv_roma absent, the message
    // names bt_record.
    missingId: {
      id = R.id.bt_bofang;
      // findChildViewById searches below the root and is generic, so the assignment casts the
      // result to TextView. A view with this ID but another class throws ClassCastException here
      // instead of taking the missing-ID path.
      TextView btBofang = ViewBindings.findChildViewById(rootView, id);
      if (btBofang == null) {
        break missingId;
      }

      id = R.id.bt_record;
      TextView btRecord = ViewBindings.findChildViewById(rootView, id);
      if (btRecord == null) {
        break missingId;
      }

      id = R.id.bt_write;
      LinearLayout btWrite = ViewBindings.findChildViewById(rootView, id);
      if (btWrite == null) {
        break missingId;
      }

      id = R.id.goto_summary;
      TextView gotoSummary = ViewBindings.findChildViewById(rootView, id);
      if (gotoSummary == null) {
        break missingId;
      }

      id = R.id.hira_path_view;
      PathView hiraPathView = ViewBindings.findChildViewById(rootView, id);
      if (hiraPathView == null) {
        break missingId;
      }

      id = R.id.kata_path_view;
      PathView kataPathView = ViewBindings.findChildViewById(rootView, id);
      if (kataPathView == null) {
        break missingId;
      }

      id = R.id.lianxiang_img;
      ImageView lianxiangImg = ViewBindings.findChildViewById(rootView, id);
      if (lianxiangImg == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
      // caller.
      id = R.id.lianyilian_list;
      RecyclerView lianyilianList = ViewBindings.findChildViewById(rootView, id);
      if (lianyilianList == null) {
        break missingId;
      }

      id = R.id.line_lianxiang;
      View lineLianxiang = ViewBindings.findChildViewById(rootView, id);
      if (lineLianxiang == null) {
        break missingId;
      }

      id = R.id.line_lianyilian;
      View lineLianyilian = ViewBindings.findChildViewById(rootView, id);
      if (lineLianyilian == null) {
        break missingId;
      }

      id = R.id.line_wordfrom;
      View lineWordfrom = ViewBindings.findChildViewById(rootView, id);
      if (lineWordfrom == null) {
        break missingId;
      }

      id = R.id.little_tv_bottom;
      TextView littleTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (littleTvBottom == null) {
        break missingId;
      }

      id = R.id.little_tv_top;
      TextView littleTvTop = ViewBindings.findChildViewById(rootView, id);
      if (littleTvTop == null) {
        break missingId;
      }

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_e;
      LinearLayout llE = ViewBindings.findChildViewById(rootView, id);
      if (llE == null) {
        break missingId;
      }

      id = R.id.ll_lianxiang_title;
      TextView llLianxiangTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLianxiangTitle == null) {
        break missingId;
      }

      id = R.id.ll_lianyilian_title;
      TextView llLianyilianTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLianyilianTitle == null) {
        break missingId;
      }

      id = R.id.ll_little;
      LinearLayout llLittle = ViewBindings.findChildViewById(rootView, id);
      if (llLittle == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_o;
      LinearLayout llO = ViewBindings.findChildViewById(rootView, id);
      if (llO == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, and every ID checked after this point is never reached.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_pianjia;
      LinearLayout llPianjia = ViewBindings.findChildViewById(rootView, id);
      if (llPianjia == null) {
        break missingId;
      }

      id = R.id.ll_pingjia;
      LinearLayout llPingjia = ViewBindings.findChildViewById(rootView, id);
      if (llPingjia == null) {
        break missingId;
      }

      id = R.id.ll_u;
      LinearLayout llU = ViewBindings.findChildViewById(rootView, id);
      if (llU == null) {
        break missingId;
      }

      id = R.id.ll_wordfrom_title;
      TextView llWordfromTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWordfromTitle == null) {
        break missingId;
      }

      id = R.id.paint_view;
      // PaintView and the two PathView lookups need those classes to be the ones declared in the
      // layout, or the generic cast fails.
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.pianjia_line;
      View pianjiaLine = ViewBindings.findChildViewById(rootView, id);
      if (pianjiaLine == null) {
        break missingId;
      }

      id = R.id.pianjia_tv;
      TextView pianjiaTv = ViewBindings.findChildViewById(rootView, id);
      if (pianjiaTv == null) {
        break missingId;
      }

      id = R.id.pingjia_line;
      View pingjiaLine = ViewBindings.findChildViewById(rootView, id);
      if (pingjiaLine == null) {
        break missingId;
      }

      id = R.id.pingjia_tv;
      TextView pingjiaTv = ViewBindings.findChildViewById(rootView, id);
      if (pingjiaTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_a1;
      TextView tvA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvA1 == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_e1;
      TextView tvE1 = ViewBindings.findChildViewById(rootView, id);
      if (tvE1 == null) {
        break missingId;
      }

      id = R.id.tv_i;
      TextView tvI = ViewBindings.findChildViewById(rootView, id);
      if (tvI == null) {
        break missingId;
      }

      id = R.id.tv_i1;
      TextView tvI1 = ViewBindings.findChildViewById(rootView, id);
      if (tvI1 == null) {
        break missingId;
      }

      id = R.id.tv_o;
      TextView tvO = ViewBindings.findChildViewById(rootView, id);
      if (tvO == null) {
        break missingId;
      }

      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      id = R.id.tv_roma;
      TextView tvRoma = ViewBindings.findChildViewById(rootView, id);
      if (tvRoma == null) {
        break missingId;
      }

      id = R.id.tv_u;
      TextView tvU = ViewBindings.findChildViewById(rootView, id);
      if (tvU == null) {
        break missingId;
      }

      id = R.id.tv_u1;
      TextView tvU1 = ViewBindings.findChildViewById(rootView, id);
      if (tvU1 == null) {
        break missingId;
      }

      id = R.id.video_holder;
      FrameLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.wordfrom_img;
      ImageView wordfromImg = ViewBindings.findChildViewById(rootView, id);
      if (wordfromImg == null) {
        break missingId;
      }

      // Last required lookup; past it, every local is non-null.
      id = R.id.write_icon;
      ImageView writeIcon = ViewBindings.findChildViewById(rootView, id);
      if (writeIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a type, so swapping two TextView arguments would still compile but bind the wrong views.
      // The first cast here yields the same object already held in llParent.
      return new FragmentKanaDetail1Binding((ConstraintLayout) rootView, btBofang, btRecord,
          btWrite, gotoSummary, hiraPathView, kataPathView, lianxiangImg, lianyilianList,
          lineLianxiang, lineLianyilian, lineWordfrom, littleTvBottom, littleTvTop, llA, llE,
          llLianxiangTitle, llLianyilianTitle, llLittle, llMain, llO, llParent, llPianjia,
          llPingjia, llU, llWordfromTitle, paintView, pianjiaLine, pianjiaTv, pingjiaLine,
          pingjiaTv, scroll, tvA, tvA1, tvE, tvE1, tvI, tvI1, tvO, tvO1, tvRoma, tvU, tvU1,
          videoHolder, wordfromImg, writeIcon);
    }
    // Turns the numeric ID into its full resource name so the message is readable. This line is
    // reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or of either inflate overload, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
