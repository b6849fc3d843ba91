/*
 * Inflates the adapter_classic_title layout, or wraps an inflated one, and keeps the
 * RelativeLayout root and one TextView found under tv_classicName. The inflate overloads pass the
 * root to bind. bind casts the root, looks up the single child and then builds the binding. The
 * public rootview field and getRoot() refer to the same object.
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

public final class AdapterClassicTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvClassicName;

  private AdapterClassicTitleBinding(@NonNull RelativeLayout rootView,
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
  public static AdapterClassicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_classic_title, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassicTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_classicName is checked.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_classicName;
      TextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      return new AdapterClassicTitleBinding((RelativeLayout) rootView, rootview, tvClassicName);
    }
    // id is assigned only once, so the only name this message can carry is tv_classicName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
