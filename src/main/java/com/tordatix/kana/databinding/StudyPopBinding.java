/*
 * Wraps the study_pop layout: three TextView children are found by id, and the llPop field is the
 * ConstraintLayout root itself. Both inflate overloads lead to bind, which checks the three ids in
 * order and either returns a binding with every field set or throws with the resource name of the
 * first missing id.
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

/**
 * A view binding class for the layout 'study_pop.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class StudyPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotoExam;

  @NonNull
  public final TextView gotoPractice;

  @NonNull
  public final TextView gotoStudy;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout llPop;

  private StudyPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gotoExam,
      @NonNull TextView gotoPractice, @NonNull TextView gotoStudy,
      @NonNull ConstraintLayout llPop) {
    this.rootView = rootView;
    this.gotoExam = gotoExam;
    this.gotoPractice = gotoPractice;
    this.gotoStudy = gotoStudy;
    this.llPop = llPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params; attaching happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // goto_exam, goto_practice and goto_study are checked in that order; the first null one ends
    // the block and is the one reported.
    missingId: {
      id = R.id.goto_exam;
      TextView gotoExam = ViewBindings.findChildViewById(rootView, id);
      if (gotoExam == null) {
        break missingId;
      }

      id = R.id.goto_practice;
      TextView gotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (gotoPractice == null) {
        break missingId;
      }

      id = R.id.goto_study;
      TextView gotoStudy = ViewBindings.findChildViewById(rootView, id);
      if (gotoStudy == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.goto_study; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout llPop = (ConstraintLayout) rootView;

      return new StudyPopBinding((ConstraintLayout) rootView, gotoExam, gotoPractice, gotoStudy,
          llPop);
    }
    // For example, a missing goto_practice leaves id at R.id.goto_practice and the message ends
    // with package:id/goto_practice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
