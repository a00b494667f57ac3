/*
 * Binds the kana summary dialog layout to twelve public view fields: eleven are found as children
 * of the root, and llParent is the root itself. Both inflate overloads inflate dialog_kana_summary
 * and end in bind, and bind can also be called alone on an already inflated view. bind checks the
 * eleven children in a fixed order and throws for the first missing one, naming it by resource
 * name, so a returned binding never has a null field. The fields use only platform and
 * ConstraintLayout view classes.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Only bind calls the private constructor, so every public view field is set exactly once and is
 * never null.
 */
public final class DialogKanaSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout imgQq;

  @NonNull
  public final LinearLayout imgSave;

  @NonNull
  public final LinearLayout imgWeixin;

  @NonNull
  public final LinearLayout imgWeixinCircle;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * This is the same object as the root from getRoot. It is cast from the root in bind rather than
   * looked up by ID.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final ImageView summaryImg;

  @NonNull
  public final TextView tvDonwload;

  /**
   * The parameters include five LinearLayouts and four ImageViews, so swapping two of the same
   * type would compile but bind the wrong views. The order must match the call in bind.
   */
  private DialogKanaSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout imgQq, @NonNull LinearLayout imgSave,
      @NonNull LinearLayout imgWeixin, @NonNull LinearLayout imgWeixinCircle,
      @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout llParent,
      @NonNull LinearLayout llShare, @NonNull ImageView logo, @NonNull ImageView qr,
      @NonNull ImageView summaryImg, @NonNull TextView tvDonwload) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.imgQq = imgQq;
    this.imgSave = imgSave;
    this.imgWeixin = imgWeixin;
    this.imgWeixinCircle = imgWeixinCircle;
    this.llMain = llMain;
    this.llParent = llParent;
    this.llShare = llShare;
    this.logo = logo;
    this.qr = qr;
    this.summaryImg = summaryImg;
    this.tvDonwload = tvDonwload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKanaSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKanaSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies layout params. When attachToParent is
    // true, the addView below attaches the root, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kana_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKanaSummaryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img_qq;
      LinearLayout imgQq = ViewBindings.findChildViewById(rootView, id);
      if (imgQq == null) {
        break missingId;
      }

      id = R.id.img_save;
      LinearLayout imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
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

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // findChildViewById looks only at the root's descendants and could never return the root, so
      // the root is cast directly. If the root is not a ConstraintLayout, ClassCastException is
      // thrown here, before ll_share and the later IDs are checked.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.summary_img;
      ImageView summaryImg = ViewBindings.findChildViewById(rootView, id);
      if (summaryImg == null) {
        break missingId;
      }

      id = R.id.tv_donwload;
      TextView tvDonwload = ViewBindings.findChildViewById(rootView, id);
      if (tvDonwload == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups have succeeded. The root is cast again
      // for the private field, the same object as llParent.
      return new DialogKanaSummaryBinding((ConstraintLayout) rootView, closeIcon, imgQq, imgSave,
          imgWeixin, imgWeixinCircle, llMain, llParent, llShare, logo, qr, summaryImg, tvDonwload);
    }
    // id holds the ID whose lookup failed first. If img_save and summary_img are both absent, the
    // message names img_save, because it is tried earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
