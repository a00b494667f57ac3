/*
 * Holds typed references to the views of the dialog_score_result_share layout so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated tree straight to bind. bind looks up each required
 * child by id in a fixed order and builds an instance only when every lookup succeeds. The first
 * id that is absent ends the search and is reported in a NullPointerException. The root must be a
 * ConstraintLayout, because bind casts it without checking.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.SelectableRoundedImageView;

public final class DialogScoreResultShareBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind stores the same object in llParent
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chaoguo;

  @NonNull
  public final MyTextView costTime;

  @NonNull
  public final ImageView devideLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout llMainBotton;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final ConstraintLayout llQr;

  @NonNull
  public final LinearLayout llTvGroup;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout mainLl;

  @NonNull
  public final MyTextView percent;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final MyTextView questionCount;

  @NonNull
  public final MyTextView questionScore;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvDonwload;

  @NonNull
  public final TextView tvKana;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView yonghu;

  /**
   * Private, so instances come only from bind, which passes only views it actually found, so every
   * field is non-null.
   */
  private DialogScoreResultShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chaoguo, @NonNull MyTextView costTime, @NonNull ImageView devideLine,
      @NonNull ImageView icon, @NonNull ImageView imgLight, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llMainBotton, @NonNull ConstraintLayout llParent,
      @NonNull ConstraintLayout llQr, @NonNull LinearLayout llTvGroup,
      @NonNull ConstraintLayout llUser, @NonNull ImageView logo, @NonNull ConstraintLayout mainLl,
      @NonNull MyTextView percent, @NonNull ImageView qr, @NonNull MyTextView questionCount,
      @NonNull MyTextView questionScore, @NonNull SelectableRoundedImageView touxiang,
      @NonNull TextView tvDonwload, @NonNull TextView tvKana, @NonNull TextView tvLabel,
      @NonNull TextView yonghu) {
    this.rootView = rootView;
    this.chaoguo = chaoguo;
    this.costTime = costTime;
    this.devideLine = devideLine;
    this.icon = icon;
    this.imgLight = imgLight;
    this.llMain = llMain;
    this.llMainBotton = llMainBotton;
    this.llParent = llParent;
    this.llQr = llQr;
    this.llTvGroup = llTvGroup;
    this.llUser = llUser;
    this.logo = logo;
    this.mainLl = mainLl;
    this.percent = percent;
    this.qr = qr;
    this.questionCount = questionCount;
    this.questionScore = questionScore;
    this.touxiang = touxiang;
    this.tvDonwload = tvDonwload;
    this.tvKana = tvKana;
    this.tvLabel = tvLabel;
    this.yonghu = yonghu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left detached and has no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root by hand. Passing parent
    // still lets the inflater build layout params from it. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_score_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view is reported only after the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogScoreResultShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      // findChildViewById returns null when no view under the root carries the id. That null
      // breaks out of the labelled block and skips every later lookup.
      id = R.id.chaoguo;
      TextView chaoguo = ViewBindings.findChildViewById(rootView, id);
      if (chaoguo == null) {
        break missingId;
      }

      id = R.id.cost_time;
      MyTextView costTime = ViewBindings.findChildViewById(rootView, id);
      if (costTime == null) {
        break missingId;
      }

      id = R.id.devide_line;
      ImageView devideLine = ViewBindings.findChildViewById(rootView, id);
      if (devideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_main_botton;
      ConstraintLayout llMainBotton = ViewBindings.findChildViewById(rootView, id);
      if (llMainBotton == null) {
        break missingId;
      }

      // Reuses the root instead of searching for an id, so id still holds R.id.ll_main_botton
      // here. A root that is not a ConstraintLayout raises a ClassCastException directly, not the
      // missing-view message.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_qr;
      ConstraintLayout llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_tv_group;
      LinearLayout llTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTvGroup == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_ll;
      ConstraintLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.percent;
      MyTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.question_count;
      MyTextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.question_score;
      MyTextView questionScore = ViewBindings.findChildViewById(rootView, id);
      if (questionScore == null) {
        break missingId;
      }

      id = R.id.touxiang;
      SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_donwload;
      TextView tvDonwload = ViewBindings.findChildViewById(rootView, id);
      if (tvDonwload == null) {
        break missingId;
      }

      id = R.id.tv_kana;
      TextView tvKana = ViewBindings.findChildViewById(rootView, id);
      if (tvKana == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.yonghu;
      TextView yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // field, so rootView and llParent end up as the same object.
      return new DialogScoreResultShareBinding((ConstraintLayout) rootView, chaoguo, costTime,
          devideLine, icon, imgLight, llMain, llMainBotton, llParent, llQr, llTvGroup, llUser, logo,
          mainLl, percent, qr, questionCount, questionScore, touxiang, tvDonwload, tvKana, tvLabel,
          yonghu);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. "Missing
    // required view with ID: com.tordatix.kana:id/qr".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding. The caller gets either a
    // complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
