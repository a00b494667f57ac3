/*
 * Holds typed references to the twenty-one views of the activity_rank layout, alongside its
 * LinearLayout root: sixteen TextViews, three ImageViews, a LinearLayout and a RecyclerView.
 * Callers get an instance from inflate, which inflates the resource and optionally attaches it, or
 * from bind on an existing root. bind looks up the ids in the same order as the fields and breaks
 * out at the first miss. The code after the lookups then throws a NullPointerException naming that
 * id, so no instance is built with a missing view. The fields are final and set once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_rank: 21 view fields plus the root.
 */
public final class ActivityRankBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Like every view field, set once from a view that bind confirmed was present.
   */
  @NonNull
  public final TextView gengxin;

  /**
   * imgTouxiang1 to 3 are three ImageViews with separate ids, each of which bind requires.
   */
  @NonNull
  public final ImageView imgTouxiang1;

  @NonNull
  public final ImageView imgTouxiang2;

  @NonNull
  public final ImageView imgTouxiang3;

  /**
   * A LinearLayout found by R.id.ll_bottom; it is distinct from the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as TextView even with the ll prefix, because bind looks up R.id.ll_ear1 as a TextView;
   * the same holds for llEar2, llEye1 and llEye2.
   */
  @NonNull
  public final TextView llEar1;

  @NonNull
  public final TextView llEar2;

  @NonNull
  public final TextView llEye1;

  @NonNull
  public final TextView llEye2;

  @NonNull
  public final TextView paiming;

  /**
   * The RecyclerView found by R.id.rank_list; bind stores it with no adapter or layout manager
   * attached.
   */
  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * tvScore1 to 3 and tvUsername1 to 3 are six separate TextViews; bind requires all six and
   * checks the score views before the username views.
   */
  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScore3;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvUsername2;

  @NonNull
  public final TextView tvUsername3;

  /**
   * Private, so the only way to get an instance is through bind, which passes twenty-two arguments
   * in field order after checking each view for null.
   */
  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView gengxin, @NonNull ImageView imgTouxiang1, @NonNull ImageView imgTouxiang2,
      @NonNull ImageView imgTouxiang3, @NonNull LinearLayout llBottom, @NonNull TextView llEar1,
      @NonNull TextView llEar2, @NonNull TextView llEye1, @NonNull TextView llEye2,
      @NonNull TextView paiming, @NonNull RecyclerView rankList, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView tvScore1,
      @NonNull TextView tvScore2, @NonNull TextView tvScore3, @NonNull TextView tvUsername1,
      @NonNull TextView tvUsername2, @NonNull TextView tvUsername3) {
    this.rootView = rootView;
    this.back = back;
    this.gengxin = gengxin;
    this.imgTouxiang1 = imgTouxiang1;
    this.imgTouxiang2 = imgTouxiang2;
    this.imgTouxiang3 = imgTouxiang3;
    this.llBottom = llBottom;
    this.llEar1 = llEar1;
    this.llEar2 = llEar2;
    this.llEye1 = llEye1;
    this.llEye2 = llEye2;
    this.paiming = paiming;
    this.rankList = rankList;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvUsername1 = tvUsername1;
    this.tvUsername2 = tvUsername2;
    this.tvUsername3 = tvUsername3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from parent's layout
    // params and still return the inflated view itself. The explicit addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break from this labeled block leaves id set to
    // the first missing view. Views later in the order are never looked up, and earlier ones are
    // dropped.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView; if two of them share this id, the
      // first one the search reaches is the one bound.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gengxin;
      TextView gengxin = ViewBindings.findChildViewById(rootView, id);
      if (gengxin == null) {
        break missingId;
      }

      id = R.id.img_touxiang1;
      ImageView imgTouxiang1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang1 == null) {
        break missingId;
      }

      id = R.id.img_touxiang2;
      ImageView imgTouxiang2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang2 == null) {
        break missingId;
      }

      id = R.id.img_touxiang3;
      ImageView imgTouxiang3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_ear1;
      TextView llEar1 = ViewBindings.findChildViewById(rootView, id);
      if (llEar1 == null) {
        break missingId;
      }

      id = R.id.ll_ear2;
      TextView llEar2 = ViewBindings.findChildViewById(rootView, id);
      if (llEar2 == null) {
        break missingId;
      }

      id = R.id.ll_eye1;
      TextView llEye1 = ViewBindings.findChildViewById(rootView, id);
      if (llEye1 == null) {
        break missingId;
      }

      id = R.id.ll_eye2;
      TextView llEye2 = ViewBindings.findChildViewById(rootView, id);
      if (llEye2 == null) {
        break missingId;
      }

      id = R.id.paiming;
      TextView paiming = ViewBindings.findChildViewById(rootView, id);
      if (paiming == null) {
        break missingId;
      }

      // Looked up as RecyclerView, so the generic result is a RecyclerView reference.
      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_score1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score3;
      TextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      id = R.id.tv_username1;
      TextView tvUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername1 == null) {
        break missingId;
      }

      id = R.id.tv_username2;
      TextView tvUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername2 == null) {
        break missingId;
      }

      id = R.id.tv_username3;
      TextView tvUsername3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername3 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRankBinding((LinearLayout) rootView, back, gengxin, imgTouxiang1,
          imgTouxiang2, imgTouxiang3, llBottom, llEar1, llEar2, llEye1, llEye2, paiming, rankList,
          textView3, textView4, textView5, tvScore1, tvScore2, tvScore3, tvUsername1, tvUsername2,
          tvUsername3);
    }
    // Example: if everything through tv_score2 exists but tv_score3 does not, id here is
    // R.id.tv_score3, the three username views are never checked, and the message ends with the
    // tv_score3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
