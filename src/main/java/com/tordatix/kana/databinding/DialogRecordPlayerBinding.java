/*
 * Binds the dialog_record_player layout to a holder that exposes two ImageViews, closeIcon and
 * recordPlayerBt, plus llParent, the root ConstraintLayout. Both inflate overloads return through
 * bind, which looks up the two children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

public final class DialogRecordPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Same object as rootView; bind takes it from the cast root rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout llParent;

    @NonNull
    public final ImageView recordPlayerBt;

    private DialogRecordPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull ConstraintLayout llParent,
            @NonNull ImageView recordPlayerBt) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.llParent = llParent;
        this.recordPlayerBt = recordPlayerBt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_record_player, parent, false);
        if (attachToParent) {
            // Attaching here instead of inside LayoutInflater.inflate keeps a single add. A null
            // parent with attachToParent true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // closeIcon is checked first, so if both children are absent the reported id is
            // close_icon.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
            if (closeIcon == null) {
                id = R.id.close_icon;
                break missingId;
            }
            ConstraintLayout llParent = (ConstraintLayout) rootView;
            ImageView recordPlayerBt = ViewBindings.findChildViewById(rootView, R.id.record_player_bt);
            if (recordPlayerBt == null) {
                id = R.id.record_player_bt;
                break missingId;
            }
            // rootView is cast again here. Both this cast and the llParent cast above throw
            // ClassCastException if the root is not a ConstraintLayout, and the earlier cast fails
            // before record_player_bt is even looked up.
            return new DialogRecordPlayerBinding((ConstraintLayout) rootView, closeIcon, llParent,
                    recordPlayerBt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
