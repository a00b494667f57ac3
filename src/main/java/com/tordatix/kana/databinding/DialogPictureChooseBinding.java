/*
 * Binds the dialog_picture_choose layout to a holder of three TextViews (album, camera,
 * cancelAction), two plain Views line1 and line2, and the root ConstraintLayout. The root is
 * exposed twice: through getRoot and through the field parent. Both inflate overloads feed bind,
 * which checks the five children in order and throws on the first one that is absent.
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

public final class DialogPictureChooseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView album;

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView cancelAction;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Always the same object as rootView, since bind assigns the cast root here rather than
     * looking up a child.
     */
    @NonNull
    public final ConstraintLayout parent;

    private DialogPictureChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView album,
            @NonNull TextView camera, @NonNull TextView cancelAction, @NonNull View line1,
            @NonNull View line2, @NonNull ConstraintLayout parent) {
        this.rootView = rootView;
        this.album = album;
        this.camera = camera;
        this.cancelAction = cancelAction;
        this.line1 = line1;
        this.line2 = line2;
        this.parent = parent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and attached manually afterward, so parent, when given,
        // only supplies layout parameters during inflation.
        View root = inflater.inflate(R.layout.dialog_picture_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPictureChooseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            TextView album = ViewBindings.findChildViewById(rootView, R.id.album);
            if (album == null) {
                id = R.id.album;
                break missingId;
            }
            TextView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
            if (camera == null) {
                id = R.id.camera;
                break missingId;
            }
            TextView cancelAction = ViewBindings.findChildViewById(rootView, R.id.cancel_action);
            if (cancelAction == null) {
                id = R.id.cancel_action;
                break missingId;
            }
            // line1 and line2 are typed only as View, so any view class with these ids satisfies
            // the lookup.
            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 == null) {
                id = R.id.line1;
                break missingId;
            }
            View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
            if (line2 == null) {
                id = R.id.line2;
                break missingId;
            }
            // parent needs no null check because it is the root itself, not a searched child.
            ConstraintLayout parent = (ConstraintLayout) rootView;
            return new DialogPictureChooseBinding((ConstraintLayout) rootView, album, camera,
                    cancelAction, line1, line2, parent);
        }
        // Reached only through a break. id then holds the first of album, camera, cancel_action,
        // line1 and line2 that was missing; for example, it is camera when album exists but camera
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
