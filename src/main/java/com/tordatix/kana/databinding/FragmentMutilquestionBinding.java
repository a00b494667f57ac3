/*
 * Gives typed access to the views of the fragment_mutilquestion layout, rooted at a LinearLayout.
 * The two inflate overloads create the tree and pass it to bind. bind resolves each required child
 * by id, one after another, and constructs the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find, so no caller ever holds a
 * partly filled binding.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for fragment_mutilquestion: 18 view fields plus the root.
 */
public final class FragmentMutilquestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBt;

  @NonNull
  public final TextView emptyTv1;

  @NonNull
  public final TextView emptyTv2;

  @NonNull
  public final LinearLayout llAnswer1;

  @NonNull
  public final LinearLayout llAnswer2;

  @NonNull
  public final LinearLayout llAnswer3;

  @NonNull
  public final LinearLayout llAnswer4;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView rightAnwserLabel;

  @NonNull
  public final TextView stemIntroduce;

  @NonNull
  public final TextView stemPlayIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAnswer4;

  @NonNull
  public final TextView tvRightAnwser1;

  @NonNull
  public final TextView tvRightAnwser2;

  /**
   * Only bind calls this, after confirming that none of the references is null; no lookup or check
   * happens here.
   */
  private FragmentMutilquestionBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBt,
      @NonNull TextView emptyTv1, @NonNull TextView emptyTv2, @NonNull LinearLayout llAnswer1,
      @NonNull LinearLayout llAnswer2, @NonNull LinearLayout llAnswer3,
      @NonNull LinearLayout llAnswer4, @NonNull TextView okButton,
      @NonNull TextView rightAnwserLabel, @NonNull TextView stemIntroduce,
      @NonNull TextView stemPlayIcon, @NonNull TextView title, @NonNull TextView tvAnswer1,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvAnswer4,
      @NonNull TextView tvRightAnwser1, @NonNull TextView tvRightAnwser2) {
    this.rootView = rootView;
    this.deleteBt = deleteBt;
    this.emptyTv1 = emptyTv1;
    this.emptyTv2 = emptyTv2;
    this.llAnswer1 = llAnswer1;
    this.llAnswer2 = llAnswer2;
    this.llAnswer3 = llAnswer3;
    this.llAnswer4 = llAnswer4;
    this.okButton = okButton;
    this.rightAnwserLabel = rightAnwserLabel;
    this.stemIntroduce = stemIntroduce;
    this.stemPlayIcon = stemPlayIcon;
    this.title = title;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvRightAnwser1 = tvRightAnwser1;
    this.tvRightAnwser2 = tvRightAnwser2;
  }

  /**
   * Returns the root handed to bind; adding it to a window is the caller's job unless inflate
   * attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentMutilquestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutilquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent is used only to create layout params; the
    // addView call below does the attaching, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_mutilquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; its root must be a LinearLayout, checked only by the cast
   * before the return.
   */
  @NonNull
  public static FragmentMutilquestionBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report exactly which one
    // failed.
    int id;
    // Every lookup breaks out of this labeled block on null. Falling through to the return means
    // all were found. With delete_bt present but empty_tv1 absent, for example, id is
    // R.id.empty_tv1 when the block exits, and that name appears in the message.
    missingId: {
      id = R.id.delete_bt;
      TextView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.empty_tv1;
      TextView emptyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv1 == null) {
        break missingId;
      }

      id = R.id.empty_tv2;
      TextView emptyTv2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv2 == null) {
        break missingId;
      }

      // The four answer containers are checked in the order 1 to 4 before any answer text view, so
      // when several are absent the lowest-numbered container is the one reported.
      id = R.id.ll_answer1;
      LinearLayout llAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer1 == null) {
        break missingId;
      }

      id = R.id.ll_answer2;
      LinearLayout llAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer2 == null) {
        break missingId;
      }

      id = R.id.ll_answer3;
      LinearLayout llAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer3 == null) {
        break missingId;
      }

      id = R.id.ll_answer4;
      LinearLayout llAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer4 == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.right_anwser_label;
      TextView rightAnwserLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightAnwserLabel == null) {
        break missingId;
      }

      id = R.id.stem_introduce;
      TextView stemIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (stemIntroduce == null) {
        break missingId;
      }

      id = R.id.stem_play_icon;
      TextView stemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_answer1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tv_answer4;
      TextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      id = R.id.tv_right_anwser1;
      TextView tvRightAnwser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnwser1 == null) {
        break missingId;
      }

      id = R.id.tv_right_anwser2;
      TextView tvRightAnwser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnwser2 == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order; the two happen to match here,
      // and both must be kept in step if a view is added.
      return new FragmentMutilquestionBinding((LinearLayout) rootView, deleteBt, emptyTv1, emptyTv2,
          llAnswer1, llAnswer2, llAnswer3, llAnswer4, okButton, rightAnwserLabel, stemIntroduce,
          stemPlayIcon, title, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvRightAnwser1,
          tvRightAnwser2);
    }
    // Converts the failing numeric id into its resource name, such as package:id/name, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so both inflate overloads also fail before handing back a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
