/*
 * Gives typed access to the eight views of the activity_game layout: back, the bt_start and
 * bt_voice_play text views, the ll_game_stage FrameLayout, and the tv_kana, tv_score, tv_time and
 * tv_title text views. The constructor is private, so instances come only from the static inflate
 * overloads or bind. Every path ends in bind, which resolves all eight ids under the root before
 * building the object. The resulting fields are final, so a binding always refers to the views of
 * the tree it was built from.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_game: 8 view fields plus the root.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btStart;

  @NonNull
  public final TextView btVoicePlay;

  /**
   * This field is a FrameLayout rather than a TextView. The view with id ll_game_stage must be a
   * FrameLayout or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final FrameLayout llGameStage;

  @NonNull
  public final TextView tvKana;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull TextView btStart, @NonNull TextView btVoicePlay, @NonNull FrameLayout llGameStage,
      @NonNull TextView tvKana, @NonNull TextView tvScore, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btStart = btStart;
    this.btVoicePlay = btVoicePlay;
    this.llGameStage = llGameStage;
    this.tvKana = tvKana;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_start;
      TextView btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_voice_play;
      TextView btVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (btVoicePlay == null) {
        break missingId;
      }

      id = R.id.ll_game_stage;
      FrameLayout llGameStage = ViewBindings.findChildViewById(rootView, id);
      if (llGameStage == null) {
        break missingId;
      }

      id = R.id.tv_kana;
      TextView tvKana = ViewBindings.findChildViewById(rootView, id);
      if (tvKana == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGameBinding((FrameLayout) rootView, back, btStart, btVoicePlay,
          llGameStage, tvKana, tvScore, tvTime, tvTitle);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
