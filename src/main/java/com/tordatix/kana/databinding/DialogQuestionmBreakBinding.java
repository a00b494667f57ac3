/*
 * Binds the dialog_questionm_break layout to a holder with ImageViews closeIcon and icon,
 * TextViews goon, quite and tv, and llParent, which is the root ConstraintLayout itself. inflate
 * creates the view tree and hands it to bind. bind resolves the five child ids in order and either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogQuestionmBreakBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView goon;

    @NonNull
    public final ImageView icon;

    /**
     * Holds the root view, identical to what getRoot returns, not a separate child.
     */
    @NonNull
    public final ConstraintLayout llParent;

    @NonNull
    public final TextView quite;

    @NonNull
    public final TextView tv;

    private DialogQuestionmBreakBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull TextView goon, @NonNull ImageView icon,
            @NonNull ConstraintLayout llParent, @NonNull TextView quite, @NonNull TextView tv) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.goon = goon;
        this.icon = icon;
        this.llParent = llParent;
        this.quite = quite;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuestionmBreakBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root receives no layout parameters from a container, and
        // the caller places the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuestionmBreakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_questionm_break, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuestionmBreakBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block stands in for a chain of returns. Every null lookup sets id and breaks,
        // so control reaches the throw below with exactly one id set, while the normal path
        // returns from inside the block.
        missingId: {
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
            if (closeIcon == null) {
                id = R.id.close_icon;
                break missingId;
            }
            TextView goon = ViewBindings.findChildViewById(rootView, R.id.goon);
            if (goon == null) {
                id = R.id.goon;
                break missingId;
            }
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            // Taken from the root before the quite lookup, so this assignment can never cause the
            // missing-view error.
            ConstraintLayout llParent = (ConstraintLayout) rootView;
            TextView quite = ViewBindings.findChildViewById(rootView, R.id.quite);
            if (quite == null) {
                id = R.id.quite;
                break missingId;
            }
            TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
            if (tv == null) {
                id = R.id.tv;
                break missingId;
            }
            return new DialogQuestionmBreakBinding((ConstraintLayout) rootView, closeIcon, goon,
                    icon, llParent, quite, tv);
        }
        // For a missing goon, for example, the message reads "Missing required view with ID: "
        // followed by the resource name ending in id/goon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
