/*
 * Binds the activity_main layout: the root LinearLayout plus fifteen views for callers to reach
 * directly. The inflate methods inflate that resource, attach it on request and pass the root to
 * bind. bind searches beneath the root for fourteen ids in a fixed order, breaking out at the
 * first miss so the thrown message names that id. llParent is the one field not found by id
 * lookup; it is the root itself, cast to LinearLayout.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_main: 15 view fields plus the root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTv2;

  /**
   * A FrameLayout found beneath the root by R.id.container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgLeft1;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final LinearLayout llChatCount2;

  @NonNull
  public final LinearLayout llLeft1;

  @NonNull
  public final LinearLayout llLeft2;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * Same object as rootView, not a separate child, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llRight1;

  @NonNull
  public final LinearLayout llRight2;

  /**
   * Typed as plain View, so any view class carrying R.id.red_point is accepted without a cast
   * failure.
   */
  @NonNull
  public final View redPoint;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as llParent.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView chatTv2,
      @NonNull FrameLayout container, @NonNull ImageView imgLeft1, @NonNull ImageView imgLeft2,
      @NonNull ImageView imgMiddle, @NonNull ImageView imgRight1, @NonNull ImageView imgRight2,
      @NonNull LinearLayout llChatCount2, @NonNull LinearLayout llLeft1,
      @NonNull LinearLayout llLeft2, @NonNull LinearLayout llMiddle, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llRight1, @NonNull LinearLayout llRight2, @NonNull View redPoint) {
    this.rootView = rootView;
    this.chatTv2 = chatTv2;
    this.container = container;
    this.imgLeft1 = imgLeft1;
    this.imgLeft2 = imgLeft2;
    this.imgMiddle = imgMiddle;
    this.imgRight1 = imgRight1;
    this.imgRight2 = imgRight2;
    this.llChatCount2 = llChatCount2;
    this.llLeft1 = llLeft1;
    this.llLeft2 = llLeft2;
    this.llMiddle = llMiddle;
    this.llParent = llParent;
    this.llRight1 = llRight1;
    this.llRight2 = llRight2;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields the inflated view, not parent, as the
    // root to bind. The explicit addView attaches it when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names the first view that was not found;
    // views earlier in the order are not checked again.
    missingId: {
      id = R.id.chat_tv2;
      TextView chatTv2 = ViewBindings.findChildViewById(rootView, id);
      if (chatTv2 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_left1;
      ImageView imgLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft1 == null) {
        break missingId;
      }

      id = R.id.img_left2;
      ImageView imgLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft2 == null) {
        break missingId;
      }

      id = R.id.img_middle;
      ImageView imgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddle == null) {
        break missingId;
      }

      id = R.id.img_right1;
      ImageView imgRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.img_right2;
      ImageView imgRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.ll_chat_count2;
      LinearLayout llChatCount2 = ViewBindings.findChildViewById(rootView, id);
      if (llChatCount2 == null) {
        break missingId;
      }

      id = R.id.ll_left1;
      LinearLayout llLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (llLeft1 == null) {
        break missingId;
      }

      id = R.id.ll_left2;
      LinearLayout llLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (llLeft2 == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by casting instead of
      // by lookup; a non-LinearLayout root throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout llParent = (LinearLayout) rootView;

      // id is not updated for llParent, so it still holds R.id.ll_middle until this line changes
      // it.
      id = R.id.ll_right1;
      LinearLayout llRight1 = ViewBindings.findChildViewById(rootView, id);
      if (llRight1 == null) {
        break missingId;
      }

      id = R.id.ll_right2;
      LinearLayout llRight2 = ViewBindings.findChildViewById(rootView, id);
      if (llRight2 == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded, with llParent and rootView being the
      // same object.
      return new ActivityMainBinding((LinearLayout) rootView, chatTv2, container, imgLeft1,
          imgLeft2, imgMiddle, imgRight1, imgRight2, llChatCount2, llLeft1, llLeft2, llMiddle,
          llParent, llRight1, llRight2, redPoint);
    }
    // Example: if every view through llRight1 exists but ll_right2 does not, id is R.id.ll_right2
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
