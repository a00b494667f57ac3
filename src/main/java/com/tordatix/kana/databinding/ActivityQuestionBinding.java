/*
 * Binds the activity_question layout: a TextView for back, a FrameLayout container and a TextView
 * title beneath a LinearLayout root. inflate builds the tree and calls bind, which looks up each
 * id in order and throws at the first one missing.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_question: 3 view fields plus the root.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * The FrameLayout found by R.id.container; bind stores it without adding any children.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull FrameLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated view as the root by not attaching during inflation, then attaches it
    // explicitly on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept in id, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new ActivityQuestionBinding((LinearLayout) rootView, back, container, tvTitle);
    }
    // Example: if back and container exist but tv_title does not, id is R.id.tv_title and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
