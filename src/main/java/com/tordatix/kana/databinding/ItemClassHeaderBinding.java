/*
 * Binds item_class_header: nine views under a ConstraintLayout root, namely a
 * SelectableRoundedImageView, six TextViews and two nested ConstraintLayouts. inflate builds the
 * tree, and bind looks up the nine ids in a fixed order, throwing a NullPointerException that
 * names the first absent one, so every field of a returned binding is non-null. The binding stores
 * only references and sets no text or images itself.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.SelectableRoundedImageView;

public final class ItemClassHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView bg;

  @NonNull
  public final TextView dailyCh;

  @NonNull
  public final TextView dailyJp;

  @NonNull
  public final TextView dailyLabel;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonthYear;

  /**
   * Lookup searches all descendants of the root, so it does not matter which of llDate or
   * llHeaderMain the TextViews sit inside.
   */
  @NonNull
  public final ConstraintLayout llDate;

  @NonNull
  public final ConstraintLayout llHeaderMain;

  @NonNull
  public final TextView recentLabel;

  private ItemClassHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView bg, @NonNull TextView dailyCh,
      @NonNull TextView dailyJp, @NonNull TextView dailyLabel, @NonNull TextView dateDay,
      @NonNull TextView dateMonthYear, @NonNull ConstraintLayout llDate,
      @NonNull ConstraintLayout llHeaderMain, @NonNull TextView recentLabel) {
    this.rootView = rootView;
    this.bg = bg;
    this.dailyCh = dailyCh;
    this.dailyJp = dailyJp;
    this.dailyLabel = dailyLabel;
    this.dateDay = dateDay;
    this.dateMonthYear = dateMonthYear;
    this.llDate = llDate;
    this.llHeaderMain = llHeaderMain;
    this.recentLabel = recentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params, then attached afterwards only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // The lookups run in alphabetical order of id: bg, daily_ch, daily_jp, daily_label, date_day,
    // date_month_year, ll_date, ll_header_main, recent_label. That order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.bg;
      SelectableRoundedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.daily_ch;
      TextView dailyCh = ViewBindings.findChildViewById(rootView, id);
      if (dailyCh == null) {
        break missingId;
      }

      id = R.id.daily_jp;
      TextView dailyJp = ViewBindings.findChildViewById(rootView, id);
      if (dailyJp == null) {
        break missingId;
      }

      id = R.id.daily_label;
      TextView dailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyLabel == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      // Example: if date_day and date_month_year are both missing, id stops at R.id.date_day and
      // only that name appears in the message.
      id = R.id.date_month_year;
      TextView dateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthYear == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ConstraintLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_header_main;
      ConstraintLayout llHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMain == null) {
        break missingId;
      }

      id = R.id.recent_label;
      TextView recentLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentLabel == null) {
        break missingId;
      }

      // The root cast happens only after the nine lookups succeed, and the root must be a
      // ConstraintLayout for it to pass.
      return new ItemClassHeaderBinding((ConstraintLayout) rootView, bg, dailyCh, dailyJp,
          dailyLabel, dateDay, dateMonthYear, llDate, llHeaderMain, recentLabel);
    }
    // getResourceName gives the id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
