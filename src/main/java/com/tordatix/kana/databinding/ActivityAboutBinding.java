/*
 * Binds the activity_about layout, a LinearLayout root holding five TextViews. inflate creates the
 * tree and passes it to bind, which finds each view by id in field order and builds the binding
 * only when all five are present. A missing view ends in a NullPointerException that names its id.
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
 * Binding for activity_about: 5 view fields plus the root.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView llAboutUs;

  @NonNull
  public final TextView llAgreement;

  @NonNull
  public final TextView llPrivacy;

  @NonNull
  public final TextView version;

  /**
   * Reached only from bind, so every argument has already been found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView llAboutUs, @NonNull TextView llAgreement, @NonNull TextView llPrivacy,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.llAboutUs = llAboutUs;
    this.llAgreement = llAgreement;
    this.llPrivacy = llPrivacy;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the optional addView below is what attaches, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; on a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing id stops the rest.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      TextView llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      TextView llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      TextView llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new ActivityAboutBinding((LinearLayout) rootView, back, llAboutUs, llAgreement,
          llPrivacy, version);
    }
    // The resource name of the missing id becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
