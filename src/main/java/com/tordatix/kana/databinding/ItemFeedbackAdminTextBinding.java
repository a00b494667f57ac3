/*
 * Binds the R.layout.item_feedback_admin_text layout to typed fields. The inflate overloads load
 * the layout and hand its top view to bind. bind resolves the touxiang, tv_content and tv_date
 * children and constructs the binding only if every one is present. The binding holds only these
 * final view references, and getRoot supplies the top view for display.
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

public final class ItemFeedbackAdminTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView touxiang;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ItemFeedbackAdminTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView touxiang, @NonNull TextView tvContent,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.touxiang = touxiang;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAdminTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no container layout params and
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAdminTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout rather than the parent, which bind
    // relies on. The parent only provides layout params. Setting attachToParent true with a null
    // parent fails at the addView call.
    View root = inflater.inflate(R.layout.item_feedback_admin_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAdminTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the last id tried.
    missingId: {
      id = R.id.touxiang;
      SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Constructor arguments are positional, so their order must match the constructor signature.
      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ItemFeedbackAdminTextBinding((ConstraintLayout) rootView, touxiang, tvContent,
          tvDate);
    }
    // Example: if touxiang and tv_content resolve but tv_date does not, id holds R.id.tv_date and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
