/*
 * Holds typed references to the views of the dialog_share layout: three LinearLayout children, the
 * llShare container and the root. The inflate overloads both finish in bind. bind searches for
 * img_qq, img_weixin, img_weixin_circle and ll_share in that order and stops at the first one
 * absent, naming it in a NullPointerException. The root itself is cast to ConstraintLayout and
 * used for both rootView and llParent.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imgQq;

  @NonNull
  public final LinearLayout imgWeixin;

  @NonNull
  public final LinearLayout imgWeixinCircle;

  /**
   * Always the root view, not a child found by id, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llShare;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout imgQq,
      @NonNull LinearLayout imgWeixin, @NonNull LinearLayout imgWeixinCircle,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.imgQq = imgQq;
    this.imgWeixin = imgWeixin;
    this.imgWeixinCircle = imgWeixinCircle;
    this.llParent = llParent;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root, for example as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The root is added manually below only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_qq;
      // A null result means the layout lacks this id. The break skips all later lookups and goes
      // to the throw.
      LinearLayout imgQq = ViewBindings.findChildViewById(rootView, id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_weixin;
      LinearLayout imgWeixin = ViewBindings.findChildViewById(rootView, id);
      if (imgWeixin == null) {
        break missingId;
      }

      id = R.id.img_weixin_circle;
      LinearLayout imgWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgWeixinCircle == null) {
        break missingId;
      }

      // Unchecked cast. A root of another type fails with a ClassCastException rather than the
      // missing-view message.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      return new DialogShareBinding((ConstraintLayout) rootView, imgQq, imgWeixin, imgWeixinCircle,
          llParent, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
