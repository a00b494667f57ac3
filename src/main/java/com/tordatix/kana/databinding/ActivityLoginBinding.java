/*
 * Gives typed access to the views of the activity_login layout: the inflate methods build the view
 * tree from that resource and hand its root to bind. bind resolves four TextViews and one EditText
 * beneath a LinearLayout root and stores them in final fields. The lookups run in field order, and
 * the first absent view ends binding with a NullPointerException that names its id.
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
 * Binding for activity_login: 5 view fields plus the root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btGoon;

  @NonNull
  public final TextView choose;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView btGoon, @NonNull TextView choose, @NonNull EditText input,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.back = back;
    this.btGoon = btGoon;
    this.choose = choose;
    this.input = input;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The view is attached here rather than by the inflater so that bind receives the inflated
      // root; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it naming the missing view for the message
    // below.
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

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // All five views were found; the cast to LinearLayout fails with ClassCastException if the
      // root is another type.
      return new ActivityLoginBinding((LinearLayout) rootView, back, btGoon, choose, input, tv3);
    }
    // Example: with back, btGoon and choose present but input absent, id is R.id.input here. The
    // views found so far are dropped and the exception is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
