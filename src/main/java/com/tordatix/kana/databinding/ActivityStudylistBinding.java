/*
 * Gives typed access to the activity_studylist layout: a FrameLayout root, back, llGuid, llReady,
 * 32 numbered llLine TextViews, 32 llStarLine LinearLayouts, four llStep ConstraintLayouts, 32
 * lockLine views and a ScrollView. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every id in a fixed order and either returns a binding with all fields set
 * or throws. The fields are final and assigned once by the private constructor, so bind is the
 * only way to get an instance. Fields, parameters and lookups all follow the names sorted as text,
 * so llLine10 comes before llLine2.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for activity_studylist: 104 view fields plus the root.
 */
public final class ActivityStudylistBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot. The view handed to bind must really be a
   * FrameLayout, or the cast throws ClassCastException before any binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is set once from a lookup that succeeded in bind, so it is
   * never null on a binding that was built.
   */
  @NonNull
  public final TextView back;

  /**
   * Looked up second, right after back, because ll_guid sorts before every ll_line name. Like
   * back, it is a single TextView outside the numbered groups.
   */
  @NonNull
  public final TextView llGuid;

  /**
   * First of 32 numbered TextViews, llLine1 to llLine32. They are declared in text order, so
   * llLine10 through llLine19 come after llLine1 and before llLine2.
   */
  @NonNull
  public final TextView llLine1;

  @NonNull
  public final TextView llLine10;

  @NonNull
  public final TextView llLine11;

  @NonNull
  public final TextView llLine12;

  @NonNull
  public final TextView llLine13;

  @NonNull
  public final TextView llLine14;

  @NonNull
  public final TextView llLine15;

  @NonNull
  public final TextView llLine16;

  @NonNull
  public final TextView llLine17;

  @NonNull
  public final TextView llLine18;

  @NonNull
  public final TextView llLine19;

  @NonNull
  public final TextView llLine2;

  @NonNull
  public final TextView llLine20;

  @NonNull
  public final TextView llLine21;

  @NonNull
  public final TextView llLine22;

  @NonNull
  public final TextView llLine23;

  @NonNull
  public final TextView llLine24;

  @NonNull
  public final TextView llLine25;

  @NonNull
  public final TextView llLine26;

  @NonNull
  public final TextView llLine27;

  @NonNull
  public final TextView llLine28;

  @NonNull
  public final TextView llLine29;

  @NonNull
  public final TextView llLine3;

  @NonNull
  public final TextView llLine30;

  @NonNull
  public final TextView llLine31;

  @NonNull
  public final TextView llLine32;

  @NonNull
  public final TextView llLine4;

  @NonNull
  public final TextView llLine5;

  @NonNull
  public final TextView llLine6;

  @NonNull
  public final TextView llLine7;

  @NonNull
  public final TextView llLine8;

  @NonNull
  public final TextView llLine9;

  /**
   * ll_ready sorts between ll_line9 and ll_star_line1, so its lookup runs after all 32 line
   * lookups and before any star line.
   */
  @NonNull
  public final TextView llReady;

  /**
   * First of 32 LinearLayouts numbered with the same suffixes 1 to 32 as the llLine group and
   * ordered the same way, so llStarLine9 is the last of them.
   */
  @NonNull
  public final LinearLayout llStarLine1;

  @NonNull
  public final LinearLayout llStarLine10;

  @NonNull
  public final LinearLayout llStarLine11;

  @NonNull
  public final LinearLayout llStarLine12;

  @NonNull
  public final LinearLayout llStarLine13;

  @NonNull
  public final LinearLayout llStarLine14;

  @NonNull
  public final LinearLayout llStarLine15;

  @NonNull
  public final LinearLayout llStarLine16;

  @NonNull
  public final LinearLayout llStarLine17;

  @NonNull
  public final LinearLayout llStarLine18;

  @NonNull
  public final LinearLayout llStarLine19;

  @NonNull
  public final LinearLayout llStarLine2;

  @NonNull
  public final LinearLayout llStarLine20;

  @NonNull
  public final LinearLayout llStarLine21;

  @NonNull
  public final LinearLayout llStarLine22;

  @NonNull
  public final LinearLayout llStarLine23;

  @NonNull
  public final LinearLayout llStarLine24;

  @NonNull
  public final LinearLayout llStarLine25;

  @NonNull
  public final LinearLayout llStarLine26;

  @NonNull
  public final LinearLayout llStarLine27;

  @NonNull
  public final LinearLayout llStarLine28;

  @NonNull
  public final LinearLayout llStarLine29;

  @NonNull
  public final LinearLayout llStarLine3;

  @NonNull
  public final LinearLayout llStarLine30;

  @NonNull
  public final LinearLayout llStarLine31;

  @NonNull
  public final LinearLayout llStarLine32;

  @NonNull
  public final LinearLayout llStarLine4;

  @NonNull
  public final LinearLayout llStarLine5;

  @NonNull
  public final LinearLayout llStarLine6;

  @NonNull
  public final LinearLayout llStarLine7;

  @NonNull
  public final LinearLayout llStarLine8;

  @NonNull
  public final LinearLayout llStarLine9;

  /**
   * Four ConstraintLayouts, llStep1 to llStep4. With single-digit suffixes, their text order and
   * numeric order agree.
   */
  @NonNull
  public final ConstraintLayout llStep1;

  @NonNull
  public final ConstraintLayout llStep2;

  @NonNull
  public final ConstraintLayout llStep3;

  @NonNull
  public final ConstraintLayout llStep4;

  /**
   * These 32 fields are typed as plain View, so bind accepts any view class for these ids, unlike
   * the typed groups above.
   */
  @NonNull
  public final View lockLine1;

  @NonNull
  public final View lockLine10;

  @NonNull
  public final View lockLine11;

  @NonNull
  public final View lockLine12;

  @NonNull
  public final View lockLine13;

  @NonNull
  public final View lockLine14;

  @NonNull
  public final View lockLine15;

  @NonNull
  public final View lockLine16;

  @NonNull
  public final View lockLine17;

  @NonNull
  public final View lockLine18;

  @NonNull
  public final View lockLine19;

  @NonNull
  public final View lockLine2;

  @NonNull
  public final View lockLine20;

  @NonNull
  public final View lockLine21;

  @NonNull
  public final View lockLine22;

  @NonNull
  public final View lockLine23;

  @NonNull
  public final View lockLine24;

  @NonNull
  public final View lockLine25;

  @NonNull
  public final View lockLine26;

  @NonNull
  public final View lockLine27;

  @NonNull
  public final View lockLine28;

  @NonNull
  public final View lockLine29;

  @NonNull
  public final View lockLine3;

  @NonNull
  public final View lockLine30;

  @NonNull
  public final View lockLine31;

  @NonNull
  public final View lockLine32;

  @NonNull
  public final View lockLine4;

  @NonNull
  public final View lockLine5;

  @NonNull
  public final View lockLine6;

  @NonNull
  public final View lockLine7;

  @NonNull
  public final View lockLine8;

  @NonNull
  public final View lockLine9;

  /**
   * The last field and the last lookup, because scroll sorts after every lock_line name.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Called only from bind, after all 104 lookups have succeeded, and it relies on bind for the
   * non-null rule instead of checking. Arguments are positional and many share a type. Swapping
   * two of the same type, say llLine2 and llLine20, would still compile but would bind the wrong
   * views.
   */
  private ActivityStudylistBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
      @NonNull TextView llGuid, @NonNull TextView llLine1, @NonNull TextView llLine10,
      @NonNull TextView llLine11, @NonNull TextView llLine12, @NonNull TextView llLine13,
      @NonNull TextView llLine14, @NonNull TextView llLine15, @NonNull TextView llLine16,
      @NonNull TextView llLine17, @NonNull TextView llLine18, @NonNull TextView llLine19,
      @NonNull TextView llLine2, @NonNull TextView llLine20, @NonNull TextView llLine21,
      @NonNull TextView llLine22, @NonNull TextView llLine23, @NonNull TextView llLine24,
      @NonNull TextView llLine25, @NonNull TextView llLine26, @NonNull TextView llLine27,
      @NonNull TextView llLine28, @NonNull TextView llLine29, @NonNull TextView llLine3,
      @NonNull TextView llLine30, @NonNull TextView llLine31, @NonNull TextView llLine32,
      @NonNull TextView llLine4, @NonNull TextView llLine5, @NonNull TextView llLine6,
      @NonNull TextView llLine7, @NonNull TextView llLine8, @NonNull TextView llLine9,
      @NonNull TextView llReady, @NonNull LinearLayout llStarLine1,
      @NonNull LinearLayout llStarLine10, @NonNull LinearLayout llStarLine11,
      @NonNull LinearLayout llStarLine12, @NonNull LinearLayout llStarLine13,
      @NonNull LinearLayout llStarLine14, @NonNull LinearLayout llStarLine15,
      @NonNull LinearLayout llStarLine16, @NonNull LinearLayout llStarLine17,
      @NonNull LinearLayout llStarLine18, @NonNull LinearLayout llStarLine19,
      @NonNull LinearLayout llStarLine2, @NonNull LinearLayout llStarLine20,
      @NonNull LinearLayout llStarLine21, @NonNull LinearLayout llStarLine22,
      @NonNull LinearLayout llStarLine23, @NonNull LinearLayout llStarLine24,
      @NonNull LinearLayout llStarLine25, @NonNull LinearLayout llStarLine26,
      @NonNull LinearLayout llStarLine27, @NonNull LinearLayout llStarLine28,
      @NonNull LinearLayout llStarLine29, @NonNull LinearLayout llStarLine3,
      @NonNull LinearLayout llStarLine30, @NonNull LinearLayout llStarLine31,
      @NonNull LinearLayout llStarLine32, @NonNull LinearLayout llStarLine4,
      @NonNull LinearLayout llStarLine5, @NonNull LinearLayout llStarLine6,
      @NonNull LinearLayout llStarLine7, @NonNull LinearLayout llStarLine8,
      @NonNull LinearLayout llStarLine9, @NonNull ConstraintLayout llStep1,
      @NonNull ConstraintLayout llStep2, @NonNull ConstraintLayout llStep3,
      @NonNull ConstraintLayout llStep4, @NonNull View lockLine1, @NonNull View lockLine10,
      @NonNull View lockLine11, @NonNull View lockLine12, @NonNull View lockLine13,
      @NonNull View lockLine14, @NonNull View lockLine15, @NonNull View lockLine16,
      @NonNull View lockLine17, @NonNull View lockLine18, @NonNull View lockLine19,
      @NonNull View lockLine2, @NonNull View lockLine20, @NonNull View lockLine21,
      @NonNull View lockLine22, @NonNull View lockLine23, @NonNull View lockLine24,
      @NonNull View lockLine25, @NonNull View lockLine26, @NonNull View lockLine27,
      @NonNull View lockLine28, @NonNull View lockLine29, @NonNull View lockLine3,
      @NonNull View lockLine30, @NonNull View lockLine31, @NonNull View lockLine32,
      @NonNull View lockLine4, @NonNull View lockLine5, @NonNull View lockLine6,
      @NonNull View lockLine7, @NonNull View lockLine8, @NonNull View lockLine9,
      @NonNull ScrollView scroll) {
    // Each parameter is stored as is in the field of the same name. The binding therefore holds
    // the very view objects bind found in the tree.
    this.rootView = rootView;
    this.back = back;
    this.llGuid = llGuid;
    this.llLine1 = llLine1;
    this.llLine10 = llLine10;
    this.llLine11 = llLine11;
    this.llLine12 = llLine12;
    this.llLine13 = llLine13;
    this.llLine14 = llLine14;
    this.llLine15 = llLine15;
    this.llLine16 = llLine16;
    this.llLine17 = llLine17;
    this.llLine18 = llLine18;
    this.llLine19 = llLine19;
    this.llLine2 = llLine2;
    this.llLine20 = llLine20;
    this.llLine21 = llLine21;
    this.llLine22 = llLine22;
    this.llLine23 = llLine23;
    this.llLine24 = llLine24;
    this.llLine25 = llLine25;
    this.llLine26 = llLine26;
    this.llLine27 = llLine27;
    this.llLine28 = llLine28;
    this.llLine29 = llLine29;
    this.llLine3 = llLine3;
    this.llLine30 = llLine30;
    this.llLine31 = llLine31;
    this.llLine32 = llLine32;
    this.llLine4 = llLine4;
    this.llLine5 = llLine5;
    this.llLine6 = llLine6;
    this.llLine7 = llLine7;
    this.llLine8 = llLine8;
    this.llLine9 = llLine9;
    this.llReady = llReady;
    this.llStarLine1 = llStarLine1;
    this.llStarLine10 = llStarLine10;
    this.llStarLine11 = llStarLine11;
    this.llStarLine12 = llStarLine12;
    this.llStarLine13 = llStarLine13;
    this.llStarLine14 = llStarLine14;
    this.llStarLine15 = llStarLine15;
    this.llStarLine16 = llStarLine16;
    this.llStarLine17 = llStarLine17;
    this.llStarLine18 = llStarLine18;
    this.llStarLine19 = llStarLine19;
    this.llStarLine2 = llStarLine2;
    this.llStarLine20 = llStarLine20;
    this.llStarLine21 = llStarLine21;
    this.llStarLine22 = llStarLine22;
    this.llStarLine23 = llStarLine23;
    this.llStarLine24 = llStarLine24;
    this.llStarLine25 = llStarLine25;
    this.llStarLine26 = llStarLine26;
    this.llStarLine27 = llStarLine27;
    this.llStarLine28 = llStarLine28;
    this.llStarLine29 = llStarLine29;
    this.llStarLine3 = llStarLine3;
    this.llStarLine30 = llStarLine30;
    this.llStarLine31 = llStarLine31;
    this.llStarLine32 = llStarLine32;
    this.llStarLine4 = llStarLine4;
    this.llStarLine5 = llStarLine5;
    this.llStarLine6 = llStarLine6;
    this.llStarLine7 = llStarLine7;
    this.llStarLine8 = llStarLine8;
    this.llStarLine9 = llStarLine9;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llStep4 = llStep4;
    this.lockLine1 = lockLine1;
    this.lockLine10 = lockLine10;
    this.lockLine11 = lockLine11;
    this.lockLine12 = lockLine12;
    this.lockLine13 = lockLine13;
    this.lockLine14 = lockLine14;
    this.lockLine15 = lockLine15;
    this.lockLine16 = lockLine16;
    this.lockLine17 = lockLine17;
    this.lockLine18 = lockLine18;
    this.lockLine19 = lockLine19;
    this.lockLine2 = lockLine2;
    this.lockLine20 = lockLine20;
    this.lockLine21 = lockLine21;
    this.lockLine22 = lockLine22;
    this.lockLine23 = lockLine23;
    this.lockLine24 = lockLine24;
    this.lockLine25 = lockLine25;
    this.lockLine26 = lockLine26;
    this.lockLine27 = lockLine27;
    this.lockLine28 = lockLine28;
    this.lockLine29 = lockLine29;
    this.lockLine3 = lockLine3;
    this.lockLine30 = lockLine30;
    this.lockLine31 = lockLine31;
    this.lockLine32 = lockLine32;
    this.lockLine4 = lockLine4;
    this.lockLine5 = lockLine5;
    this.lockLine6 = lockLine6;
    this.lockLine7 = lockLine7;
    this.lockLine8 = lockLine8;
    this.lockLine9 = lockLine9;
    // After this assignment, rootView and all 104 public fields refer to views in the one tree
    // passed to bind.
    this.scroll = scroll;
  }

  /**
   * Declares FrameLayout rather than View as the return type, narrowing the ViewBinding method so
   * callers get the concrete root class without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, the inflater has no
   * parent to take layout params from for the root.
   */
  @NonNull
  public static ActivityStudylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below instead. If the inflater
    // attached, it would return the parent rather than the inflated root, and bind would then cast
    // and search the parent.
    View root = inflater.inflate(R.layout.activity_studylist, parent, false);
    // A true attachToParent needs a non-null parent. With null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the 104 ids in turn under rootView. Any lookup that returns null breaks out
   * of the labelled block, and the code after the block turns that id into an exception. The
   * constructor runs only once every lookup has succeeded, so a half-built binding is never
   * returned.
   */
  @NonNull
  public static ActivityStudylistBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the last id tried when a break leaves the
    // block. It is reassigned before each lookup.
    int id;
    // break missingId skips the remaining lookups and the return and lands on the throw after the
    // block. Falling out of the block normally cannot happen, because the block ends in a return.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its result is a generic type assigned to TextView, so a view with this id of another
      // class throws ClassCastException here rather than taking the null path.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // ll_guid is checked before the ll_line ids because g sorts before l. Renaming ids in the
      // layout changes this order, and with it which missing id gets reported first.
      id = R.id.ll_guid;
      TextView llGuid = ViewBindings.findChildViewById(rootView, id);
      if (llGuid == null) {
        break missingId;
      }

      // The llLine lookups run in text order: 1, 10 to 19, 2, 20 to 29, 3, 30 to 32, then 4 to 9.
      // If both ll_line2 and ll_line10 were absent, the exception would name ll_line10, since it
      // is tried first.
      id = R.id.ll_line1;
      TextView llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line10;
      TextView llLine10 = ViewBindings.findChildViewById(rootView, id);
      if (llLine10 == null) {
        break missingId;
      }

      id = R.id.ll_line11;
      TextView llLine11 = ViewBindings.findChildViewById(rootView, id);
      if (llLine11 == null) {
        break missingId;
      }

      id = R.id.ll_line12;
      TextView llLine12 = ViewBindings.findChildViewById(rootView, id);
      if (llLine12 == null) {
        break missingId;
      }

      id = R.id.ll_line13;
      TextView llLine13 = ViewBindings.findChildViewById(rootView, id);
      if (llLine13 == null) {
        break missingId;
      }

      id = R.id.ll_line14;
      TextView llLine14 = ViewBindings.findChildViewById(rootView, id);
      if (llLine14 == null) {
        break missingId;
      }

      id = R.id.ll_line15;
      TextView llLine15 = ViewBindings.findChildViewById(rootView, id);
      if (llLine15 == null) {
        break missingId;
      }

      id = R.id.ll_line16;
      TextView llLine16 = ViewBindings.findChildViewById(rootView, id);
      if (llLine16 == null) {
        break missingId;
      }

      id = R.id.ll_line17;
      TextView llLine17 = ViewBindings.findChildViewById(rootView, id);
      if (llLine17 == null) {
        break missingId;
      }

      id = R.id.ll_line18;
      TextView llLine18 = ViewBindings.findChildViewById(rootView, id);
      if (llLine18 == null) {
        break missingId;
      }

      id = R.id.ll_line19;
      TextView llLine19 = ViewBindings.findChildViewById(rootView, id);
      if (llLine19 == null) {
        break missingId;
      }

      // ll_line2 is tried only after ll_line19. A layout missing only ll_line2 therefore passes
      // eleven line lookups (1 and 10 to 19) before failing here.
      id = R.id.ll_line2;
      TextView llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_line20;
      TextView llLine20 = ViewBindings.findChildViewById(rootView, id);
      if (llLine20 == null) {
        break missingId;
      }

      id = R.id.ll_line21;
      TextView llLine21 = ViewBindings.findChildViewById(rootView, id);
      if (llLine21 == null) {
        break missingId;
      }

      id = R.id.ll_line22;
      TextView llLine22 = ViewBindings.findChildViewById(rootView, id);
      if (llLine22 == null) {
        break missingId;
      }

      id = R.id.ll_line23;
      TextView llLine23 = ViewBindings.findChildViewById(rootView, id);
      if (llLine23 == null) {
        break missingId;
      }

      id = R.id.ll_line24;
      TextView llLine24 = ViewBindings.findChildViewById(rootView, id);
      if (llLine24 == null) {
        break missingId;
      }

      id = R.id.ll_line25;
      TextView llLine25 = ViewBindings.findChildViewById(rootView, id);
      if (llLine25 == null) {
        break missingId;
      }

      id = R.id.ll_line26;
      TextView llLine26 = ViewBindings.findChildViewById(rootView, id);
      if (llLine26 == null) {
        break missingId;
      }

      id = R.id.ll_line27;
      TextView llLine27 = ViewBindings.findChildViewById(rootView, id);
      if (llLine27 == null) {
        break missingId;
      }

      id = R.id.ll_line28;
      TextView llLine28 = ViewBindings.findChildViewById(rootView, id);
      if (llLine28 == null) {
        break missingId;
      }

      id = R.id.ll_line29;
      TextView llLine29 = ViewBindings.findChildViewById(rootView, id);
      if (llLine29 == null) {
        break missingId;
      }

      id = R.id.ll_line3;
      TextView llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.ll_line30;
      TextView llLine30 = ViewBindings.findChildViewById(rootView, id);
      if (llLine30 == null) {
        break missingId;
      }

      id = R.id.ll_line31;
      TextView llLine31 = ViewBindings.findChildViewById(rootView, id);
      if (llLine31 == null) {
        break missingId;
      }

      // ll_line32 is the last two-digit name in the group. ll_line4 to ll_line9 follow it, and
      // ll_line9 closes the 32 line lookups.
      id = R.id.ll_line32;
      TextView llLine32 = ViewBindings.findChildViewById(rootView, id);
      if (llLine32 == null) {
        break missingId;
      }

      id = R.id.ll_line4;
      TextView llLine4 = ViewBindings.findChildViewById(rootView, id);
      if (llLine4 == null) {
        break missingId;
      }

      id = R.id.ll_line5;
      TextView llLine5 = ViewBindings.findChildViewById(rootView, id);
      if (llLine5 == null) {
        break missingId;
      }

      id = R.id.ll_line6;
      TextView llLine6 = ViewBindings.findChildViewById(rootView, id);
      if (llLine6 == null) {
        break missingId;
      }

      id = R.id.ll_line7;
      TextView llLine7 = ViewBindings.findChildViewById(rootView, id);
      if (llLine7 == null) {
        break missingId;
      }

      id = R.id.ll_line8;
      TextView llLine8 = ViewBindings.findChildViewById(rootView, id);
      if (llLine8 == null) {
        break missingId;
      }

      id = R.id.ll_line9;
      TextView llLine9 = ViewBindings.findChildViewById(rootView, id);
      if (llLine9 == null) {
        break missingId;
      }

      id = R.id.ll_ready;
      TextView llReady = ViewBindings.findChildViewById(rootView, id);
      if (llReady == null) {
        break missingId;
      }

      // The star lines must be LinearLayouts, so the implicit cast applies with that class. A view
      // with this id that is not a LinearLayout throws ClassCastException rather than counting as
      // missing.
      id = R.id.ll_star_line1;
      LinearLayout llStarLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine1 == null) {
        break missingId;
      }

      id = R.id.ll_star_line10;
      LinearLayout llStarLine10 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine10 == null) {
        break missingId;
      }

      id = R.id.ll_star_line11;
      LinearLayout llStarLine11 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine11 == null) {
        break missingId;
      }

      id = R.id.ll_star_line12;
      LinearLayout llStarLine12 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine12 == null) {
        break missingId;
      }

      id = R.id.ll_star_line13;
      LinearLayout llStarLine13 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine13 == null) {
        break missingId;
      }

      id = R.id.ll_star_line14;
      LinearLayout llStarLine14 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine14 == null) {
        break missingId;
      }

      id = R.id.ll_star_line15;
      LinearLayout llStarLine15 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine15 == null) {
        break missingId;
      }

      id = R.id.ll_star_line16;
      LinearLayout llStarLine16 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine16 == null) {
        break missingId;
      }

      id = R.id.ll_star_line17;
      LinearLayout llStarLine17 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine17 == null) {
        break missingId;
      }

      id = R.id.ll_star_line18;
      LinearLayout llStarLine18 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine18 == null) {
        break missingId;
      }

      id = R.id.ll_star_line19;
      LinearLayout llStarLine19 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine19 == null) {
        break missingId;
      }

      id = R.id.ll_star_line2;
      LinearLayout llStarLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine2 == null) {
        break missingId;
      }

      id = R.id.ll_star_line20;
      LinearLayout llStarLine20 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine20 == null) {
        break missingId;
      }

      id = R.id.ll_star_line21;
      LinearLayout llStarLine21 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine21 == null) {
        break missingId;
      }

      id = R.id.ll_star_line22;
      LinearLayout llStarLine22 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine22 == null) {
        break missingId;
      }

      id = R.id.ll_star_line23;
      LinearLayout llStarLine23 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine23 == null) {
        break missingId;
      }

      id = R.id.ll_star_line24;
      LinearLayout llStarLine24 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine24 == null) {
        break missingId;
      }

      id = R.id.ll_star_line25;
      LinearLayout llStarLine25 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine25 == null) {
        break missingId;
      }

      id = R.id.ll_star_line26;
      LinearLayout llStarLine26 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine26 == null) {
        break missingId;
      }

      id = R.id.ll_star_line27;
      LinearLayout llStarLine27 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine27 == null) {
        break missingId;
      }

      id = R.id.ll_star_line28;
      LinearLayout llStarLine28 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine28 == null) {
        break missingId;
      }

      id = R.id.ll_star_line29;
      LinearLayout llStarLine29 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine29 == null) {
        break missingId;
      }

      id = R.id.ll_star_line3;
      LinearLayout llStarLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine3 == null) {
        break missingId;
      }

      id = R.id.ll_star_line30;
      LinearLayout llStarLine30 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine30 == null) {
        break missingId;
      }

      id = R.id.ll_star_line31;
      LinearLayout llStarLine31 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine31 == null) {
        break missingId;
      }

      // As with the lines, ll_star_line32 comes before ll_star_line4, and ll_star_line9 is the
      // last star lookup.
      id = R.id.ll_star_line32;
      LinearLayout llStarLine32 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine32 == null) {
        break missingId;
      }

      id = R.id.ll_star_line4;
      LinearLayout llStarLine4 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine4 == null) {
        break missingId;
      }

      id = R.id.ll_star_line5;
      LinearLayout llStarLine5 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine5 == null) {
        break missingId;
      }

      id = R.id.ll_star_line6;
      LinearLayout llStarLine6 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine6 == null) {
        break missingId;
      }

      id = R.id.ll_star_line7;
      LinearLayout llStarLine7 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine7 == null) {
        break missingId;
      }

      id = R.id.ll_star_line8;
      LinearLayout llStarLine8 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine8 == null) {
        break missingId;
      }

      id = R.id.ll_star_line9;
      LinearLayout llStarLine9 = ViewBindings.findChildViewById(rootView, id);
      if (llStarLine9 == null) {
        break missingId;
      }

      // The four step lookups need a ConstraintLayout. Another layout class under these ids would
      // fail the implicit cast rather than the null check.
      id = R.id.ll_step1;
      ConstraintLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      ConstraintLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step3;
      ConstraintLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.ll_step4;
      ConstraintLayout llStep4 = ViewBindings.findChildViewById(rootView, id);
      if (llStep4 == null) {
        break missingId;
      }

      // By this point 71 views have been found: back, ll_guid, 32 lines, ll_ready, 32 star lines
      // and 4 steps. The lock_line lookups need only a View, so any view class with these ids is
      // accepted, and only an absent view ends the bind.
      id = R.id.lock_line1;
      View lockLine1 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine1 == null) {
        break missingId;
      }

      id = R.id.lock_line10;
      View lockLine10 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine10 == null) {
        break missingId;
      }

      id = R.id.lock_line11;
      View lockLine11 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine11 == null) {
        break missingId;
      }

      id = R.id.lock_line12;
      View lockLine12 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine12 == null) {
        break missingId;
      }

      id = R.id.lock_line13;
      View lockLine13 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine13 == null) {
        break missingId;
      }

      id = R.id.lock_line14;
      View lockLine14 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine14 == null) {
        break missingId;
      }

      id = R.id.lock_line15;
      View lockLine15 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine15 == null) {
        break missingId;
      }

      id = R.id.lock_line16;
      View lockLine16 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine16 == null) {
        break missingId;
      }

      id = R.id.lock_line17;
      View lockLine17 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine17 == null) {
        break missingId;
      }

      id = R.id.lock_line18;
      View lockLine18 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine18 == null) {
        break missingId;
      }

      id = R.id.lock_line19;
      View lockLine19 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine19 == null) {
        break missingId;
      }

      id = R.id.lock_line2;
      View lockLine2 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine2 == null) {
        break missingId;
      }

      id = R.id.lock_line20;
      View lockLine20 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine20 == null) {
        break missingId;
      }

      id = R.id.lock_line21;
      View lockLine21 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine21 == null) {
        break missingId;
      }

      id = R.id.lock_line22;
      View lockLine22 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine22 == null) {
        break missingId;
      }

      id = R.id.lock_line23;
      View lockLine23 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine23 == null) {
        break missingId;
      }

      id = R.id.lock_line24;
      View lockLine24 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine24 == null) {
        break missingId;
      }

      id = R.id.lock_line25;
      View lockLine25 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine25 == null) {
        break missingId;
      }

      id = R.id.lock_line26;
      View lockLine26 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine26 == null) {
        break missingId;
      }

      id = R.id.lock_line27;
      View lockLine27 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine27 == null) {
        break missingId;
      }

      id = R.id.lock_line28;
      View lockLine28 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine28 == null) {
        break missingId;
      }

      id = R.id.lock_line29;
      View lockLine29 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine29 == null) {
        break missingId;
      }

      id = R.id.lock_line3;
      View lockLine3 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine3 == null) {
        break missingId;
      }

      id = R.id.lock_line30;
      View lockLine30 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine30 == null) {
        break missingId;
      }

      id = R.id.lock_line31;
      View lockLine31 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine31 == null) {
        break missingId;
      }

      id = R.id.lock_line32;
      View lockLine32 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine32 == null) {
        break missingId;
      }

      id = R.id.lock_line4;
      View lockLine4 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine4 == null) {
        break missingId;
      }

      id = R.id.lock_line5;
      View lockLine5 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine5 == null) {
        break missingId;
      }

      id = R.id.lock_line6;
      View lockLine6 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine6 == null) {
        break missingId;
      }

      id = R.id.lock_line7;
      View lockLine7 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine7 == null) {
        break missingId;
      }

      id = R.id.lock_line8;
      View lockLine8 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine8 == null) {
        break missingId;
      }

      id = R.id.lock_line9;
      View lockLine9 = ViewBindings.findChildViewById(rootView, id);
      if (lockLine9 == null) {
        break missingId;
      }

      // This is the final lookup. Once it succeeds, every local is non-null and control reaches
      // the constructor call.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The rootView cast is the last check,
      // so a root that is not a FrameLayout throws ClassCastException even when all 104 views were
      // found.
      return new ActivityStudylistBinding((FrameLayout) rootView, back, llGuid, llLine1, llLine10,
          llLine11, llLine12, llLine13, llLine14, llLine15, llLine16, llLine17, llLine18, llLine19,
          llLine2, llLine20, llLine21, llLine22, llLine23, llLine24, llLine25, llLine26, llLine27,
          llLine28, llLine29, llLine3, llLine30, llLine31, llLine32, llLine4, llLine5, llLine6,
          llLine7, llLine8, llLine9, llReady, llStarLine1, llStarLine10, llStarLine11, llStarLine12,
          llStarLine13, llStarLine14, llStarLine15, llStarLine16, llStarLine17, llStarLine18,
          llStarLine19, llStarLine2, llStarLine20, llStarLine21, llStarLine22, llStarLine23,
          llStarLine24, llStarLine25, llStarLine26, llStarLine27, llStarLine28, llStarLine29,
          llStarLine3, llStarLine30, llStarLine31, llStarLine32, llStarLine4, llStarLine5,
          llStarLine6, llStarLine7, llStarLine8, llStarLine9, llStep1, llStep2, llStep3, llStep4,
          lockLine1, lockLine10, lockLine11, lockLine12, lockLine13, lockLine14, lockLine15,
          lockLine16, lockLine17, lockLine18, lockLine19, lockLine2, lockLine20, lockLine21,
          lockLine22, lockLine23, lockLine24, lockLine25, lockLine26, lockLine27, lockLine28,
          lockLine29, lockLine3, lockLine30, lockLine31, lockLine32, lockLine4, lockLine5,
          lockLine6, lockLine7, lockLine8, lockLine9, scroll);
    }
    // getResourceName turns the failed id into its full name in the form package:type/entry. If
    // the id had no resource entry, this call would itself throw Resources.NotFoundException
    // before the line below runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException, so code catching that type also catches a
    // missing view. The message ends with the resource name from the line above, for example the
    // lock_line5 entry if that view was the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
