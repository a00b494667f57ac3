/*
 * Binds the dialog_write_next layout, which exposes only its root ConstraintLayout and no child
 * views. The inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.kana.R;

public final class DialogWriteNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWriteNextBinding(@NonNull ConstraintLayout rootView) {
    // Sole field, set only from bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. If attachToParent is true, parent must be non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.dialog_write_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteNextBinding bind(@NonNull View rootView) {
    // There are no id lookups to fail first, so a null root is rejected here explicitly with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast: a root that is not a ConstraintLayout throws a ClassCastException.
    return new DialogWriteNextBinding((ConstraintLayout) rootView);
  }
}
