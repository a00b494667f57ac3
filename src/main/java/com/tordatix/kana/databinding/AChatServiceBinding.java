/*
 * Binds the a_chat_service layout to typed view fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and passes all of them to the private
 * constructor. The fields are final and set once, so a binding always describes one inflated tree.
 * If any child is absent, bind throws instead of returning a partial binding.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.tordatix.kana.R;
import com.tordatix.kana.view.CircleImageView;

/**
 * Binding for a_chat_service: 10 view fields plus the root.
 */
public final class AChatServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvServiceMsgLabel;

  @NonNull
  public final View vPoint;

  /**
   * Private: instances come only from bind, after every view has been found, so none of the fields
   * is null.
   */
  private AChatServiceBinding(@NonNull FrameLayout rootView, @NonNull TextView btSend,
      @NonNull EditText editInput, @NonNull TextView ivBack, @NonNull CircleImageView ivHeader,
      @NonNull PhotoView photoView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNick,
      @NonNull TextView tvServiceMsgLabel, @NonNull View vPoint) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.editInput = editInput;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.tvNick = tvNick;
    this.tvServiceMsgLabel = tvServiceMsgLabel;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand when asked; the parent still
    // supplies layout params, and bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.a_chat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AChatServiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks straight to the error path below and skips the
    // constructor.
    missingId: {
      id = R.id.bt_send;
      // Searches the root's descendants; the root view itself is not matched.
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_service_msg_label;
      TextView tvServiceMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMsgLabel == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new AChatServiceBinding((FrameLayout) rootView, btSend, editInput, ivBack, ivHeader,
          photoView, recyclerView, swipe, tvNick, tvServiceMsgLabel, vPoint);
    }
    // Turns the id into its full resource name, one ending in id/tv_nick for example, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
