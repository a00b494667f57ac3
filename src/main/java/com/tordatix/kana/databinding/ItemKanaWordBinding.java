/*
 * Wraps the item_kana_word layout: it inflates the layout or takes an already inflated view, finds
 * three required children by id, and keeps them as final fields next to the ConstraintLayout root.
 * Both inflate overloads end in bind, so every instance has passed the same lookups, and a missing
 * child stops construction with an exception naming its id.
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
 * A view binding class for the layout 'item_kana_word.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class ItemKanaWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ch;

  @NonNull
  public final TextView jp;

  @NonNull
  public final ImageView laba;

  private ItemKanaWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ch,
      @NonNull TextView jp, @NonNull ImageView laba) {
    this.rootView = rootView;
    this.ch = ch;
    this.jp = jp;
    this.laba = laba;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemKanaWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanaWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done by the next lines, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_kana_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanaWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out with id still holding the failed id, so the order ch, jp, laba
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.ch;
      TextView ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.jp;
      TextView jp = ViewBindings.findChildViewById(rootView, id);
      if (jp == null) {
        break missingId;
      }

      id = R.id.laba;
      ImageView laba = ViewBindings.findChildViewById(rootView, id);
      if (laba == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemKanaWordBinding((ConstraintLayout) rootView, ch, jp, laba);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
