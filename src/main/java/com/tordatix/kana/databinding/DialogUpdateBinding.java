/*
 * Holds typed references to the views of the dialog_update layout: two text views, two image
 * views, an inner llMain container and the text view tvUpdateIntroduce. Callers inflate through
 * either overload, which ends in bind, or call bind on an existing tree. bind looks each id up in
 * turn and builds the instance only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing id. This layout has no llParent field, so the root
 * is reachable only through getRoot.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final ImageView img;

  /**
   * A child found by id, distinct from the root. Both are ConstraintLayouts, but they are separate
   * objects.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUpdateIntroduce;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btUpdate,
      @NonNull ImageView closeBt, @NonNull ImageView img, @NonNull ConstraintLayout llMain,
      @NonNull TextView tvLabel, @NonNull TextView tvUpdateIntroduce) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.closeBt = closeBt;
    this.img = img;
    this.llMain = llMain;
    this.tvLabel = tvLabel;
    this.tvUpdateIntroduce = tvUpdateIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added only when attachToParent is true. In that case parent
    // must not be null or addView fails.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. Here bt_update is
      // checked first, so it is named even if later ids are also absent.
      id = R.id.bt_update;
      TextView btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_update_introduce;
      TextView tvUpdateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIntroduce == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The root is cast to ConstraintLayout unchecked, so a
      // different root type throws a ClassCastException here.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btUpdate, closeBt, img, llMain,
          tvLabel, tvUpdateIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
