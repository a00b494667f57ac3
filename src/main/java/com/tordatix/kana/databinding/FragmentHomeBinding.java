/*
 * Gives typed access to the views of the home screen layout, so callers do not look up each view
 * by id themselves. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root to bind directly. bind looks up
 * fourteen child views in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws and names the first missing id. Every field is final and set once in the
 * private constructor, so one binding always refers to the views of a single inflated layout.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.PieChartLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's root
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView darkbg;

  @NonNull
  public final Button gotoList;

  @NonNull
  public final TextView labelAoyin;

  @NonNull
  public final TextView labelQingyin;

  @NonNull
  public final TextView labelZhuoyin;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ImageView montain;

  @NonNull
  public final ImageView montainTop;

  @NonNull
  public final PieChartLayout pieChartView;

  @NonNull
  public final MyTextView progressLabel;

  @NonNull
  public final TextView progressTextLabel;

  @NonNull
  public final ImageView sanjiao;

  @NonNull
  public final TextView ttopBar;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null before calling here.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView darkbg,
      @NonNull Button gotoList, @NonNull TextView labelAoyin, @NonNull TextView labelQingyin,
      @NonNull TextView labelZhuoyin, @NonNull ImageView lightImg,
      @NonNull LinearLayout llProgress, @NonNull ImageView montain, @NonNull ImageView montainTop,
      @NonNull PieChartLayout pieChartView, @NonNull MyTextView progressLabel,
      @NonNull TextView progressTextLabel, @NonNull ImageView sanjiao, @NonNull TextView ttopBar) {
    this.rootView = rootView;
    this.darkbg = darkbg;
    this.gotoList = gotoList;
    this.labelAoyin = labelAoyin;
    this.labelQingyin = labelQingyin;
    this.labelZhuoyin = labelZhuoyin;
    this.lightImg = lightImg;
    this.llProgress = llProgress;
    this.montain = montain;
    this.montainTop = montainTop;
    this.pieChartView = pieChartView;
    this.progressLabel = progressLabel;
    this.progressTextLabel = progressTextLabel;
    this.sanjiao = sanjiao;
    this.ttopBar = ttopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a container are not applied and the new
    // root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is the view bind needs. When attachToParent is true the root is added by
    // hand, and parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id that failed,
    // which skips the constructor. Code after the block runs only on failure, because the success
    // path returns from inside it. For example, if the first three lookups succeed and
    // label_qingyin is missing, id ends as R.id.label_qingyin.
    missingId: {
      id = R.id.darkbg;
      ImageView darkbg = ViewBindings.findChildViewById(rootView, id);
      if (darkbg == null) {
        break missingId;
      }

      id = R.id.gotoList;
      Button gotoList = ViewBindings.findChildViewById(rootView, id);
      if (gotoList == null) {
        break missingId;
      }

      id = R.id.label_aoyin;
      TextView labelAoyin = ViewBindings.findChildViewById(rootView, id);
      if (labelAoyin == null) {
        break missingId;
      }

      id = R.id.label_qingyin;
      TextView labelQingyin = ViewBindings.findChildViewById(rootView, id);
      if (labelQingyin == null) {
        break missingId;
      }

      id = R.id.label_zhuoyin;
      TextView labelZhuoyin = ViewBindings.findChildViewById(rootView, id);
      if (labelZhuoyin == null) {
        break missingId;
      }

      id = R.id.light_img;
      ImageView lightImg = ViewBindings.findChildViewById(rootView, id);
      if (lightImg == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.montain;
      ImageView montain = ViewBindings.findChildViewById(rootView, id);
      if (montain == null) {
        break missingId;
      }

      id = R.id.montain_top;
      ImageView montainTop = ViewBindings.findChildViewById(rootView, id);
      if (montainTop == null) {
        break missingId;
      }

      id = R.id.pieChartView;
      PieChartLayout pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      MyTextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progressTextLabel;
      TextView progressTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressTextLabel == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
      if (sanjiao == null) {
        break missingId;
      }

      id = R.id.ttopBar;
      TextView ttopBar = ViewBindings.findChildViewById(rootView, id);
      if (ttopBar == null) {
        break missingId;
      }

      // The cast is made only after all fourteen lookups succeed, and it throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, darkbg, gotoList, labelAoyin,
          labelQingyin, labelZhuoyin, lightImg, llProgress, montain, montainTop, pieChartView,
          progressLabel, progressTextLabel, sanjiao, ttopBar);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
