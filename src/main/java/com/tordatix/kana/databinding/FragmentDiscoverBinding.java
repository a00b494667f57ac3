/*
 * Binds the fragment_discover layout, exposing a title, a web view, a loading panel and an empty
 * panel with a retry control as typed fields under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind, or bind wraps a root already inflated. bind looks up seven
 * views in order and throws for the first one missing. The binding itself never toggles or loads
 * anything; callers drive the views through the fields.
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
import com.tencent.smtt.sdk.WebView;

/**
 * Nothing here sets visibility, so which of llLoading, llEmpty and web is shown at any time is
 * left to the caller.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final ConstraintLayout llLoading;

  @NonNull
  public final ImageView loadImg;

  /**
   * retryBt is a TextView, so a click listener attached to it is what makes it respond to taps.
   */
  @NonNull
  public final TextView retryBt;

  @NonNull
  public final TextView title;

  /**
   * The type is com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the web view in the
   * layout must be of that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WebView web;

  /**
   * Private; bind creates instances only after all seven lookups return non-null.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImg, @NonNull ConstraintLayout llEmpty,
      @NonNull ConstraintLayout llLoading, @NonNull ImageView loadImg, @NonNull TextView retryBt,
      @NonNull TextView title, @NonNull WebView web) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.loadImg = loadImg;
    this.retryBt = retryBt;
    this.title = title;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving placement and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // The manual add keeps the root as the value passed to bind even when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Order matters for error reporting: with empty_img found but ll_loading missing, id is
      // R.id.ll_loading, and load_img, retry_bt, title and web are never searched.
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      ConstraintLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.load_img;
      ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      id = R.id.retry_bt;
      TextView retryBt = ViewBindings.findChildViewById(rootView, id);
      if (retryBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web;
      // findChildViewById casts to the declared type, so a view with ID web of another class
      // throws here rather than returning null.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; anything else fails this cast after the lookups.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, emptyImg, llEmpty, llLoading,
          loadImg, retryBt, title, web);
    }
    // Built only on the break path, turning the failing integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
