/*
 * Wraps the activity_timesetting layout: inflate builds the view tree and passes the root to bind,
 * which finds seven TextViews under it by ID and keeps them with the root in final fields. Callers
 * take the root from getRoot and reach the TextViews through the public fields. bind throws a
 * NullPointerException naming the first ID it cannot find, so the layout must define all seven.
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
 * Binding for activity_timesetting: 7 view fields plus the root.
 */
public final class ActivityTimesettingBinding implements ViewBinding {
  /**
   * Private and final, so getRoot is the only way to reach it; it is the exact LinearLayout that
   * bind cast from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView startBt;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvPianjia;

  @NonNull
  public final TextView tvPingjia;

  private ActivityTimesettingBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView startBt, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvPianjia, @NonNull TextView tvPingjia) {
    this.rootView = rootView;
    this.back = back;
    this.startBt = startBt;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvPianjia = tvPianjia;
    this.tvPingjia = tvPingjia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply the root's layout parameters
    // without adding it. The addView below attaches the root only on request, and a true flag with
    // a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_timesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimesettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the absent view. For
    // example, if tv3 is missing, back, start_bt and tv2 are found, id holds R.id.tv3, and tv4,
    // tv_pianjia and tv_pingjia are never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.start_bt;
      TextView startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_pianjia;
      TextView tvPianjia = ViewBindings.findChildViewById(rootView, id);
      if (tvPianjia == null) {
        break missingId;
      }

      id = R.id.tv_pingjia;
      TextView tvPingjia = ViewBindings.findChildViewById(rootView, id);
      if (tvPingjia == null) {
        break missingId;
      }

      return new ActivityTimesettingBinding((LinearLayout) rootView, back, startBt, tv2, tv3, tv4,
          tvPianjia, tvPingjia);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so in the case
    // above the message ends in id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
