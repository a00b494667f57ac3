/*
 * Wraps the activity_web_agree layout: inflate builds the view tree and bind collects a WebView, a
 * FrameLayout, an ImageView, three LinearLayouts and three TextViews into public final fields
 * beside the root. Eight of these are found by ID under the root; the ninth, llParent, is the root
 * itself. A caller uses getRoot as the view and works with the others through the fields. bind
 * throws a NullPointerException naming the first of the eight IDs that is absent.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_web_agree: 9 view fields plus the root.
 */
public final class ActivityWebAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final TextView llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Holds the same object as rootView, so getRoot and llParent return one view; bind never looks
   * this one up by ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView loadImg;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull FrameLayout flVideoContainer, @NonNull TextView llEmpty,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llParent, @NonNull ImageView loadImg,
      @NonNull LinearLayout topBar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.flVideoContainer = flVideoContainer;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.llParent = llParent;
    this.loadImg = loadImg;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAgreeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it on the missing view. If top_bar is
    // absent, back through load_img are found, id stays R.id.top_bar, and tv_title and web_view
    // are never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      TextView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no change to id, because
      // ViewBindings.findChildViewById searches only the root's children and below. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout, before any later
      // lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.load_img;
      ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so this field and llParent hold the same
      // LinearLayout.
      return new ActivityWebAgreeBinding((LinearLayout) rootView, back, flVideoContainer, llEmpty,
          llLoading, llParent, loadImg, topBar, tvTitle, webView);
    }
    // Reached only through a break. The resource name, of the form package:type/entry, makes the
    // message end in id/web_view when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
