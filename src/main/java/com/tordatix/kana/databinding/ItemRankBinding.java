/*
 * Wraps the item_rank layout: a SelectableRoundedImageView, two MyTextView children and two
 * TextView children are found under a ConstraintLayout root and kept as final fields. Each inflate
 * overload inflates the layout and hands the root to bind, which checks all five ids in a fixed
 * order and either builds the binding or throws, so a returned binding never holds a null child.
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
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.SelectableRoundedImageView;

/**
 * A view binding class for the layout 'item_rank.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView imgTouxiang;

  @NonNull
  public final MyTextView tvIndex;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MyTextView tvScore;

  private ItemRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView imgTouxiang, @NonNull MyTextView tvIndex,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull MyTextView tvScore) {
    this.rootView = rootView;
    this.imgTouxiang = imgTouxiang;
    this.tvIndex = tvIndex;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the root to a container itself if it
    // needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false and the optional
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run img_touxiang, tv_index, tv_label, tv_name, tv_score; the first one that returns
    // null ends the block, so only that id is reported even if later ones are also absent.
    missingId: {
      id = R.id.img_touxiang;
      SelectableRoundedImageView imgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_index;
      MyTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MyTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException.
      return new ItemRankBinding((ConstraintLayout) rootView, imgTouxiang, tvIndex, tvLabel, tvName,
          tvScore);
    }
    // Runs only after a break; for example, if tv_name is missing, id holds R.id.tv_name and the
    // message ends with its resource name in the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
