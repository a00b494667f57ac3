/*
 * Binds the game result share layout to sixteen public view fields: fifteen are found as children
 * of the root, and llParent is the root itself. inflate hands the root of dialog_game_result_share
 * to bind, and bind alone serves views inflated elsewhere. The lookups run in a fixed order and
 * stop at the first absent ID, which is turned into the exception message, so a returned binding
 * never has a null field. Compared with the result dialog binding, it has no close icon, restart
 * row or imgQq-style rows, and it adds devideLine, llQr, logo, mainLl, qr and tvDonwload.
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
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.SelectableRoundedImageView;

/**
 * Instances come only from bind through the private constructor, so each public field is assigned
 * once and is non-null.
 */
public final class DialogGameResultShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView devideLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final ConstraintLayout llQr;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final ImageView logo;

  /**
   * This field is found by main_ll, a different ID from the ll_main behind llMain. Since a view
   * has one ID, these two fields always refer to different views.
   */
  @NonNull
  public final ConstraintLayout mainLl;

  @NonNull
  public final MyTextView paiming;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvDonwload;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final MyTextView tvScore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView wei;

  /**
   * Several parameters share a type: five ConstraintLayouts including the root, four ImageViews
   * and four TextViews. A swap would still compile, so the order must match the constructor call
   * in bind.
   */
  private DialogGameResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView devideLine, @NonNull ImageView icon, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llParent, @NonNull ConstraintLayout llQr,
      @NonNull ConstraintLayout llUser, @NonNull ImageView logo, @NonNull ConstraintLayout mainLl,
      @NonNull MyTextView paiming, @NonNull ImageView qr,
      @NonNull SelectableRoundedImageView touxiang, @NonNull TextView tvDonwload,
      @NonNull TextView tvLabel, @NonNull MyTextView tvScore, @NonNull TextView tvType,
      @NonNull TextView wei) {
    this.rootView = rootView;
    this.devideLine = devideLine;
    this.icon = icon;
    this.llMain = llMain;
    this.llParent = llParent;
    this.llQr = llQr;
    this.llUser = llUser;
    this.logo = logo;
    this.mainLl = mainLl;
    this.paiming = paiming;
    this.qr = qr;
    this.touxiang = touxiang;
    this.tvDonwload = tvDonwload;
    this.tvLabel = tvLabel;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.wei = wei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only lends layout params. A true
    // attachToParent makes the code below add the root itself, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_game_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameResultShareBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.devide_line;
      ImageView devideLine = ViewBindings.findChildViewById(rootView, id);
      if (devideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only searches its descendants, so it
      // is cast directly. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the later lookups run.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_qr;
      ConstraintLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_ll;
      ConstraintLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.paiming;
      MyTextView paiming = ViewBindings.findChildViewById(rootView, id);
      if (paiming == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.touxiang;
      // The generic lookup casts to SelectableRoundedImageView on assignment, so a different view
      // class under this ID throws ClassCastException instead of reaching the missing-ID message.
      SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_donwload;
      TextView tvDonwload = ViewBindings.findChildViewById(rootView, id);
      if (tvDonwload == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MyTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wei;
      TextView wei = ViewBindings.findChildViewById(rootView, id);
      if (wei == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The root is cast a second
      // time for the private rootView field, which ends up as the same object as llParent.
      return new DialogGameResultShareBinding((ConstraintLayout) rootView, devideLine, icon, llMain,
          llParent, llQr, llUser, logo, mainLl, paiming, qr, touxiang, tvDonwload, tvLabel, tvScore,
          tvType, wei);
    }
    // id holds the first ID that failed. If logo and qr are both absent, the message names logo,
    // because logo is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
