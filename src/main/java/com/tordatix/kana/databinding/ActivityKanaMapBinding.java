/*
 * Gives typed access to the views of activity_kana_map, all under a LinearLayout root. These are a
 * back view, three label text views and three line views for the aoyin, qingyin and zhuoyin
 * groups, a list RecyclerView, and start_bt, title_str and tv_choose_all. inflate inflates the
 * layout and calls bind, which looks up all eleven ids in declaration order. bind builds the
 * binding only when every view is present and otherwise reports the first failed id by name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_kana_map: 11 view fields plus the root.
 */
public final class ActivityKanaMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView labelAoyin;

  @NonNull
  public final TextView labelQingyin;

  @NonNull
  public final TextView labelZhuoyin;

  /**
   * The three line fields are typed as plain View, so a view of any widget class with these ids is
   * accepted, and callers get only View methods without casting.
   */
  @NonNull
  public final View lineAoyin;

  @NonNull
  public final View lineQingyin;

  @NonNull
  public final View lineZhuoyin;

  /**
   * This class only finds and stores the RecyclerView; it attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView startBt;

  @NonNull
  public final TextView titleStr;

  @NonNull
  public final TextView tvChooseAll;

  private ActivityKanaMapBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView labelAoyin, @NonNull TextView labelQingyin, @NonNull TextView labelZhuoyin,
      @NonNull View lineAoyin, @NonNull View lineQingyin, @NonNull View lineZhuoyin,
      @NonNull RecyclerView list, @NonNull TextView startBt, @NonNull TextView titleStr,
      @NonNull TextView tvChooseAll) {
    this.rootView = rootView;
    this.back = back;
    this.labelAoyin = labelAoyin;
    this.labelQingyin = labelQingyin;
    this.labelZhuoyin = labelZhuoyin;
    this.lineAoyin = lineAoyin;
    this.lineQingyin = lineQingyin;
    this.lineZhuoyin = lineZhuoyin;
    this.list = list;
    this.startBt = startBt;
    this.titleStr = titleStr;
    this.tvChooseAll = tvChooseAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanaMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanaMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached, so the parent supplies layout
    // params. If attachToParent is true, the root is added once below, which fails on a null
    // parent.
    View root = inflater.inflate(R.layout.activity_kana_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanaMapBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, each setting id first. For example, if label_qingyin and list are
    // both missing, back and label_aoyin succeed, the third step breaks with id equal to
    // R.id.label_qingyin, and list is never checked.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.label_aoyin;
      TextView labelAoyin = ViewBindings.findChildViewById(rootView, id);
      if (labelAoyin == null) {
        break missingId;
      }

      id = R.id.label_qingyin;
      TextView labelQingyin = ViewBindings.findChildViewById(rootView, id);
      if (labelQingyin == null) {
        break missingId;
      }

      id = R.id.label_zhuoyin;
      TextView labelZhuoyin = ViewBindings.findChildViewById(rootView, id);
      if (labelZhuoyin == null) {
        break missingId;
      }

      id = R.id.line_aoyin;
      View lineAoyin = ViewBindings.findChildViewById(rootView, id);
      if (lineAoyin == null) {
        break missingId;
      }

      id = R.id.line_qingyin;
      View lineQingyin = ViewBindings.findChildViewById(rootView, id);
      if (lineQingyin == null) {
        break missingId;
      }

      id = R.id.line_zhuoyin;
      View lineZhuoyin = ViewBindings.findChildViewById(rootView, id);
      if (lineZhuoyin == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.start_bt;
      TextView startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      id = R.id.title_str;
      TextView titleStr = ViewBindings.findChildViewById(rootView, id);
      if (titleStr == null) {
        break missingId;
      }

      id = R.id.tv_choose_all;
      TextView tvChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAll == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. Casting the root to LinearLayout
      // throws a ClassCastException if the layout's top-level element is another type.
      return new ActivityKanaMapBinding((LinearLayout) rootView, back, labelAoyin, labelQingyin,
          labelZhuoyin, lineAoyin, lineQingyin, lineZhuoyin, list, startBt, titleStr, tvChooseAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
