/*
 * Gives typed access to the draw_item layout. inflate builds the tree, and bind finds two
 * ImageViews, drawView and iv, by id and keeps them with the RelativeLayout root. bind throws
 * NullPointerException naming the first missing id, or ClassCastException if the root is not a
 * RelativeLayout.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class DrawItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawView;

  @NonNull
  public final ImageView iv;

  private DrawItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.drawView = drawView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only supplies layout
    // parameters until the explicit add below.
    View root = inflater.inflate(R.layout.draw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // drawView is looked up before iv, so if both are missing the error names drawView.
    missingId: {
      id = R.id.drawView;
      ImageView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new DrawItemBinding((RelativeLayout) rootView, drawView, iv);
    }
    // id is the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
