/*
 * Wraps the fragment_game_stage layout, which holds 36 bound views in four groups of nine numbered
 * 1 to 9: ImageViews baozha1 to baozha9 and chuizi1 to chuizi9, ConstraintLayouts dishu1 to
 * dishu9, and TextViews lianji1 to lianji9. inflate builds the tree, and bind finds all 36 under
 * the LinearLayout root by ID and passes them to the private constructor. Callers then reach them
 * through public final fields and reach the root through getRoot. Lookups run group by group in
 * field order and stop at the first absent ID, which bind reports in a NullPointerException, so no
 * binding is made unless all 36 are found.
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

/**
 * Binding for fragment_game_stage: 36 view fields plus the root.
 */
public final class FragmentGameStageBinding implements ViewBinding {
  /**
   * Private and final; bind sets it to the inflated root cast to LinearLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * baozha1 to baozha9 are bound from IDs of the same names and are the first nine lookups in
   * bind, so a missing one here stops bind before any later group is searched.
   */
  @NonNull
  public final ImageView baozha1;

  @NonNull
  public final ImageView baozha2;

  @NonNull
  public final ImageView baozha3;

  @NonNull
  public final ImageView baozha4;

  @NonNull
  public final ImageView baozha5;

  @NonNull
  public final ImageView baozha6;

  @NonNull
  public final ImageView baozha7;

  @NonNull
  public final ImageView baozha8;

  @NonNull
  public final ImageView baozha9;

  /**
   * chuizi1 to chuizi9 are also ImageViews and are looked up tenth to eighteenth, right after
   * baozha9.
   */
  @NonNull
  public final ImageView chuizi1;

  @NonNull
  public final ImageView chuizi2;

  @NonNull
  public final ImageView chuizi3;

  @NonNull
  public final ImageView chuizi4;

  @NonNull
  public final ImageView chuizi5;

  @NonNull
  public final ImageView chuizi6;

  @NonNull
  public final ImageView chuizi7;

  @NonNull
  public final ImageView chuizi8;

  @NonNull
  public final ImageView chuizi9;

  /**
   * dishu1 to dishu9 are the only ConstraintLayout fields and the reason for the androidx
   * ConstraintLayout import; they are lookups 19 to 27.
   */
  @NonNull
  public final ConstraintLayout dishu1;

  @NonNull
  public final ConstraintLayout dishu2;

  @NonNull
  public final ConstraintLayout dishu3;

  @NonNull
  public final ConstraintLayout dishu4;

  @NonNull
  public final ConstraintLayout dishu5;

  @NonNull
  public final ConstraintLayout dishu6;

  @NonNull
  public final ConstraintLayout dishu7;

  @NonNull
  public final ConstraintLayout dishu8;

  @NonNull
  public final ConstraintLayout dishu9;

  /**
   * lianji1 to lianji9 are TextViews and the last nine lookups, 28 to 36, so bind has already
   * found the other 27 views before it checks any of them.
   */
  @NonNull
  public final TextView lianji1;

  @NonNull
  public final TextView lianji2;

  @NonNull
  public final TextView lianji3;

  @NonNull
  public final TextView lianji4;

  @NonNull
  public final TextView lianji5;

  @NonNull
  public final TextView lianji6;

  @NonNull
  public final TextView lianji7;

  @NonNull
  public final TextView lianji8;

  @NonNull
  public final TextView lianji9;

