/*
 * Binds item_class_delete, whose root is a SwipeMenuLayout rather than a ConstraintLayout. Inside
 * it are a ConstraintLayout under the content id, an ImageView under delete_ll, and the same
 * author, cover, date and title views as item_class. inflate creates the tree and passes it to
 * bind, which resolves the six ids in order and throws on the first one absent. Only a fully bound
 * instance is ever returned.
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
import com.tordatix.kana.view.SelectableRoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemClassDeleteBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot() hands back the swipe container without a cast by the
   * caller.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Found by id below the root, so it must be a descendant of the SwipeMenuLayout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SelectableRoundedImageView cover;

  @NonNull
  public final TextView date;

  /**
   * Typed as ImageView, so only View and ImageView methods apply to it.
   */
  @NonNull
  public final ImageView deleteLl;

  @NonNull
  public final TextView title;

  private ItemClassDeleteBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView author,
      @NonNull ConstraintLayout content, @NonNull SelectableRoundedImageView cover,
      @NonNull TextView date, @NonNull ImageView deleteLl, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.content = content;
    this.cover = cover;
    this.date = date;
    this.deleteLl = deleteLl;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens afterwards and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Example: if delete_ll is absent, the author, content, cover and date lookups succeed first,
    // and the message then names the delete_ll id.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      SelectableRoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      ImageView deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to SwipeMenuLayout runs after all six lookups, so a root of another class gives a
      // ClassCastException, not the missing-view message.
      return new ItemClassDeleteBinding((SwipeMenuLayout) rootView, author, content, cover, date,
          deleteLl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
