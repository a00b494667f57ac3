/*
 * Binds the R.layout.item_kana_map layout to twenty-three typed children: five LinearLayouts ll1
 * to ll5, the llRadioButton container, the radioButton CheckBox, fifteen TextViews tv11 to tv53,
 * and tvLabel. The inflate overloads load the layout and pass its top view to bind. bind looks up
 * every child in a fixed order and builds the binding only when all of them exist, so one missing
 * id makes the whole bind fail. The binding holds only these final references and exposes the top
 * view through getRoot.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class ItemKanaMapBinding implements ViewBinding {
  /**
   * Private; the root is read only through getRoot, while every child view below is a public final
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ll1 to ll5 are LinearLayouts found by the ids ll_1 to ll_5; each is looked up separately, and
   * none is derived from another.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  /**
   * Container typed as LinearLayout, looked up separately from radioButton; the code here does not
   * tie the two together.
   */
  @NonNull
  public final LinearLayout llRadioButton;

  /**
   * Typed as CheckBox despite its name, so it has CheckBox checked-state behavior rather than
   * RadioButton group behavior.
   */
  @NonNull
  public final CheckBox radioButton;

  /**
   * tv11 to tv53 come from ids tv_11 to tv_53. The first digit runs 1 to 5 and the second 1 to 3,
   * giving fifteen TextViews.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv52;

  @NonNull
  public final TextView tv53;

  /**
   * Looked up last in bind, so it is reported missing only when all twenty-two earlier lookups
   * succeed.
   */
  @NonNull
  public final TextView tvLabel;

  /**
   * All twenty-four parameters are positional and several share a type, so a swapped argument in
   * bind still compiles but binds the wrong view to a field.
   */
  private ItemKanaMapBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout llRadioButton,
      @NonNull CheckBox radioButton, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv13, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv23, @NonNull TextView tv31, @NonNull TextView tv32, @NonNull TextView tv33,
      @NonNull TextView tv41, @NonNull TextView tv42, @NonNull TextView tv43,
      @NonNull TextView tv51, @NonNull TextView tv52, @NonNull TextView tv53,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llRadioButton = llRadioButton;
    this.radioButton = radioButton;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv51 = tv51;
    this.tv52 = tv52;
    this.tv53 = tv53;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanaMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so root is the inflated top view rather than the parent, which
    // bind needs. A given parent only supplies layout params. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_kana_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // The lookups run in field order, so when several ids are missing only the earliest one
    // reaches the message. For example, if both tv_22 and tv_label are absent, the error names
    // tv_22.
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_radio_button;
      LinearLayout llRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (llRadioButton == null) {
        break missingId;
      }

      // The lookup result is assigned to a CheckBox, so a view of another type under radio_button
      // would fail at this assignment instead of breaking to the error path.
      id = R.id.radio_button;
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // From here on, fifteen TextView lookups run in the same digit order as the fields: tv_11,
      // tv_12, tv_13, then tv_21 and so on up to tv_53.
      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_32;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_42;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv_43;
      TextView tv43 = ViewBindings.findChildViewById(rootView, id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv_51;
      TextView tv51 = ViewBindings.findChildViewById(rootView, id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_52;
      TextView tv52 = ViewBindings.findChildViewById(rootView, id);
      if (tv52 == null) {
        break missingId;
      }

      id = R.id.tv_53;
      TextView tv53 = ViewBindings.findChildViewById(rootView, id);
      if (tv53 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The arguments are passed in
      // constructor order, and the cast requires the root element to be a ConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new ItemKanaMapBinding((ConstraintLayout) rootView, ll1, ll2, ll3, ll4, ll5,
          llRadioButton, radioButton, tv11, tv12, tv13, tv21, tv22, tv23, tv31, tv32, tv33, tv41,
          tv42, tv43, tv51, tv52, tv53, tvLabel);
    }
    // getResourceName turns the integer id left by the failed lookup into its resource name, so
    // the exception states which child the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
