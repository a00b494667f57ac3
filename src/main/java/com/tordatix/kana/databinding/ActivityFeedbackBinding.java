/*
 * Binds the activity_feedback layout, a LinearLayout root with eleven looked-up views plus the
 * root itself as parentLl. inflate creates the tree and passes its root to bind, which finds the
 * children one by one in field order. The private constructor runs only once all of them are
 * present; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_feedback: 12 view fields plus the root.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView cha1;

  @NonNull
  public final TextView cha2;

  @NonNull
  public final TextView cha3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tongzhi;

  /**
   * Private: only bind creates instances, so every field refers to a view that exists.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView cha1, @NonNull TextView cha2, @NonNull TextView cha3,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull EditText input, @NonNull LinearLayout parentLl, @NonNull View redPoint,
      @NonNull TextView send, @NonNull TextView tongzhi) {
    this.rootView = rootView;
    this.back = back;
    this.cha1 = cha1;
    this.cha2 = cha2;
    this.cha3 = cha3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.input = input;
    this.parentLl = parentLl;
    this.redPoint = redPoint;
    this.send = send;
    this.tongzhi = tongzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; when attachToParent is
    // set it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path can name the view that failed.
    int id;
    // A break anywhere in this block skips the constructor and goes to the throw below.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // cha1 to cha3 and img1 to img3 are six separate lookups; any one of them missing stops the
      // binding.
      id = R.id.cha1;
      TextView cha1 = ViewBindings.findChildViewById(rootView, id);
      if (cha1 == null) {
        break missingId;
      }

      id = R.id.cha2;
      TextView cha2 = ViewBindings.findChildViewById(rootView, id);
      if (cha2 == null) {
        break missingId;
      }

      id = R.id.cha3;
      TextView cha3 = ViewBindings.findChildViewById(rootView, id);
      if (cha3 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // parentLl is the root view itself, taken by cast rather than looked up, so it and rootView
      // are the same LinearLayout and no id is checked for it.
      LinearLayout parentLl = (LinearLayout) rootView;

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tongzhi;
      TextView tongzhi = ViewBindings.findChildViewById(rootView, id);
      if (tongzhi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time; a root of another type would already have
      // failed the earlier cast.
      return new ActivityFeedbackBinding((LinearLayout) rootView, back, cha1, cha2, cha3, img1,
          img2, img3, input, parentLl, redPoint, send, tongzhi);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
