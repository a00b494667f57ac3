/*
 * Binds the R.layout.item_feedback_admin_pic layout to typed fields. Both inflate overloads load
 * the layout and pass its top view to bind. bind looks up the pic, touxiang and tv_date children
 * and builds the object only when all three exist. The binding keeps nothing but these view
 * references, which are final and never change. getRoot hands back the top view for the caller to
 * place on screen.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.SelectableRoundedImageView;

public final class ItemFeedbackAdminPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView pic;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvDate;

  private ItemFeedbackAdminPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView pic, @NonNull SelectableRoundedImageView touxiang,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.pic = pic;
    this.touxiang = touxiang;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAdminPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAdminPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own top view rather
    // than the parent, and bind needs that view. A given parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_feedback_admin_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAdminPicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // Each lookup writes id before searching, so a break always leaves id naming the child that
    // was not found.
    missingId: {
      id = R.id.pic;
      SelectableRoundedImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.touxiang;
      SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemFeedbackAdminPicBinding((ConstraintLayout) rootView, pic, touxiang, tvDate);
    }
    // Example: if pic is found but touxiang is not, id is left at R.id.touxiang, tv_date is never
    // checked, and the message names touxiang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
