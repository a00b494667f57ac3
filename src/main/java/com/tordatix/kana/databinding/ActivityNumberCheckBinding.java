/*
 * Binds the activity_number_check layout: eight TextViews and an EditText beneath a LinearLayout
 * root. Both inflate methods inflate that resource and pass the root to bind, which can also be
 * called on a root inflated elsewhere. bind looks up the nine ids in field order, and the first
 * missing one ends binding with a NullPointerException naming it. After that, each field holds a
 * non-null view and cannot be reassigned.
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
 * Binding for activity_number_check: 9 view fields plus the root.
 */
public final class ActivityNumberCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, set once in the constructor from a view bind has already confirmed
   * to exist.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btGoon;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText input;

  /**
   * number1 through number4 are four separate TextViews with their own ids; bind requires all four
   * and reports the lowest-numbered one that is missing first.
   */
  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind is its only caller, passing the views in the order it looked them up.
   */
  private ActivityNumberCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView btGoon, @NonNull TextView count, @NonNull EditText input,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.back = back;
    this.btGoon = btGoon;
    this.count = count;
    this.input = input;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated view as the root handed to bind; the addView
    // below attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_number_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the first view not found, for the
    // message after this block.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_goon;
      TextView btGoon = ViewBindings.findChildViewById(rootView, id);
      if (btGoon == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All nine views exist; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityNumberCheckBinding((LinearLayout) rootView, back, btGoon, count, input,
          number1, number2, number3, number4, tvPhone);
    }
    // Example: if number1 and number2 exist but number3 does not, id is R.id.number3, number4 and
    // tv_phone are never checked, and the message names number3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
