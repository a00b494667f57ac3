/*
 * Wraps one inflated fragment_kana_detail3 layout, whose root is a ScrollView, and exposes its
 * content, title and lianyilianList children as typed fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind checks the three IDs in order and builds the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;

/**
 * Binding for fragment_kana_detail3: 3 view fields plus the root.
 */
public final class FragmentKanaDetail3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView lianyilianList;

  @NonNull
  public final TextView title;

  private FragmentKanaDetail3Binding(@NonNull ScrollView rootView, @NonNull TextView content,
      @NonNull RecyclerView lianyilianList, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.lianyilianList = lianyilianList;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated ScrollView itself, which bind needs. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_kana_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaDetail3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on that ID. For example, a layout missing both
    // content and title reports content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lianyilian_list;
      RecyclerView lianyilianList = ViewBindings.findChildViewById(rootView, id);
      if (lianyilianList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when all three
      // children were found.
      return new FragmentKanaDetail3Binding((ScrollView) rootView, content, lianyilianList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
