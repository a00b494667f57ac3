/*
 * Wraps the inflated activity_feedback_detail view tree and keeps direct, typed references to its
 * back, input, list, photoview, picture_choose and send views under a FrameLayout root. Callers
 * get an instance from inflate, which inflates the layout and hands the root to bind, or from bind
 * on a tree that already exists. bind looks up each view once, and the constructor stores them in
 * final fields, so later access needs no further lookups. A layout missing any of the six ids
 * fails inside bind with a NullPointerException naming the first missing id.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.tordatix.kana.R;

/**
 * Binding for activity_feedback_detail: 6 view fields plus the root.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final TextView pictureChoose;

  @NonNull
  public final TextView send;

  private ActivityFeedbackDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull EditText input, @NonNull RecyclerView list, @NonNull PhotoView photoview,
      @NonNull TextView pictureChoose, @NonNull TextView send) {
    this.rootView = rootView;
    this.back = back;
    this.input = input;
    this.list = list;
    this.photoview = photoview;
    this.pictureChoose = pictureChoose;
    this.send = send;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the view that was missing. The lookups run in order, and only the
    // first missing view is reported.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.picture_choose;
      TextView pictureChoose = ViewBindings.findChildViewById(rootView, id);
      if (pictureChoose == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new ActivityFeedbackDetailBinding((FrameLayout) rootView, back, input, list, photoview,
          pictureChoose, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
