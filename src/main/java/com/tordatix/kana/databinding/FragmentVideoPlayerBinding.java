/*
 * Holds typed references to three views of fragment_video_player under a ConstraintLayout root:
 * two ImageViews and a PlayerView from the ExoPlayer UI library. inflate builds the tree and hands
 * it to bind, which looks up each id and throws on the first one missing, so a returned binding
 * always has all three.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tordatix.kana.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btFull;

  /**
   * The layout must declare com.google.android.exoplayer2.ui.PlayerView under this id; a view of
   * another class fails with ClassCastException in bind.
   */
  @NonNull
  public final PlayerView playerView;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btFull, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btFull = btFull;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params, then attached by hand
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_full;
      ImageView btFull = ViewBindings.findChildViewById(rootView, id);
      if (btFull == null) {
        break missingId;
      }

      // This id is looked up last, so if both bt_full and playerView are absent, only bt_full is
      // reported.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, btBack, btFull,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
