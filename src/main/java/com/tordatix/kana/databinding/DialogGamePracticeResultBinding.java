/*
 * Binds the practice result dialog layout to typed fields: close and main icons, the restart row
 * and its text, a label and a MyTextView score. The inflate overloads inflate
 * dialog_game_practice_result and pass its root to bind. bind looks up seven children in a fixed
 * order and either builds the binding or throws, naming the first absent ID. The root is exposed
 * twice, through getRoot and as llParent.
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

public final class DialogGamePracticeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * This is the same object as the root returned by getRoot. bind takes it from the root view, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final MyTextView tvScore;

  private DialogGamePracticeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayout restart, @NonNull TextView tvLabel,
      @NonNull TextView tvRestart, @NonNull MyTextView tvScore) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.llMain = llMain;
    this.llParent = llParent;
    this.restart = restart;
    this.tvLabel = tvLabel;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePracticeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePracticeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_game_practice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePracticeResultBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // This view is not looked up, because findChildViewById searches only the root's descendants
      // and so could never find the root by its ID. It is cast from the root instead. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the remaining children
      // are checked.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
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
      // The generic lookup casts to MyTextView on assignment. A view with this ID but of another
      // class throws ClassCastException instead of breaking out.
      MyTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new DialogGamePracticeResultBinding((ConstraintLayout) rootView, closeIcon, icon,
          llMain, llParent, restart, tvLabel, tvRestart, tvScore);
    }
    // id still holds the last ID tried. If both tv_restart and tv_score are missing, the message
    // names tv_restart, the earlier lookup, in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
