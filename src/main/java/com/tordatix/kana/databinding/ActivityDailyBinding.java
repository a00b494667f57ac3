/*
 * Binds the activity_daily layout, nine views under a FrameLayout root, to typed fields. inflate
 * creates the view tree and hands its root to bind; bind looks up the nine children in field order
 * and calls the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that could not be found. The binding keeps the root for
 * getRoot.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_daily: 9 view fields plus the root.
 */
public final class ActivityDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView backToToday;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvCh;

  @NonNull
  public final TextView tvJp;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvZhishidian;

  /**
   * Private constructor; callers obtain instances through inflate or bind only.
   */
  private ActivityDailyBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull TextView backToToday, @NonNull ImageView bg, @NonNull RecyclerView dateList,
      @NonNull TextView share, @NonNull TextView tvCh, @NonNull TextView tvJp,
      @NonNull TextView tvMonth, @NonNull TextView tvZhishidian) {
    this.rootView = rootView;
    this.back = back;
    this.backToToday = backToToday;
    this.bg = bg;
    this.dateList = dateList;
    this.share = share;
    this.tvCh = tvCh;
    this.tvJp = tvJp;
    this.tvMonth = tvMonth;
    this.tvZhishidian = tvZhishidian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root and not the parent; the root is
    // added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, since each step assigns it first.
    int id;
    // Every failed lookup leaves this block early; reaching the end of it means all nine views
    // exist.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_to_today;
      TextView backToToday = ViewBindings.findChildViewById(rootView, id);
      if (backToToday == null) {
        break missingId;
      }

      // bg must be an ImageView and date_list a RecyclerView, or the typed assignments fail.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.date_list;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_ch;
      TextView tvCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCh == null) {
        break missingId;
      }

      id = R.id.tv_jp;
      TextView tvJp = ViewBindings.findChildViewById(rootView, id);
      if (tvJp == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_zhishidian;
      TextView tvZhishidian = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishidian == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when the layout root is a
      // different view type.
      return new ActivityDailyBinding((FrameLayout) rootView, back, backToToday, bg, dateList,
          share, tvCh, tvJp, tvMonth, tvZhishidian);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
