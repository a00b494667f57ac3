/*
 * Binds the R.layout.item_feedbacklist layout to typed fields. The inflate overloads load the
 * layout and hand its top view to bind. bind resolves the divider, has_new, img_touxiang,
 * tv_content and tv_date children and constructs the binding only when all five exist. Unlike the
 * feedback item bindings, imgTouxiang is a plain ImageView and divider is a plain View. The
 * binding keeps only these final references plus the root from getRoot.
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

public final class ItemFeedbacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hasNew;

  /**
   * A plain ImageView rather than SelectableRoundedImageView, so that class's extra members are
   * not reachable here.
   */
  @NonNull
  public final ImageView imgTouxiang;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemFeedbacklistBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView hasNew, @NonNull ImageView imgTouxiang, @NonNull TextView tvContent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.hasNew = hasNew;
    this.imgTouxiang = imgTouxiang;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the view detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the return value as the inflated top view, which bind needs, while
    // a parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_feedbacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbacklistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // The five lookups run in field order, and a break carries the id of the first failure to the
    // exception below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.has_new;
      TextView hasNew = ViewBindings.findChildViewById(rootView, id);
      if (hasNew == null) {
        break missingId;
      }

      id = R.id.img_touxiang;
      ImageView imgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The cast requires the root element to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ItemFeedbacklistBinding((ConstraintLayout) rootView, divider, hasNew, imgTouxiang,
          tvContent, tvDate);
    }
    // Example: if divider and has_new resolve but img_touxiang does not, id is R.id.img_touxiang,
    // tv_content and tv_date are never looked up, and the message names img_touxiang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
