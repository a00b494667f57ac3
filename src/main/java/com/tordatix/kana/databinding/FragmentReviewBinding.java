/*
 * Binds its layout, a LinearLayout holding two required TextViews, through inflate or bind. bind
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find.
 * Instances are immutable once built.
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
 * Binding for fragment_review: 2 view fields plus the root.
 */
public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llGame;

  @NonNull
  public final TextView llReview;

  private FragmentReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView llGame,
      @NonNull TextView llReview) {
    this.rootView = rootView;
    this.llGame = llGame;
    this.llReview = llReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id holding the failing id, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.ll_game;
      TextView llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_review;
      TextView llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children were found.
      return new FragmentReviewBinding((LinearLayout) rootView, llGame, llReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
