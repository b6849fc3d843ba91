/*
 * Inflates the adapter_classic_opend layout, or wraps an inflated one, and keeps typed references
 * to two ImageViews, a TextView and the RelativeLayout root. bind looks up three children;
 * rootview involves no lookup because it is the root itself. Only when all three lookups succeed
 * does bind call the private constructor. Both inflate overloads go through bind, so they fail the
 * same way when a view is missing.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class AdapterClassicOpendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImagePath;

  @NonNull
  public final ImageView ivImagePlay;

  /**
   * The same object as rootView, exposed publicly under its own field; getRoot() and rootview
   * return one view.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvClassicName;

  private AdapterClassicOpendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImagePath, @NonNull ImageView ivImagePlay,
      @NonNull RelativeLayout rootview, @NonNull TextView tvClassicName) {
    this.rootView = rootView;
    this.ivImagePath = ivImagePath;
    this.ivImagePlay = ivImagePlay;
    this.rootview = rootview;
    this.tvClassicName = tvClassicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassicOpendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassicOpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives the layout root, while parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.adapter_classic_opend, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassicOpendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_image_path;
      ImageView ivImagePath = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePath == null) {
        break missingId;
      }

      id = R.id.iv_image_play;
      ImageView ivImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlay == null) {
        break missingId;
      }

      // The root cast to RelativeLayout, not a lookup, so this step cannot break out. A root of
      // another class throws ClassCastException here, after both image views were found.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_classicName;
      TextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      return new AdapterClassicOpendBinding((RelativeLayout) rootView, ivImagePath, ivImagePlay,
          rootview, tvClassicName);
    }
    // id holds the last looked-up id. If iv_image_play and tv_classicName are both missing, the
    // message names iv_image_play, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
