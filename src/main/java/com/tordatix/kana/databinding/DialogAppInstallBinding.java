/*
 * Wraps the dialog_app_install layout by finding the two TextViews bt_update and close_bt under
 * its LinearLayout root, keeping them in final fields, and throwing a NullPointerException that
 * names whichever ID is absent first.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for dialog_app_install: 2 view fields plus the root.
 */
public final class DialogAppInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btUpdate;

  @NonNull
  public final TextView closeBt;

  private DialogAppInstallBinding(@NonNull LinearLayout rootView, @NonNull TextView btUpdate,
      @NonNull TextView closeBt) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.closeBt = closeBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters; attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInstallBinding bind(@NonNull View rootView) {
    int id;
    // If bt_update is absent, the block breaks at once with id on it and close_bt is never
    // searched. bind builds the binding only when both views are found.
    missingId: {
      id = R.id.bt_update;
      TextView btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.close_bt;
      TextView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      return new DialogAppInstallBinding((LinearLayout) rootView, btUpdate, closeBt);
    }
    // Resolves id to a name, such as one ending in id/close_bt, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
