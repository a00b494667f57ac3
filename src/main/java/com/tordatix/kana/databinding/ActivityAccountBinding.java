/*
 * Binds the activity_account layout, seven views under a LinearLayout root, to typed fields. The
 * three-argument inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind finds the seven children one by one and constructs the binding only when all of them
 * are present; otherwise it throws naming the first missing id.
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
 * Binding for activity_account: 7 view fields plus the root.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView btExit;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imgTouxiang;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTouxiang;

  @NonNull
  public final TextView tvNikename;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView btExit, @NonNull TextView btnCancel, @NonNull ImageView imgTouxiang,
      @NonNull LinearLayout llName, @NonNull LinearLayout llTouxiang,
      @NonNull TextView tvNikename) {
    this.rootView = rootView;
    this.back = back;
    this.btExit = btExit;
    this.btnCancel = btnCancel;
    this.imgTouxiang = imgTouxiang;
    this.llName = llName;
    this.llTouxiang = llTouxiang;
    this.tvNikename = tvNikename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; attaching is done
    // separately below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which view was missing.
    int id;
    missingId: {
      // If ll_name were absent, back through img_touxiang would be found, id would then hold
      // R.id.ll_name, and the loop of checks would break there without trying tv_nikename.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_exit;
      TextView btExit = ViewBindings.findChildViewById(rootView, id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_touxiang;
      ImageView imgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // llName and llTouxiang are looked up as LinearLayouts, so those ids must belong to
      // LinearLayouts in the layout.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_touxiang;
      LinearLayout llTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (llTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_nikename;
      TextView tvNikename = ViewBindings.findChildViewById(rootView, id);
      if (tvNikename == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityAccountBinding((LinearLayout) rootView, back, btExit, btnCancel,
          imgTouxiang, llName, llTouxiang, tvNikename);
    }
    // Converts the failing id to its resource name for the message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
