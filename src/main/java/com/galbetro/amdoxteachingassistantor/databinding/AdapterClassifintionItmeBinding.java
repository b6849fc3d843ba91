/*
 * Binds the adapter_classifintion_itme layout to a typed object. inflate builds the view tree and
 * hands its root to bind, which casts the root to RelativeLayout, finds the tv_classicName child
 * and stores both in final fields.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class AdapterClassifintionItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for it, so the
   * only check is that the root is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvClassicName;

  private AdapterClassifintionItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootview, @NonNull TextView tvClassicName) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.tvClassicName = tvClassicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassifintionItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassifintionItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item view itself rather than the parent, while the
    // parent still supplies layout params. The attach happens on the next lines, and
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_classifintion_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassifintionItmeBinding bind(@NonNull View rootView) {
    RelativeLayout rootview = (RelativeLayout) rootView;

    TextView tvClassicName = ViewBindings.findChildViewById(rootView, R.id.tv_classicName);
    if (tvClassicName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_classicName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterClassifintionItmeBinding((RelativeLayout) rootView, rootview, tvClassicName);
  }
}
