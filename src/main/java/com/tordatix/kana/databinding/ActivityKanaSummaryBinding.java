/*
 * Holds typed references to the views of the activity_kana_summary layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up six TextViews and one ImageView beneath the root in a fixed order and stops at the first one
 * that is absent, throwing an exception that names its resource id. Otherwise bind wraps the views
 * together with the root, which must be a LinearLayout.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_kana_summary: 7 view fields plus the root.
 */
public final class ActivityKanaSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView ceshi;

  @NonNull
  public final ImageView imgSummaryContent;

  @NonNull
  public final TextView lianyilian;

  @NonNull
  public final TextView titleStr;

  @NonNull
  public final TextView tvIntroduce;

  private ActivityKanaSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView btShare, @NonNull TextView ceshi, @NonNull ImageView imgSummaryContent,
      @NonNull TextView lianyilian, @NonNull TextView titleStr, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.back = back;
    this.btShare = btShare;
    this.ceshi = ceshi;
    this.imgSummaryContent = imgSummaryContent;
    this.lianyilian = lianyilian;
    this.titleStr = titleStr;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanaSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanaSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view, so the returned root is the inflated view itself rather than
    // parent. The addView below then attaches it when asked. attachToParent true needs a non-null
    // parent; inflate(inflater) passes null and false, so nothing is attached.
    View root = inflater.inflate(R.layout.activity_kana_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanaSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view not found,
    // and the code after the block turns that id into the message.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.ceshi;
      TextView ceshi = ViewBindings.findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

      id = R.id.img_summary_content;
      ImageView imgSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryContent == null) {
        break missingId;
      }

      id = R.id.lianyilian;
      TextView lianyilian = ViewBindings.findChildViewById(rootView, id);
      if (lianyilian == null) {
        break missingId;
      }

      id = R.id.title_str;
      TextView titleStr = ViewBindings.findChildViewById(rootView, id);
      if (titleStr == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityKanaSummaryBinding((LinearLayout) rootView, back, btShare, ceshi,
          imgSummaryContent, lianyilian, titleStr, tvIntroduce);
    }
    // Example: if back and btShare exist but ceshi does not, id here is R.id.ceshi and the message
    // ends with its resource name in package:type/entry form, ending in id/ceshi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
