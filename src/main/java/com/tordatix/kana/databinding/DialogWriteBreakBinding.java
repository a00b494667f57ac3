/*
 * Holds typed references to the views of the dialog_write_break layout: two image views, three
 * text views and the root. The inflate overloads funnel into bind. bind finds close_icon, goon,
 * icon, quite and tv by id in that order. If any is absent, it throws a NullPointerException
 * naming the first missing one. The root is cast to ConstraintLayout and kept both as rootView and
 * as llParent.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogWriteBreakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView goon;

  @NonNull
  public final ImageView icon;

  /**
   * Not found by id: bind stores the root here, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView quite;

  @NonNull
  public final TextView tv;

  private DialogWriteBreakBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView goon, @NonNull ImageView icon, @NonNull ConstraintLayout llParent,
      @NonNull TextView quite, @NonNull TextView tv) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.goon = goon;
    this.icon = icon;
    this.llParent = llParent;
    this.quite = quite;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call. The manual addView afterwards requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_write_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteBreakBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      // A null result breaks out of the labelled block with id still set, which the throw at the
      // end then reports.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.goon;
      TextView goon = ViewBindings.findChildViewById(rootView, id);
      if (goon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here, so id stays R.id.icon. A root of another type throws a ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.quite;
      TextView quite = ViewBindings.findChildViewById(rootView, id);
      if (quite == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogWriteBreakBinding((ConstraintLayout) rootView, closeIcon, goon, icon,
          llParent, quite, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so a binding is never built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
