/*
 * Wraps the R.layout.dialog_auth layout in an object whose eleven public fields point at its
 * required child views. These are found once in bind and never reassigned. Both inflate overloads
 * build the view tree and then call bind, which can also be used alone on a tree inflated
 * elsewhere. The lookups run in a fixed order, and the first view not found ends the search with a
 * NullPointerException naming its id, so a partly filled binding is never returned.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final TextView cancelOk;

  /**
   * Typed as plain View, so the lookup for R.id.choose accepts any view class at that id.
   */
  @NonNull
  public final View choose;

  @NonNull
  public final TextView gotoP;

  @NonNull
  public final TextView gotoUser;

  @NonNull
  public final TextView ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ScrollView privacyContent;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvPrivacyDetail;

  /**
   * Private, and called only from bind with views that bind has already checked to be non-null.
   */
  private DialogAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btOk,
      @NonNull TextView cancelOk, @NonNull View choose, @NonNull TextView gotoP,
      @NonNull TextView gotoUser, @NonNull TextView ll4, @NonNull LinearLayout ll5,
      @NonNull ConstraintLayout llMain, @NonNull ScrollView privacyContent,
      @NonNull TextView titleTv, @NonNull TextView tvPrivacyDetail) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.cancelOk = cancelOk;
    this.choose = choose;
    this.gotoP = gotoP;
    this.gotoUser = gotoUser;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llMain = llMain;
    this.privacyContent = privacyContent;
    this.titleTv = titleTv;
    this.tvPrivacyDetail = tvPrivacyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root is returned
    // detached and without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the container, while attachToRoot
    // stays false so that inflate returns the layout's own root, which bind needs; the root is
    // then added manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code after it with id
    // still set, instead of nesting the checks.
    missingId: {
      id = R.id.bt_ok;
      // The target type is checked on assignment, so a view of a different class at R.id.bt_ok
      // throws ClassCastException before the null check.
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cancel_ok;
      TextView cancelOk = ViewBindings.findChildViewById(rootView, id);
      if (cancelOk == null) {
        break missingId;
      }

      id = R.id.choose;
      View choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.goto_p;
      TextView gotoP = ViewBindings.findChildViewById(rootView, id);
      if (gotoP == null) {
        break missingId;
      }

      id = R.id.goto_user;
      TextView gotoUser = ViewBindings.findChildViewById(rootView, id);
      if (gotoUser == null) {
        break missingId;
      }

      id = R.id.ll_4;
      TextView ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      ScrollView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_privacy_detail;
      TextView tvPrivacyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDetail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their views; the root is cast here, so a
      // root that is not a ConstraintLayout fails with ClassCastException.
      return new DialogAuthBinding((ConstraintLayout) rootView, btOk, cancelOk, choose, gotoP,
          gotoUser, ll4, ll5, llMain, privacyContent, titleTv, tvPrivacyDetail);
    }
    // Names only the first missing view, for example package:id/title_tv if every lookup before
    // title_tv succeeded and it did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
