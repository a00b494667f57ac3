/*
 * Binds the game result dialog layout to eighteen public view fields: seventeen are found as
 * children of the root, and llParent is the root itself. Both inflate overloads inflate
 * dialog_game_result and end in bind, and bind also serves views inflated elsewhere. The lookups
 * run in a fixed order and stop at the first absent ID, which becomes the exception message, so a
 * returned binding has every field set. Two lookups target the project classes MyTextView and
 * SelectableRoundedImageView, and these fail with a cast error if the layout uses another class
 * for those IDs.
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
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.SelectableRoundedImageView;

/**
 * Instances come only from bind through the private constructor, so no public field on an instance
 * can be null.
 */
public final class DialogGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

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
   * This field refers to the same object as getRoot; it is taken from the root by a cast rather
   * than found by ID.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final MyTextView paiming;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final MyTextView tvScore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView wei;

  /**
   * Many parameters share a type: six LinearLayouts, four TextViews and three ConstraintLayouts
   * besides the root. The compiler will not catch two of them swapped, so the order must match the
   * call at the end of bind.
   */
  private DialogGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull LinearLayout imgQq,
      @NonNull LinearLayout imgSave, @NonNull LinearLayout imgWeixin,
      @NonNull LinearLayout imgWeixinCircle, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayout llShare,
      @NonNull ConstraintLayout llUser, @NonNull MyTextView paiming, @NonNull LinearLayout restart,
      @NonNull SelectableRoundedImageView touxiang, @NonNull TextView tvLabel,
      @NonNull TextView tvRestart, @NonNull MyTextView tvScore, @NonNull TextView tvType,
      @NonNull TextView wei) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.imgQq = imgQq;
    this.imgSave = imgSave;
    this.imgWeixin = imgWeixin;
    this.imgWeixinCircle = imgWeixinCircle;
    this.llMain = llMain;
    this.llParent = llParent;
    this.llShare = llShare;
    this.llUser = llUser;
    this.paiming = paiming;
    this.restart = restart;
    this.touxiang = touxiang;
    this.tvLabel = tvLabel;
    this.tvRestart = tvRestart;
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
  public static DialogGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies layout params. When attachToParent is
    // true, the addView below attaches the root, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // findChildViewById searches only below the root and cannot return the root itself, so the
      // root is cast instead. A root of another class throws ClassCastException here, before
      // ll_share and the lookups after it run.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.paiming;
      MyTextView paiming = ViewBindings.findChildViewById(rootView, id);
      if (paiming == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.touxiang;
      // The lookup's generic result is cast to SelectableRoundedImageView on assignment. A view
      // with this ID but of a different class throws ClassCastException instead of breaking out to
      // the missing-ID message.
      SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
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

      // This line is reached only when all seventeen lookups succeed. rootView is cast again for
      // the private root field, giving the same object as llParent.
      return new DialogGameResultBinding((ConstraintLayout) rootView, closeIcon, icon, imgQq,
          imgSave, imgWeixin, imgWeixinCircle, llMain, llParent, llShare, llUser, paiming, restart,
          touxiang, tvLabel, tvRestart, tvScore, tvType, wei);
    }
    // id holds the ID of the first failed lookup. If both touxiang and wei are missing, the
    // message names touxiang, because it is tried earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
