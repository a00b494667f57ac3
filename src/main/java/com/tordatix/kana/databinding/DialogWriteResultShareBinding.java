/*
 * Binds the dialog_write_result_share layout, whose kana-number labels, counts and image list
 * match those in DialogWriteResultBinding but add llQr, logo, qr and tvDonwload and leave out the
 * close icon and share row. Callers use either inflate overload or call bind on an existing root.
 * bind finds ten child views in sequence and throws for the first ID it cannot find. The resulting
 * object only hands out fixed references, with getRoot returning the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.MyTextView;

public final class DialogWriteResultShareBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finishKanaNumberLabel;

  /**
   * MyTextView-typed, like kanaNumberTv, so its own members need no cast.
   */
  @NonNull
  public final MyTextView finishKanaNumberTv;

  @NonNull
  public final RecyclerView imgList;

  @NonNull
  public final TextView kanaNumberLabel;

  @NonNull
  public final MyTextView kanaNumberTv;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * A ConstraintLayout nested inside the root, holding the qr-related part of the layout, separate
   * from both rootView and llMain.
   */
  @NonNull
  public final ConstraintLayout llQr;

  @NonNull
  public final ImageView logo;

  /**
   * logo and qr are plain ImageViews; nothing in this class sets their content.
   */
  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView tvDonwload;

  /**
   * Private; instances come only from bind, after all ten lookups have succeeded.
   */
  private DialogWriteResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finishKanaNumberLabel, @NonNull MyTextView finishKanaNumberTv,
      @NonNull RecyclerView imgList, @NonNull TextView kanaNumberLabel,
      @NonNull MyTextView kanaNumberTv, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llQr, @NonNull ImageView logo, @NonNull ImageView qr,
      @NonNull TextView tvDonwload) {
    this.rootView = rootView;
    this.finishKanaNumberLabel = finishKanaNumberLabel;
    this.finishKanaNumberTv = finishKanaNumberTv;
    this.imgList = imgList;
    this.kanaNumberLabel = kanaNumberLabel;
    this.kanaNumberTv = kanaNumberTv;
    this.llMain = llMain;
    this.llQr = llQr;
    this.logo = logo;
    this.qr = qr;
    this.tvDonwload = tvDonwload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container and its XML
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root, which bind needs, while the parent still
    // shapes the generated layout parameters.
    View root = inflater.inflate(R.layout.dialog_write_result_share, parent, false);
    // Attach only after inflation, so the same root reaches bind whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteResultShareBinding bind(@NonNull View rootView) {
    // Lives outside the block so that, after a break, it still holds the failing ID for the error
    // message.
    int id;
    missingId: {
      // Each lookup must succeed before the next is tried; if ll_qr is absent, for instance, id
      // stays R.id.ll_qr and logo, qr and tv_donwload are never searched.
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
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      ConstraintLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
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

      // The ID is spelled tv_donwload in the layout resources, and the field name follows it.
      id = R.id.tv_donwload;
      TextView tvDonwload = ViewBindings.findChildViewById(rootView, id);
      if (tvDonwload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogWriteResultShareBinding((ConstraintLayout) rootView, finishKanaNumberLabel,
          finishKanaNumberTv, imgList, kanaNumberLabel, kanaNumberTv, llMain, llQr, logo, qr,
          tvDonwload);
    }
    // Only reached by a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
