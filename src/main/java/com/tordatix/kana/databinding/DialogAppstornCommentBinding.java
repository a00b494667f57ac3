/*
 * Binds the views of the R.layout.dialog_appstorn_comment layout to typed public fields. A caller
 * either inflates the layout through one of the inflate methods, which both end in bind, or passes
 * an already inflated root to bind directly. bind looks up six required views under the root and
 * stops at the first one that is absent, throwing an error that names it. Otherwise it wraps those
 * views and the root in a new instance whose fields never change afterward.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogAppstornCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it must be a ConstraintLayout or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final RatingBar llStarts;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so every instance comes from bind, after all six lookups have returned non-null
   * views.
   */
  private DialogAppstornCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btUpdate, @NonNull ImageView closeBt, @NonNull ImageView img,
      @NonNull ConstraintLayout llMain, @NonNull RatingBar llStarts, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.closeBt = closeBt;
    this.img = img;
    this.llMain = llMain;
    this.llStarts = llStarts;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppstornCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppstornCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout params here and the view is added by hand below; with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_appstorn_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppstornCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_update;
      // Each lookup assigns to a specific view class, so a view of another class at this id throws
      // ClassCastException on assignment instead of reaching the null check.
      TextView btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_starts;
      RatingBar llStarts = ViewBindings.findChildViewById(rootView, id);
      if (llStarts == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new DialogAppstornCommentBinding((ConstraintLayout) rootView, btUpdate, closeBt, img,
          llMain, llStarts, tvLabel);
    }
    // getResourceName turns the id of the first failed lookup into its full resource name, in the
    // form package:id/close_bt when close_bt was the first absent view, even if later views are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
