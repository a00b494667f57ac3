/*
 * Binds the R.layout.item_feedback_user_pic layout to typed fields. Each inflate overload loads
 * the layout and passes its top view to bind. bind requires the pic, touxiang and tv_date children
 * and returns a binding only when all three are found. The object stores just these final view
 * references plus the root returned by getRoot.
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

public final class ItemFeedbackUserPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView pic;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvDate;

  private ItemFeedbackUserPicBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFeedbackUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's top view itself, which bind needs,
    // while a non-null parent still supplies layout params. If attachToParent is true, parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_feedback_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackUserPicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // A break from this block carries the id of the first child that was not found down to the
    // exception below.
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

      // Reached only after all three lookups succeed. The root is cast to ConstraintLayout, so a
      // different root element type throws ClassCastException.
      return new ItemFeedbackUserPicBinding((ConstraintLayout) rootView, pic, touxiang, tvDate);
    }
    // Example: with pic missing, the first check breaks at once, id stays R.id.pic, and touxiang
    // and tv_date are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
