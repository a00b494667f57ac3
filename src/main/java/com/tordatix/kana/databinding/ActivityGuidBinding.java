/*
 * Binds activity_guid, a layout with a FrameLayout root, to its jiantou and tv text views and to a
 * RecyclerView field named viewpager. inflate inflates the layout and calls bind. bind looks up
 * the three ids below the root and creates the binding only when all of them are present.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_guid: 3 view fields plus the root.
 */
public final class ActivityGuidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView jiantou;

  @NonNull
  public final TextView tv;

  /**
   * Declared as RecyclerView, so the view with this id must be a RecyclerView or a subclass,
   * whatever the field's name.
   */
  @NonNull
  public final RecyclerView viewpager;

  private ActivityGuidBinding(@NonNull FrameLayout rootView, @NonNull TextView jiantou,
      @NonNull TextView tv, @NonNull RecyclerView viewpager) {
    this.rootView = rootView;
    this.jiantou = jiantou;
    this.tv = tv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout has no back view, so jiantou is the first lookup and the first possible
      // failure.
      id = R.id.jiantou;
      TextView jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RecyclerView viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityGuidBinding((FrameLayout) rootView, jiantou, tv, viewpager);
    }
    // The id left over from the failed step is converted to its full resource name and placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
