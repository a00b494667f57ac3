/*
 * Binds the dialog_loading layout to a typed holder that exposes its root ConstraintLayout and the
 * single ImageView with id img. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up the child and either returns a binding or throws, naming the missing id.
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

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. Passing parent only lets its layout parameters
        // apply to root, and attaching is done by hand below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }
            return new DialogLoadingBinding((ConstraintLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
