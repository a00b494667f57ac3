/*
 * Binds the dialog_logout layout to a holder with four required children under a ConstraintLayout
 * root: two TextViews btBack and btContinue, an ImageView img and a TextView tvLabel. Both inflate
 * overloads end in bind, which resolves the children in a fixed order and builds the binding only
 * when all four are found.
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

public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btBack;

    @NonNull
    public final TextView btContinue;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvLabel;

    private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBack,
            @NonNull TextView btContinue, @NonNull ImageView img, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btContinue = btContinue;
        this.img = img;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup that returns null stores its id and breaks out of the labeled block, so only
        // the first missing view in the order bt_back, bt_continue, img, tv_label is reported. For
        // example, if both img and tv_label are absent, the error names img.
        missingId: {
            TextView btBack = ViewBindings.findChildViewById(rootView, R.id.bt_back);
            if (btBack == null) {
                id = R.id.bt_back;
                break missingId;
            }
            TextView btContinue = ViewBindings.findChildViewById(rootView, R.id.bt_continue);
            if (btContinue == null) {
                id = R.id.bt_continue;
                break missingId;
            }
            ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }
            TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
            if (tvLabel == null) {
                id = R.id.tv_label;
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // view type fails here with ClassCastException.
            return new DialogLogoutBinding((ConstraintLayout) rootView, btBack, btContinue, img,
                    tvLabel);
        }
        // getResourceName turns the numeric id back into its package:id/name form for the message,
        // for example a name ending in id/bt_continue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
