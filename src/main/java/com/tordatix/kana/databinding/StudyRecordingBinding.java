/*
 * Wraps the study_recording layout: a plain View, an ImageView and a TextView are found by id, and
 * the llPop field is the ConstraintLayout root itself. Inflation always goes through bind, which
 * fills the fields in a fixed order and throws with the resource name of the first id it cannot
 * find, so a returned binding has no null fields.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * A view binding class for the layout 'study_recording.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class StudyRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Refers to the root, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llPop;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTv;

  private StudyRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout llPop, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.llPop = llPop;
    this.recordingIcon = recordingIcon;
    this.recordingTv = recordingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params because attachToRoot is false; the addView below
    // attaches on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.study_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // llPop needs no lookup, so id stays at R.id.bg and nothing can fail here except the cast,
      // which throws ClassCastException for a root of another type.
      ConstraintLayout llPop = (ConstraintLayout) rootView;

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tv;
      TextView recordingTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTv == null) {
        break missingId;
      }

      // The root is passed as both rootView and llPop.
      return new StudyRecordingBinding((ConstraintLayout) rootView, bg, llPop, recordingIcon,
          recordingTv);
    }
    // For example, if recording_icon is missing, id holds R.id.recording_icon and the message ends
    // with its resource name, package:id/recording_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
