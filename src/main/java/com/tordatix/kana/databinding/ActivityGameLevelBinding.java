/*
 * Holds the back, ll_level1 and ll_level2 text views of activity_game_level, along with its
 * LinearLayout root. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves the three ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binding for activity_game_level: 3 view fields plus the root.
 */
public final class ActivityGameLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because of the cast in bind, the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView llLevel1;

  @NonNull
  public final TextView llLevel2;

  private ActivityGameLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView llLevel1, @NonNull TextView llLevel2) {
    this.rootView = rootView;
    this.back = back;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view is attached at most once, in the branch below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_game_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The level ids are checked after back. If both level views are missing, the exception names
      // ll_level1 only.
      id = R.id.ll_level1;
      TextView llLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_level2;
      TextView llLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      return new ActivityGameLevelBinding((LinearLayout) rootView, back, llLevel1, llLevel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