  /**
   * Private, so instances come only from bind. The 37 parameters follow field order, and each
   * group repeats one type nine times, so swapping two arguments within a group would still
   * compile while pointing the fields at the wrong views.
   */
  private FragmentGameStageBinding(@NonNull LinearLayout rootView, @NonNull ImageView baozha1,
      @NonNull ImageView baozha2, @NonNull ImageView baozha3, @NonNull ImageView baozha4,
      @NonNull ImageView baozha5, @NonNull ImageView baozha6, @NonNull ImageView baozha7,
      @NonNull ImageView baozha8, @NonNull ImageView baozha9, @NonNull ImageView chuizi1,
      @NonNull ImageView chuizi2, @NonNull ImageView chuizi3, @NonNull ImageView chuizi4,
      @NonNull ImageView chuizi5, @NonNull ImageView chuizi6, @NonNull ImageView chuizi7,
      @NonNull ImageView chuizi8, @NonNull ImageView chuizi9, @NonNull ConstraintLayout dishu1,
      @NonNull ConstraintLayout dishu2, @NonNull ConstraintLayout dishu3,
      @NonNull ConstraintLayout dishu4, @NonNull ConstraintLayout dishu5,
      @NonNull ConstraintLayout dishu6, @NonNull ConstraintLayout dishu7,
      @NonNull ConstraintLayout dishu8, @NonNull ConstraintLayout dishu9, @NonNull TextView lianji1,
      @NonNull TextView lianji2, @NonNull TextView lianji3, @NonNull TextView lianji4,
      @NonNull TextView lianji5, @NonNull TextView lianji6, @NonNull TextView lianji7,
      @NonNull TextView lianji8, @NonNull TextView lianji9) {
    this.rootView = rootView;
    this.baozha1 = baozha1;
    this.baozha2 = baozha2;
    this.baozha3 = baozha3;
    this.baozha4 = baozha4;
    this.baozha5 = baozha5;
    this.baozha6 = baozha6;
    this.baozha7 = baozha7;
    this.baozha8 = baozha8;
    this.baozha9 = baozha9;
    this.chuizi1 = chuizi1;
    this.chuizi2 = chuizi2;
    this.chuizi3 = chuizi3;
    this.chuizi4 = chuizi4;
    this.chuizi5 = chuizi5;
    this.chuizi6 = chuizi6;
    this.chuizi7 = chuizi7;
    this.chuizi8 = chuizi8;
    this.chuizi9 = chuizi9;
    this.dishu1 = dishu1;
    this.dishu2 = dishu2;
    this.dishu3 = dishu3;
    this.dishu4 = dishu4;
    this.dishu5 = dishu5;
    this.dishu6 = dishu6;
    this.dishu7 = dishu7;
    this.dishu8 = dishu8;
    this.dishu9 = dishu9;
    this.lianji1 = lianji1;
    this.lianji2 = lianji2;
    this.lianji3 = lianji3;
    this.lianji4 = lianji4;
    this.lianji5 = lianji5;
    this.lianji6 = lianji6;
    this.lianji7 = lianji7;
    this.lianji8 = lianji8;
    this.lianji9 = lianji9;
  }

  /**
   * Returns the same LinearLayout on each call; all 36 field views lie under it, since bind found
   * them by searching below this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the parent's layout parameters for the root without adding
    // it, so the attach decision rests on the flag alone.
    View root = inflater.inflate(R.layout.fragment_game_stage, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as it is a LinearLayout
   * containing all 36 IDs.
   */
  @NonNull
  public static FragmentGameStageBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any of the 36 null checks jump to the shared error code below without a
    // flag. For example, if dishu4 is absent, baozha1 to baozha9, chuizi1 to chuizi9 and dishu1 to
    // dishu3 are found (21 views), id is left at R.id.dishu4, and the remaining 14 lookups never
    // run.
    missingId: {
      id = R.id.baozha1;
      // findChildViewById returns null when the root is not a ViewGroup, so such a root ends here
      // with a NullPointerException naming baozha1 rather than with a ClassCastException.
      ImageView baozha1 = ViewBindings.findChildViewById(rootView, id);
      if (baozha1 == null) {
        break missingId;
      }

      id = R.id.baozha2;
      ImageView baozha2 = ViewBindings.findChildViewById(rootView, id);
      if (baozha2 == null) {
        break missingId;
      }

      id = R.id.baozha3;
      ImageView baozha3 = ViewBindings.findChildViewById(rootView, id);
      if (baozha3 == null) {
        break missingId;
      }

      id = R.id.baozha4;
      ImageView baozha4 = ViewBindings.findChildViewById(rootView, id);
      if (baozha4 == null) {
        break missingId;
      }

      id = R.id.baozha5;
      ImageView baozha5 = ViewBindings.findChildViewById(rootView, id);
      if (baozha5 == null) {
        break missingId;
      }

      id = R.id.baozha6;
      ImageView baozha6 = ViewBindings.findChildViewById(rootView, id);
      if (baozha6 == null) {
        break missingId;
      }

      id = R.id.baozha7;
      ImageView baozha7 = ViewBindings.findChildViewById(rootView, id);
      if (baozha7 == null) {
        break missingId;
      }

      id = R.id.baozha8;
      ImageView baozha8 = ViewBindings.findChildViewById(rootView, id);
      if (baozha8 == null) {
        break missingId;
      }

      id = R.id.baozha9;
      ImageView baozha9 = ViewBindings.findChildViewById(rootView, id);
      if (baozha9 == null) {
        break missingId;
      }

      id = R.id.chuizi1;
      // The found view is cast to ImageView on assignment. If the layout gives chuizi1 to a view
      // of another type, bind throws ClassCastException here instead of reporting a missing ID.
      ImageView chuizi1 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi1 == null) {
        break missingId;
      }

