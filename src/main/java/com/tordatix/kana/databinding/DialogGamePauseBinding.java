/*
 * Binds the pause dialog layout to typed fields, so callers reach its two text buttons, image and
 * label without repeated lookups. Both inflate overloads inflate dialog_game_pause and end in
 * bind, and bind can also be called alone on a view inflated elsewhere. bind checks every required
 * child before it builds the object, so a returned binding never holds a missing view.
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

/**
 * Only bind calls the private constructor, so every public view field is set once and is never
 * null.
 */
public final class DialogGamePauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvLabel;

  private DialogGamePauseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBack,
      @NonNull TextView btContinue, @NonNull ImageView img, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btContinue = btContinue;
    this.img = img;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. The addView below
    // does the attaching, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePauseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bt_back;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that happens
      // only after all four children have been found.
      return new DialogGamePauseBinding((ConstraintLayout) rootView, btBack, btContinue, img,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
