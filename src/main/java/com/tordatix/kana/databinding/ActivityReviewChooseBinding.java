/*
 * Wraps the activity_review_choose layout as a root LinearLayout plus three TextViews found by id.
 * Callers either inflate a new view tree or bind one that already exists, and both paths end in
 * bind. bind looks up each view and throws at once if any is absent, so a binding that was built
 * never holds a null field.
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
 * Binding for activity_review_choose: 3 view fields plus the root.
 */
public final class ActivityReviewChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView llKanaTest;

  @NonNull
  public final TextView llKanaWrite;

  private ActivityReviewChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView llKanaTest, @NonNull TextView llKanaWrite) {
    this.rootView = rootView;
    this.back = back;
    this.llKanaTest = llKanaTest;
    this.llKanaWrite = llKanaWrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewChooseBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and skips the remaining lookups and the return.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_kana_test;
      TextView llKanaTest = ViewBindings.findChildViewById(rootView, id);
      if (llKanaTest == null) {
        break missingId;
      }

      id = R.id.ll_kana_write;
      TextView llKanaWrite = ViewBindings.findChildViewById(rootView, id);
      if (llKanaWrite == null) {
        break missingId;
      }

      return new ActivityReviewChooseBinding((LinearLayout) rootView, back, llKanaTest, llKanaWrite);
    }
    // This line runs only after a break. id still holds the failed lookup, so the message names
    // that view, for example back if it was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
