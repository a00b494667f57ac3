/*
 * Binds activity_kana_introduce to its back, bt_share and content text views, an ll_main
 * LinearLayout, a video_holder FrameLayout, and llParent, which is the ConstraintLayout root.
 * Callers either inflate through the static methods or call bind on an existing tree. bind
 * resolves five ids in order, uses the root itself for llParent, and throws a NullPointerException
 * naming the first id it could not find. Once the binding exists, all fields are final and
 * non-null.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_kana_introduce: 6 view fields plus the root.
 */
public final class ActivityKanaIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * bind only checks that this view exists and is a FrameLayout; it leaves the view's contents
   * untouched.
   */
  @NonNull
  public final FrameLayout videoHolder;

  private ActivityKanaIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView btShare, @NonNull TextView content, @NonNull LinearLayout llMain,
      @NonNull ConstraintLayout llParent, @NonNull FrameLayout videoHolder) {
    this.rootView = rootView;
    this.back = back;
    this.btShare = btShare;
    this.content = content;
    this.llMain = llMain;
    this.llParent = llParent;
    this.videoHolder = videoHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKanaIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKanaIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kana_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKanaIntroduceBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // Typed as LinearLayout, so a view with id ll_main of any other class fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // llParent is taken from the root between the ll_main and video_holder lookups. This step
      // sets no id, so if video_holder is missing, the message still names video_holder rather
      // than the root.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.video_holder;
      FrameLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      return new ActivityKanaIntroduceBinding((ConstraintLayout) rootView, back, btShare, content,
          llMain, llParent, videoHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
