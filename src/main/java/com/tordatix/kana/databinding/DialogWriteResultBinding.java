/*
 * Holds typed references to the views of the dialog_write_result layout, so callers read fields
 * instead of looking views up by ID. A caller gets an instance from either inflate overload, which
 * builds the layout and passes its root to bind, or by calling bind on a root it already holds.
 * bind resolves twelve child views in a fixed order and stops with an exception at the first one
 * that is absent. The fields never change after that, and getRoot returns the ConstraintLayout
 * root for the caller to show or attach.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.MyTextView;

public final class DialogWriteResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is ConstraintLayout rather
   * than View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView finishKanaNumberLabel;

  /**
   * Typed as MyTextView rather than a platform class, so members of that class are reachable
   * without casting; the same applies to kanaNumberTv.
   */
  @NonNull
  public final MyTextView finishKanaNumberTv;

  @NonNull
  public final RecyclerView imgList;

  /**
   * imgQq, imgSave, imgWeixin and imgWeixinCircle are bound as LinearLayout containers, so only
   * LinearLayout and View methods are available on them.
   */
  @NonNull
  public final LinearLayout imgQq;

  @NonNull
  public final LinearLayout imgSave;

  @NonNull
  public final LinearLayout imgWeixin;

  @NonNull
  public final LinearLayout imgWeixinCircle;

  @NonNull
  public final TextView kanaNumberLabel;

  @NonNull
  public final MyTextView kanaNumberTv;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private DialogWriteResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView finishKanaNumberLabel, @NonNull MyTextView finishKanaNumberTv,
      @NonNull RecyclerView imgList, @NonNull LinearLayout imgQq, @NonNull LinearLayout imgSave,
      @NonNull LinearLayout imgWeixin, @NonNull LinearLayout imgWeixinCircle,
      @NonNull TextView kanaNumberLabel, @NonNull MyTextView kanaNumberTv,
      @NonNull ConstraintLayout llMain, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.finishKanaNumberLabel = finishKanaNumberLabel;
    this.finishKanaNumberTv = finishKanaNumberTv;
    this.imgList = imgList;
    this.imgQq = imgQq;
    this.imgSave = imgSave;
    this.imgWeixin = imgWeixin;
    this.imgWeixinCircle = imgWeixinCircle;
    this.kanaNumberLabel = kanaNumberLabel;
    this.kanaNumberTv = kanaNumberTv;
    this.llMain = llMain;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against any container,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root and not the
    // parent; the parent is still passed so the root's layout parameters are created for that
    // container type.
    View root = inflater.inflate(R.layout.dialog_write_result, parent, false);
    // Attaching happens only after inflation and only on request, so bind always receives the
    // layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result skips all the rest; for example, if
      // close_icon is found but img_list is not, id is left at R.id.img_list and the later views
      // are never searched.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.finish_kana_number_label;
      TextView finishKanaNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishKanaNumberLabel == null) {
        break missingId;
      }

      id = R.id.finish_kana_number_tv;
      MyTextView finishKanaNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (finishKanaNumberTv == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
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

      id = R.id.kana_number_label;
      TextView kanaNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (kanaNumberLabel == null) {
        break missingId;
      }

      id = R.id.kana_number_tv;
      MyTextView kanaNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (kanaNumberTv == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // A ConstraintLayout nested below the root and separate from rootView; the two can differ in
      // content and size.
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other type throws
      // ClassCastException here, even after every child was found.
      return new DialogWriteResultBinding((ConstraintLayout) rootView, closeIcon,
          finishKanaNumberLabel, finishKanaNumberTv, imgList, imgQq, imgSave, imgWeixin,
          imgWeixinCircle, kanaNumberLabel, kanaNumberTv, llMain, llShare);
    }
    // Reached only by a break; getResourceName turns the integer ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled object, so no field of a returned instance is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
