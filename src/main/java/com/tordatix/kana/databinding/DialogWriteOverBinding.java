/*
 * Binds the dialog_write_over layout, which exposes its root ConstraintLayout and one text view,
 * gotoResult. Both inflate overloads lead to bind. bind searches for goto_result and throws a
 * NullPointerException naming that id if it is absent.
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

public final class DialogWriteOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotoResult;

  private DialogWriteOverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gotoResult) {
    this.rootView = rootView;
    this.gotoResult = gotoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteOverBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, then addView is called only when requested. A null parent with
    // attachToParent true would fail there.
    View root = inflater.inflate(R.layout.dialog_write_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteOverBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.goto_result;
      // A null result breaks to the throw below.
      TextView gotoResult = ViewBindings.findChildViewById(rootView, id);
      if (gotoResult == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The root cast is unchecked and throws a
      // ClassCastException for other root types.
      return new DialogWriteOverBinding((ConstraintLayout) rootView, gotoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only goto_result can be reported here, since it is the single lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
