/*
 * Gives typed access to the activity_news_detail views: two TextViews, an ImageView and a WebView
 * beneath a LinearLayout root. inflate builds the tree and hands the root to bind. bind fills the
 * fields in order and stops with a NullPointerException naming the first id it does not find.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_news_detail: 4 view fields plus the root.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * An ImageView, unlike the TextView fields, because bind looks it up as ImageView.
   */
  @NonNull
  public final ImageView btCollection;

  @NonNull
  public final TextView btShare;

  /**
   * The WebView found by R.id.web_view; bind stores it without loading content or changing
   * settings.
   */
  @NonNull
  public final WebView webView;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ImageView btCollection, @NonNull TextView btShare, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.btCollection = btCollection;
    this.btShare = btShare;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is the root passed to bind because attach is false here;
    // addView below attaches it on request, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_collection;
      ImageView btCollection = ViewBindings.findChildViewById(rootView, id);
      if (btCollection == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast to LinearLayout throws
      // ClassCastException on any other root type.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, back, btCollection, btShare,
          webView);
    }
    // Example: if bt_collection is missing, id is R.id.bt_collection here and bt_share and
    // web_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
