/*
 * Binds the activity_name_edit layout, which has three TextViews and one EditText beneath a
 * LinearLayout root. Callers inflate it through inflate or wrap an existing root with bind. bind
 * checks each id in order and throws at the first one it cannot find, naming it in the message.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_name_edit: 4 view fields plus the root.
 */
public final class ActivityNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clearBt;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView okBt;

  /**
   * Private; only bind constructs this, after each view has been found.
   */
  private ActivityNameEditBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView clearBt, @NonNull EditText nameInput, @NonNull TextView okBt) {
    this.rootView = rootView;
    this.back = back;
    this.clearBt = clearBt;
    this.nameInput = nameInput;
    this.okBt = okBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the inflater parent layout params while keeping the
    // inflated view as the result; attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameEditBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the first missing view's id, which the lines after
    // the block use.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_bt;
      TextView clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.ok_bt;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // All four views exist; a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityNameEditBinding((LinearLayout) rootView, back, clearBt, nameInput, okBt);
    }
    // Example: with back and clearBt present but no R.id.name_input, id here is R.id.name_input,
    // okBt is never checked, and the message names name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
