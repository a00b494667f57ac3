/*
 * Wraps the activity_game_introduce layout, exposing its LinearLayout root through getRoot and a
 * single TextView, back. inflate inflates the layout and passes the root to bind, which requires
 * back to exist among the root's descendants.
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
 * Binding for activity_game_introduce: 1 view fields plus the root.
 */
public final class ActivityGameIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  private ActivityGameIntroduceBinding(@NonNull LinearLayout rootView, @NonNull TextView back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing back view still throws even though the tree has
    // already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Reached only when back was found. The root itself is never searched, so an id placed on
      // the root does not satisfy the lookup.
      return new ActivityGameIntroduceBinding((LinearLayout) rootView, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
