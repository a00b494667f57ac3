/*
 * Wraps the activity_write layout: bind finds six views under the root, five TextViews and a
 * PaintView from this app's view package, and keeps them with the root in final fields. inflate
 * builds the tree first, and any absent ID stops bind with a NullPointerException that names it.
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
import com.tordatix.kana.view.PaintView;

/**
 * Binding for activity_write: 6 view fields plus the root.
 */
public final class ActivityWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView next;

  /**
   * The only custom type in this binding. The lookup result is cast to PaintView when assigned, so
   * the layout's paint_view element must be a PaintView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PaintView paintView;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvTitle;

  private ActivityWriteBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView clear, @NonNull TextView next, @NonNull PaintView paintView,
      @NonNull TextView tvMiao, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.next = next;
    this.paintView = paintView;
    this.tvMiao = tvMiao;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent gives only layout parameters; the addView
    // below attaches the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteBinding bind(@NonNull View rootView) {
    int id;
    // For example, with tv_miao absent, back, clear, next and paint_view are found, id is left at
    // R.id.tv_miao, and tv_title is never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.paint_view;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is cast to LinearLayout here,
      // which throws ClassCastException for any other root type.
      return new ActivityWriteBinding((LinearLayout) rootView, back, clear, next, paintView, tvMiao,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
