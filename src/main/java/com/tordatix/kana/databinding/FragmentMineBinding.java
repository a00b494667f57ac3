/*
 * Holds typed references to the views of the fragment_mine layout so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id in a fixed order and builds the binding only when every one is present. The
 * first absent id stops the search, and a NullPointerException names it by resource name. Every
 * field is final, so a binding never changes after bind returns.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for fragment_mine: 14 view fields plus the root.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView jlptDownBt;

  @NonNull
  public final TextView llAbout;

  @NonNull
  public final LinearLayout llAdvert;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llChatCount;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final TextView llCollection;

  @NonNull
  public final TextView llFeedback;

  @NonNull
  public final TextView llShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView touxiang;

  @NonNull
  public final TextView tvCache;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor just stores them.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView chatTv,
      @NonNull TextView edit, @NonNull TextView jlptDownBt, @NonNull TextView llAbout,
      @NonNull LinearLayout llAdvert, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llChatCount, @NonNull LinearLayout llClear,
      @NonNull TextView llCollection, @NonNull TextView llFeedback, @NonNull TextView llShare,
      @NonNull TextView name, @NonNull ImageView touxiang, @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.chatTv = chatTv;
    this.edit = edit;
    this.jlptDownBt = jlptDownBt;
    this.llAbout = llAbout;
    this.llAdvert = llAdvert;
    this.llChat = llChat;
    this.llChatCount = llChatCount;
    this.llClear = llClear;
    this.llCollection = llCollection;
    this.llFeedback = llFeedback;
    this.llShare = llShare;
    this.name = name;
    this.touxiang = touxiang;
    this.tvCache = tvCache;
  }

  /**
   * Returns the exact view passed to bind; every public field lies inside its subtree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies layout params; attaching is done
    // by addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not just one from inflate; rootView itself
   * must be a ScrollView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Labeled block: any absent view breaks out to the error code after it, and reaching the
    // return means every lookup succeeded. For example, if chat_tv is found but edit is not, id
    // ends as R.id.edit and the message names that resource.
    missingId: {
      id = R.id.chat_tv;
      TextView chatTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTv == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.jlpt_down_bt;
      TextView jlptDownBt = ViewBindings.findChildViewById(rootView, id);
      if (jlptDownBt == null) {
        break missingId;
      }

      id = R.id.ll_about;
      TextView llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_advert;
      LinearLayout llAdvert = ViewBindings.findChildViewById(rootView, id);
      if (llAdvert == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_chat_count;
      LinearLayout llChatCount = ViewBindings.findChildViewById(rootView, id);
      if (llChatCount == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      TextView llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      TextView llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_share;
      TextView llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.touxiang;
      ImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type fails after all children were
      // already found.
      return new FragmentMineBinding((ScrollView) rootView, chatTv, edit, jlptDownBt, llAbout,
          llAdvert, llChat, llChatCount, llClear, llCollection, llFeedback, llShare, name, touxiang,
          tvCache);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
