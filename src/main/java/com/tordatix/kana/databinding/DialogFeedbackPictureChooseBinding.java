/*
 * Maps the R.layout.dialog_feedback_picture_choose layout onto fields: four child views found by
 * id in bind, and parent, which is the root itself. inflate creates the tree and calls bind. bind
 * either returns a complete binding or throws a NullPointerException naming the first child it
 * could not find.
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

public final class DialogFeedbackPictureChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancelAction;

  /**
   * Typed as plain View, so any view class at R.id.line1 is accepted.
   */
  @NonNull
  public final View line1;

  /**
   * The same object as the root returned by getRoot, taken by a cast in bind rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  private DialogFeedbackPictureChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView album, @NonNull TextView camera, @NonNull TextView cancelAction,
      @NonNull View line1, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
    this.cancelAction = cancelAction;
    this.line1 = line1;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind receives the layout root; addView then attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackPictureChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run album, camera, cancelAction, then line1; the first that returns null ends
    // the block, keeping its id for the message.
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Cast only after all four lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child has been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // parent and rootView are the same reference here.
      return new DialogFeedbackPictureChooseBinding((ConstraintLayout) rootView, album, camera,
          cancelAction, line1, parent);
    }
    // If camera is the first absent view, the message names it, reading Missing required view with
    // ID: followed by a name of the form package:id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
