/*
 * Holds typed references to the activity_my_collection views: three TextViews, a RecyclerView and
 * a SwipeRefreshLayout beneath a LinearLayout root. The inflate methods produce the root and call
 * bind, which looks up each id in field order. bind throws at the first id it cannot find, so an
 * instance exists only when every view is present.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_my_collection: 5 view fields plus the root.
 */
public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, like every view field here, because bind throws instead of storing a
   * missing view.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView clearBt;

  /**
   * The RecyclerView found by R.id.list; it is stored as found, with no adapter or layout manager
   * set.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView llEmpty;

  /**
   * The SwipeRefreshLayout found by R.id.swipe; bind only finds it and sets no listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView clearBt, @NonNull RecyclerView list, @NonNull TextView llEmpty,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.back = back;
    this.clearBt = clearBt;
    this.list = list;
    this.llEmpty = llEmpty;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root; the attach happens
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is current, so the code after this block can name the view that was
    // missing.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_bt;
      TextView clearBt = ViewBindings.findChildViewById(rootView, id);
      if (clearBt == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      TextView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, back, clearBt, list, llEmpty,
          swipe);
    }
    // Example: if the layout has no R.id.list, binding stops before ll_empty and swipe are
    // checked, and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
