/*
 * Wraps the service_text_receive_item layout, finding a CircleImageView and two TextView children
 * by id under a ConstraintLayout root. Each inflate overload inflates the layout and calls bind,
 * which checks the ids in order and either returns a binding with no null fields or throws with
 * the resource name of the first missing id.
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
import com.tordatix.kana.view.CircleImageView;

/**
 * A view binding class for the layout 'service_text_receive_item.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class ServiceTextReceiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ServiceTextReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTextReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTextReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params without attaching;
    // the explicit addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.service_text_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTextReceiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Checks iv_header, then tv_content, then tv_time; a null result leaves id on that lookup and
    // jumps past the constructor.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root view is not a ConstraintLayout.
      return new ServiceTextReceiveItemBinding((ConstraintLayout) rootView, ivHeader, tvContent,
          tvTime);
    }
    // For example, a layout lacking tv_time but having the other two children ends here with a
    // message naming package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
