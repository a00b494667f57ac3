/*
 * Holds typed references for activity_kana_detail: the back and bt_share text views, a container
 * FrameLayout, and llParent, which is the ConstraintLayout root itself. inflate produces the tree
 * and calls bind. bind finds the three child views by id and takes llParent directly from the
 * root, so only those three ids can be reported missing. The result exposes the root both through
 * getRoot and through the public llParent field.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_kana_detail: 4 view fields plus the root.
 */
public final class ActivityKanaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the same object as rootView. The public field lets callers reach the root without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout llParent;

  private ActivityKanaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView btShare, @NonNull FrameLayout container,
      @NonNull ConstraintLayout llParent) {
    this.rootView = rootView;
    this.back = back;
    this.btShare = btShare;
    this.container = container;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. The addView below does that, if requested.
    View root = inflater.inflate(R.layout.activity_kana_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // There is no lookup for llParent because its id is on the root view, and
      // ViewBindings.findChildViewById searches only below the root. The root is cast instead, so
      // this step cannot fail on a missing id.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      return new ActivityKanaDetailBinding((ConstraintLayout) rootView, back, btShare, container,
          llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
