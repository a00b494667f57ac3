/*
 * Wraps the service_image_receive_item layout: a LinearLayout, a CircleImageView, an ImageView and
 * a TextView are found by id under a ConstraintLayout root and kept as final fields. Inflation and
 * binding share one path, inflate then bind, so a returned binding holds all four children, and a
 * missing one raises an exception that names its resource id.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.CircleImageView;

/**
 * A view binding class for the layout 'service_image_receive_item.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class ServiceImageReceiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivContainer;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTime;

  private ServiceImageReceiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivContainer, @NonNull CircleImageView ivHeader,
      @NonNull ImageView ivImage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContainer = ivContainer;
    this.ivHeader = ivHeader;
    this.ivImage = ivImage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceImageReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceImageReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the optional addView
    // attaches afterwards and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.service_image_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceImageReceiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The lookup order iv_container, iv_header, iv_image, tv_time fixes which id is reported; the
    // first null breaks out and skips the rest.
    missingId: {
      id = R.id.iv_container;
      LinearLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only when all four lookups returned a view; the root must really be a
      // ConstraintLayout or the cast throws.
      return new ServiceImageReceiveItemBinding((ConstraintLayout) rootView, ivContainer, ivHeader,
          ivImage, tvTime);
    }
    // For example, if iv_image is the first missing child, id is R.id.iv_image and the message
    // ends with its resource name, package:id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
