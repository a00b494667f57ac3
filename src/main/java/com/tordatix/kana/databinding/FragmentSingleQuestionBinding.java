/*
 * Wraps an inflated fragment_single_question layout and holds typed references to its root
 * ConstraintLayout plus 26 views found below it. Callers either use one of the two inflate
 * methods, which create the view tree and pass it to bind, or call bind on a tree they already
 * have. bind is the only path to the private constructor. It looks up every id in a fixed order
 * and stops at the first one that is absent, so an instance exists only when all views were found.
 * The fields are final and set once, so the binding never changes which views it points to.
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

public final class FragmentSingleQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnswer1;

  @NonNull
  public final ImageView imgAnswer1Ny;

  @NonNull
  public final ImageView imgAnswer2;

  @NonNull
  public final ImageView imgAnswer2Ny;

  @NonNull
  public final ImageView imgAnswer3;

  @NonNull
  public final ImageView imgAnswer3Ny;

  @NonNull
  public final ImageView imgAnswer4;

  @NonNull
  public final ImageView imgAnswer4Ny;

  @NonNull
  public final ConstraintLayout llAnswer1;

  @NonNull
  public final ConstraintLayout llAnswer2;

  @NonNull
  public final ConstraintLayout llAnswer3;

  @NonNull
  public final ConstraintLayout llAnswer4;

  @NonNull
  public final LinearLayout llAnswers;

  /**
   * Typed as TextView, unlike the ll fields around it, which are layouts, so code that treats it
   * as a container will not compile.
   */
  @NonNull
  public final TextView llStemContent;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * A TextView rather than a Button; click handling comes from the View methods it inherits.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView stemPlayIcon;

  @NonNull
  public final ImageView stemPlayIcon2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvAnswer4;

  @NonNull
  public final TextView tvStemContent2;

  @NonNull
  public final TextView tvStemIntroduce;

  @NonNull
  public final TextView tvStemIntroduce2;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. Several
   * arguments share a type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private FragmentSingleQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnswer1, @NonNull ImageView imgAnswer1Ny, @NonNull ImageView imgAnswer2,
      @NonNull ImageView imgAnswer2Ny, @NonNull ImageView imgAnswer3, @NonNull ImageView imgAnswer3Ny,
      @NonNull ImageView imgAnswer4, @NonNull ImageView imgAnswer4Ny,
      @NonNull ConstraintLayout llAnswer1, @NonNull ConstraintLayout llAnswer2,
      @NonNull ConstraintLayout llAnswer3, @NonNull ConstraintLayout llAnswer4,
      @NonNull LinearLayout llAnswers, @NonNull TextView llStemContent,
      @NonNull ConstraintLayout llTop, @NonNull TextView okButton, @NonNull ImageView stemPlayIcon,
      @NonNull ImageView stemPlayIcon2, @NonNull TextView title, @NonNull TextView tvAnswer1,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvAnswer4,
      @NonNull TextView tvStemContent2, @NonNull TextView tvStemIntroduce,
      @NonNull TextView tvStemIntroduce2) {
    this.rootView = rootView;
    this.imgAnswer1 = imgAnswer1;
    this.imgAnswer1Ny = imgAnswer1Ny;
    this.imgAnswer2 = imgAnswer2;
    this.imgAnswer2Ny = imgAnswer2Ny;
    this.imgAnswer3 = imgAnswer3;
    this.imgAnswer3Ny = imgAnswer3Ny;
    this.imgAnswer4 = imgAnswer4;
    this.imgAnswer4Ny = imgAnswer4Ny;
    this.llAnswer1 = llAnswer1;
    this.llAnswer2 = llAnswer2;
    this.llAnswer3 = llAnswer3;
    this.llAnswer4 = llAnswer4;
    this.llAnswers = llAnswers;
    this.llStemContent = llStemContent;
    this.llTop = llTop;
    this.okButton = okButton;
    this.stemPlayIcon = stemPlayIcon;
    this.stemPlayIcon2 = stemPlayIcon2;
    this.title = title;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvAnswer4 = tvAnswer4;
    this.tvStemContent2 = tvStemContent2;
    this.tvStemIntroduce = tvStemIntroduce;
    this.tvStemIntroduce2 = tvStemIntroduce2;
  }

  /**
   * Returns the same root object on every call, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree because parent is null and nothing is attached, so the caller must add
   * getRoot() to a hierarchy itself, and no parent layout params are applied.
   */
  @NonNull
  public static FragmentSingleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSingleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root while still
    // returning the root itself rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_single_question, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the root becomes the last child of parent.
      parent.addView(root);
    }
    // If bind throws here, no binding is returned, but the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSingleQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // A break leaves this labeled block and falls through to the throw below; only a full run of
    // lookups reaches the return inside it.
    missingId: {
      id = R.id.img_answer1;
      // findChildViewById searches below the root and returns null when no child view carries the
      // id, which is the only case that aborts binding.
      ImageView imgAnswer1 = ViewBindings.findChildViewById(rootView, id);
      // Every check below follows this pattern. A view found under the right id but of another
      // class fails with a ClassCastException at the assignment, not here.
      if (imgAnswer1 == null) {
        break missingId;
      }

      // Example: if img_answer1 is found but img_answer1_ny is not, id is left at
      // R.id.img_answer1_ny, every later lookup is skipped, and the message names that id.
      id = R.id.img_answer1_ny;
      ImageView imgAnswer1Ny = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer1Ny == null) {
        break missingId;
      }

      id = R.id.img_answer2;
      ImageView imgAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer2 == null) {
        break missingId;
      }

      id = R.id.img_answer2_ny;
      ImageView imgAnswer2Ny = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer2Ny == null) {
        break missingId;
      }

      id = R.id.img_answer3;
      ImageView imgAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer3 == null) {
        break missingId;
      }

      id = R.id.img_answer3_ny;
      ImageView imgAnswer3Ny = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer3Ny == null) {
        break missingId;
      }

      id = R.id.img_answer4;
      ImageView imgAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer4 == null) {
        break missingId;
      }

      id = R.id.img_answer4_ny;
      ImageView imgAnswer4Ny = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer4Ny == null) {
        break missingId;
      }

      id = R.id.ll_answer1;
      ConstraintLayout llAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer1 == null) {
        break missingId;
      }

      id = R.id.ll_answer2;
      ConstraintLayout llAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer2 == null) {
        break missingId;
      }

      id = R.id.ll_answer3;
      ConstraintLayout llAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer3 == null) {
        break missingId;
      }

      id = R.id.ll_answer4;
      ConstraintLayout llAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer4 == null) {
        break missingId;
      }

      id = R.id.ll_answers;
      LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      id = R.id.ll_stem_content;
      TextView llStemContent = ViewBindings.findChildViewById(rootView, id);
      if (llStemContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.stemPlayIcon;
      ImageView stemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayIcon == null) {
        break missingId;
      }

      id = R.id.stemPlayIcon2;
      ImageView stemPlayIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (stemPlayIcon2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_answer1;
      TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer3;
      TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tv_answer4;
      TextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer4 == null) {
        break missingId;
      }

      id = R.id.tv_stem_content2;
      TextView tvStemContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStemContent2 == null) {
        break missingId;
      }

      id = R.id.tv_stem_introduce;
      TextView tvStemIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvStemIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_stem_introduce2;
      TextView tvStemIntroduce2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStemIntroduce2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a root of another
      // class fails with ClassCastException rather than the missing-view message.
      return new FragmentSingleQuestionBinding((ConstraintLayout) rootView, imgAnswer1,
          imgAnswer1Ny, imgAnswer2, imgAnswer2Ny, imgAnswer3, imgAnswer3Ny, imgAnswer4,
          imgAnswer4Ny, llAnswer1, llAnswer2, llAnswer3, llAnswer4, llAnswers, llStemContent, llTop,
          okButton, stemPlayIcon, stemPlayIcon2, title, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4,
          tvStemContent2, tvStemIntroduce, tvStemIntroduce2);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
