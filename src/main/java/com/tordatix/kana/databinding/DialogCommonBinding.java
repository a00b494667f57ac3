/*
 * Gives typed access to the R.layout.dialog_common layout. The two inflate methods create its view
 * tree and pass the root to bind, which finds four required child views by id and stores them in
 * final fields. If any lookup returns null, bind throws a NullPointerException carrying that
 * view's resource name instead of returning a binding.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btOk;

  /**
   * Declared as a TextView for this layout, so the lookup for R.id.close_bt assigns to TextView,
   * and a view of another class at that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView closeBt;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvLabel;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btOk,
      @NonNull TextView closeBt, @NonNull ConstraintLayout llMain, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.closeBt = closeBt;
    this.llMain = llMain;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attachToRoot false keeps the returned
    // view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the failed lookup, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.bt_ok;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.close_bt;
      TextView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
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

      // Built only after btOk, closeBt, llMain and tvLabel have all been found, and only here is
      // the root cast to ConstraintLayout.
      return new DialogCommonBinding((ConstraintLayout) rootView, btOk, closeBt, llMain, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