      id = R.id.chuizi2;
      ImageView chuizi2 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi2 == null) {
        break missingId;
      }

      id = R.id.chuizi3;
      ImageView chuizi3 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi3 == null) {
        break missingId;
      }

      id = R.id.chuizi4;
      ImageView chuizi4 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi4 == null) {
        break missingId;
      }

      id = R.id.chuizi5;
      ImageView chuizi5 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi5 == null) {
        break missingId;
      }

      id = R.id.chuizi6;
      ImageView chuizi6 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi6 == null) {
        break missingId;
      }

      id = R.id.chuizi7;
      ImageView chuizi7 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi7 == null) {
        break missingId;
      }

      id = R.id.chuizi8;
      ImageView chuizi8 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi8 == null) {
        break missingId;
      }

      id = R.id.chuizi9;
      ImageView chuizi9 = ViewBindings.findChildViewById(rootView, id);
      if (chuizi9 == null) {
        break missingId;
      }

      id = R.id.dishu1;
      // From here the lookups are cast to ConstraintLayout; the first of these nine is the 19th
      // lookup overall.
      ConstraintLayout dishu1 = ViewBindings.findChildViewById(rootView, id);
      if (dishu1 == null) {
        break missingId;
      }

      id = R.id.dishu2;
      ConstraintLayout dishu2 = ViewBindings.findChildViewById(rootView, id);
      if (dishu2 == null) {
        break missingId;
      }

      id = R.id.dishu3;
      ConstraintLayout dishu3 = ViewBindings.findChildViewById(rootView, id);
      if (dishu3 == null) {
        break missingId;
      }

      id = R.id.dishu4;
      ConstraintLayout dishu4 = ViewBindings.findChildViewById(rootView, id);
      if (dishu4 == null) {
        break missingId;
      }

      id = R.id.dishu5;
      ConstraintLayout dishu5 = ViewBindings.findChildViewById(rootView, id);
      if (dishu5 == null) {
        break missingId;
      }

      id = R.id.dishu6;
      ConstraintLayout dishu6 = ViewBindings.findChildViewById(rootView, id);
      if (dishu6 == null) {
        break missingId;
      }

      id = R.id.dishu7;
      ConstraintLayout dishu7 = ViewBindings.findChildViewById(rootView, id);
      if (dishu7 == null) {
        break missingId;
      }

      id = R.id.dishu8;
      ConstraintLayout dishu8 = ViewBindings.findChildViewById(rootView, id);
      if (dishu8 == null) {
        break missingId;
      }

      id = R.id.dishu9;
      ConstraintLayout dishu9 = ViewBindings.findChildViewById(rootView, id);
      if (dishu9 == null) {
        break missingId;
      }

      id = R.id.lianji1;
      // lianji1 is the 28th lookup; reaching it means all ImageView and ConstraintLayout fields
      // were found.
      TextView lianji1 = ViewBindings.findChildViewById(rootView, id);
      if (lianji1 == null) {
        break missingId;
      }

      id = R.id.lianji2;
      TextView lianji2 = ViewBindings.findChildViewById(rootView, id);
      if (lianji2 == null) {
        break missingId;
      }

      id = R.id.lianji3;
      TextView lianji3 = ViewBindings.findChildViewById(rootView, id);
      if (lianji3 == null) {
        break missingId;
      }

      id = R.id.lianji4;
      TextView lianji4 = ViewBindings.findChildViewById(rootView, id);
      if (lianji4 == null) {
        break missingId;
      }

      id = R.id.lianji5;
      TextView lianji5 = ViewBindings.findChildViewById(rootView, id);
      if (lianji5 == null) {
        break missingId;
      }

      id = R.id.lianji6;
      TextView lianji6 = ViewBindings.findChildViewById(rootView, id);
      if (lianji6 == null) {
        break missingId;
      }

      id = R.id.lianji7;
      TextView lianji7 = ViewBindings.findChildViewById(rootView, id);
      if (lianji7 == null) {
        break missingId;
      }

      id = R.id.lianji8;
      TextView lianji8 = ViewBindings.findChildViewById(rootView, id);
      if (lianji8 == null) {
        break missingId;
      }

      id = R.id.lianji9;
      // The 36th and last check. If only lianji9 is absent, bind has found 35 views and still
      // throws, so no partial binding is ever returned.
      TextView lianji9 = ViewBindings.findChildViewById(rootView, id);
      if (lianji9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, so a
      // ViewGroup root of another type that holds all 36 IDs passes every lookup and then throws
      // ClassCastException.
      return new FragmentGameStageBinding((LinearLayout) rootView, baozha1, baozha2, baozha3,
          baozha4, baozha5, baozha6, baozha7, baozha8, baozha9, chuizi1, chuizi2, chuizi3, chuizi4,
          chuizi5, chuizi6, chuizi7, chuizi8, chuizi9, dishu1, dishu2, dishu3, dishu4, dishu5,
          dishu6, dishu7, dishu8, dishu9, lianji1, lianji2, lianji3, lianji4, lianji5, lianji6,
          lianji7, lianji8, lianji9);
    }
    // getResourceName gives the package:type/entry form of id; in the dishu4 case above, the name
    // ends in id/dishu4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
