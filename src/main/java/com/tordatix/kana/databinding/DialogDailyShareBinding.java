/*
 * Binds the R.layout.dialog_daily_share layout to twenty-one public final view fields and a
 * private root, made up of TextViews, ImageViews, LinearLayouts and ConstraintLayouts. Callers get
 * an instance either from inflate, which creates the tree and hands it to bind, or from bind on an
 * existing tree. bind resolves twenty views by id in a fixed order and stops with a named
 * NullPointerException at the first absent one. llParent is taken from the root itself rather than
 * from a lookup, so llParent and getRoot return the same view.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogDailyShareBinding implements ViewBinding {
  /**
   * Holds the same view as llParent, because bind passes the root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonthYear;

  @NonNull
  public final ImageView iconZhishidian;

  /**
   * imgQq, imgSave, imgWeixin and imgWeixinCircle are typed LinearLayout, so the views at those
   * ids must be LinearLayouts or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgQq;

  @NonNull
  public final LinearLayout imgSave;

  @NonNull
  public final LinearLayout imgWeixin;

  @NonNull
  public final LinearLayout imgWeixinCircle;

  @NonNull
  public final ConstraintLayout llDate;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Not found by id: it is the root cast to ConstraintLayout, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Filled from R.id.ll_share__date; the field name does not keep that id's double underscore.
   */
  @NonNull
  public final ConstraintLayout llShareDate;

  @NonNull
  public final ConstraintLayout llShareLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView shareDateDay;

  @NonNull
  public final TextView shareDateMonthYear;

  @NonNull
  public final TextView tvCh;

  @NonNull
  public final TextView tvJp;

  @NonNull
  public final TextView tvZhishidian;

  /**
   * The argument order must match the call in bind exactly, because many neighbouring parameters
   * share a type, so a swap would still compile and bind the wrong views.
   */
  private DialogDailyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView dateDay, @NonNull TextView dateMonthYear,
      @NonNull ImageView iconZhishidian, @NonNull LinearLayout imgQq,
      @NonNull LinearLayout imgSave, @NonNull LinearLayout imgWeixin,
      @NonNull LinearLayout imgWeixinCircle, @NonNull ConstraintLayout llDate,
      @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout llShareDate,
      @NonNull ConstraintLayout llShareLogo, @NonNull ImageView logo, @NonNull ImageView qr,
      @NonNull TextView shareDateDay, @NonNull TextView shareDateMonthYear,
      @NonNull TextView tvCh, @NonNull TextView tvJp, @NonNull TextView tvZhishidian) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dateDay = dateDay;
    this.dateMonthYear = dateMonthYear;
    this.iconZhishidian = iconZhishidian;
    this.imgQq = imgQq;
    this.imgSave = imgSave;
    this.imgWeixin = imgWeixin;
    this.imgWeixinCircle = imgWeixinCircle;
    this.llDate = llDate;
    this.llMain = llMain;
    this.llParent = llParent;
    this.llShare = llShare;
    this.llShareDate = llShareDate;
    this.llShareLogo = llShareLogo;
    this.logo = logo;
    this.qr = qr;
    this.shareDateDay = shareDateDay;
    this.shareDateMonthYear = shareDateMonthYear;
    this.tvCh = tvCh;
    this.tvJp = tvJp;
    this.tvZhishidian = tvZhishidian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root even when a parent is given, and
    // bind needs that root as its starting point; attaching, if asked for, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed, for example R.id.qr if closeIcon through
    // logo were found and qr was not; the views after it are then not checked.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month_year;
      TextView dateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthYear == null) {
        break missingId;
      }

      id = R.id.icon_zhishidian;
      ImageView iconZhishidian = ViewBindings.findChildViewById(rootView, id);
      if (iconZhishidian == null) {
        break missingId;
      }

      id = R.id.img_qq;
      LinearLayout imgQq = ViewBindings.findChildViewById(rootView, id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_save;
      LinearLayout imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_weixin;
      LinearLayout imgWeixin = ViewBindings.findChildViewById(rootView, id);
      if (imgWeixin == null) {
        break missingId;
      }

      id = R.id.img_weixin_circle;
      LinearLayout imgWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgWeixinCircle == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ConstraintLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before ll_share and the later views are looked
      // up, not at the final return.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      // Lookups resume after llParent, in the same order as the constructor's parameters.
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share__date;
      ConstraintLayout llShareDate = ViewBindings.findChildViewById(rootView, id);
      if (llShareDate == null) {
        break missingId;
      }

      id = R.id.ll_share_logo;
      ConstraintLayout llShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (llShareLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.share_date_day;
      TextView shareDateDay = ViewBindings.findChildViewById(rootView, id);
      if (shareDateDay == null) {
        break missingId;
      }

      id = R.id.share_date_month_year;
      TextView shareDateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (shareDateMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_ch;
      TextView tvCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCh == null) {
        break missingId;
      }

      id = R.id.tv_jp;
      TextView tvJp = ViewBindings.findChildViewById(rootView, id);
      if (tvJp == null) {
        break missingId;
      }

      id = R.id.tv_zhishidian;
      TextView tvZhishidian = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishidian == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llParent, both already cast to
      // ConstraintLayout.
      return new DialogDailyShareBinding((ConstraintLayout) rootView, closeIcon, dateDay,
          dateMonthYear, iconZhishidian, imgQq, imgSave, imgWeixin, imgWeixinCircle, llDate, llMain,
          llParent, llShare, llShareDate, llShareLogo, logo, qr, shareDateDay, shareDateMonthYear,
          tvCh, tvJp, tvZhishidian);
    }
    // Resolves the failed id to its resource name, for example package:id/ll_share__date when that
    // lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
