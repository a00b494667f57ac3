/*
 * Binds the dialog_permission_tips layout to a holder that exposes its ConstraintLayout root and
 * the TextView contentTv. Both inflate overloads route through bind, which either returns a
 * complete binding or throws a NullPointerException naming the missing id.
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

public final class DialogPermissionTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    private DialogPermissionTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
        // Inflation itself always passed false, so the view is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The lookup result is assigned straight to a TextView, so a view with id content_tv
            // of another type fails with ClassCastException rather than with the missing-view
            // error below.
            TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
            if (contentTv == null) {
                id = R.id.content_tv;
                break missingId;
            }
            return new DialogPermissionTipsBinding((ConstraintLayout) rootView, contentTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
