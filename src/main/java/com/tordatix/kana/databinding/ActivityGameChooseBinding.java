/*
 * Binds the activity_game_choose layout, whose root is a LinearLayout, to six TextView fields:
 * back, ll_ear, ll_eye, ll_invite, ll_paihang and ll_shuoming. Both inflate overloads funnel into
 * bind. bind checks the ids in field order and constructs the binding only after every lookup
 * succeeds. Because every field is a TextView, any view carrying one of these ids must be a
 * TextView or a subclass.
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
 * Binding for activity_game_choose: 6 view fields plus the root.
 */
public final class ActivityGameChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView llEar;

  @NonNull
  public final TextView llEye;

  @NonNull
  public final TextView llInvite;

  @NonNull
  public final TextView llPaihang;

  @NonNull
  public final TextView llShuoming;

  private ActivityGameChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView llEar, @NonNull TextView llEye, @NonNull TextView llInvite,
      @NonNull TextView llPaihang, @NonNull TextView llShuoming) {
    this.rootView = rootView;
    this.back = back;
    this.llEar = llEar;
    this.llEye = llEye;
    this.llInvite = llInvite;
    this.llPaihang = llPaihang;
    this.llShuoming = llShuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflation never attaches the view. With attachToParent
    // true, the tree is added exactly once, by addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_game_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameChooseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, while full success
    // returns from inside it, so the code after the block runs only on failure. Example: if
    // ll_invite is absent, back, ll_ear and ll_eye are found, id is left as R.id.ll_invite, and
    // the message names that id.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_ear;
      TextView llEar = ViewBindings.findChildViewById(rootView, id);
      if (llEar == null) {
        break missingId;
      }

      id = R.id.ll_eye;
      TextView llEye = ViewBindings.findChildViewById(rootView, id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      TextView llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_paihang;
      TextView llPaihang = ViewBindings.findChildViewById(rootView, id);
      if (llPaihang == null) {
        break missingId;
      }

      id = R.id.ll_shuoming;
      TextView llShuoming = ViewBindings.findChildViewById(rootView, id);
      if (llShuoming == null) {
        break missingId;
      }

      return new ActivityGameChooseBinding((LinearLayout) rootView, back, llEar, llEye, llInvite,
          llPaihang, llShuoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
