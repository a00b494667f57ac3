/*
 * Wraps the study_touxiang layout, whose only required child is a SelectableRoundedImageView found
 * by id under a ConstraintLayout root. Both inflate overloads inflate the layout and call bind,
 * which returns a binding holding that child or throws with the missing id's resource name.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.SelectableRoundedImageView;

/**
 * A view binding class for the layout 'study_touxiang.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class StudyTouxiangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView imgTouxiang;

  private StudyTouxiangBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView imgTouxiang) {
    this.rootView = rootView;
    this.imgTouxiang = imgTouxiang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTouxiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyTouxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the parent only shapes layout params; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_touxiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTouxiangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // There is a single lookup, so a failure here always reports img_touxiang.
    missingId: {
      id = R.id.img_touxiang;
      SelectableRoundedImageView imgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new StudyTouxiangBinding((ConstraintLayout) rootView, imgTouxiang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
