/*
 * Wraps the item_write_result layout: five children are found by id, while the llItem field is the
 * ConstraintLayout root itself rather than a separate lookup. Inflation always goes through bind,
 * which fills the fields in a fixed order and throws with the resource name of the first id it
 * cannot find, so a returned binding holds no null children.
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
 * A view binding class for the layout 'item_write_result.xml'.
 * The name of this binding class is suffixed with 'Binding' by convention.
 */
public final class ItemWriteResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View llHold;

  /**
   * Refers to the same object as rootView, so changes made through llItem apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final ImageView rightWriteBg;

  @NonNull
  public final TextView rightWriteTv;

  @NonNull
  public final ImageView writeBg;

  @NonNull
  public final ImageView writeImg;

  private ItemWriteResultBinding(@NonNull ConstraintLayout rootView, @NonNull View llHold,
      @NonNull ConstraintLayout llItem, @NonNull ImageView rightWriteBg,
      @NonNull TextView rightWriteTv, @NonNull ImageView writeBg, @NonNull ImageView writeImg) {
    this.rootView = rootView;
    this.llHold = llHold;
    this.llItem = llItem;
    this.rightWriteBg = rightWriteBg;
    this.rightWriteTv = rightWriteTv;
    this.writeBg = writeBg;
    this.writeImg = writeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose; the parent only shapes layout params, and the addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_write_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_hold;
      // llHold is typed as a plain View, so only View methods are available through this field.
      View llHold = ViewBindings.findChildViewById(rootView, id);
      if (llHold == null) {
        break missingId;
      }

      // No lookup is made for llItem, so id still holds R.id.ll_hold and nothing can fail at this
      // step apart from the cast, which throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.right_write_bg;
      ImageView rightWriteBg = ViewBindings.findChildViewById(rootView, id);
      if (rightWriteBg == null) {
        break missingId;
      }

      id = R.id.right_write_tv;
      TextView rightWriteTv = ViewBindings.findChildViewById(rootView, id);
      if (rightWriteTv == null) {
        break missingId;
      }

      id = R.id.write_bg;
      ImageView writeBg = ViewBindings.findChildViewById(rootView, id);
      if (writeBg == null) {
        break missingId;
      }

      id = R.id.write_img;
      ImageView writeImg = ViewBindings.findChildViewById(rootView, id);
      if (writeImg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llItem.
      return new ItemWriteResultBinding((ConstraintLayout) rootView, llHold, llItem, rightWriteBg,
          rightWriteTv, writeBg, writeImg);
    }
    // Only reached by a break, and id names the failed lookup; for example, a missing write_bg
    // gives a message ending in its resource name, package:id/write_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
