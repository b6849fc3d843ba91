/*
 * Binds the adapter_feedback layout, which holds two image views, iv_del and iv_picker, inside a
 * RelativeLayout root. inflate creates and optionally attaches the tree, then bind looks up both
 * children. bind either returns a binding whose fields are all non-null or throws naming the first
 * missing id.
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

public final class AdapterFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPicker;

  @NonNull
  public final RelativeLayout rootview;

  private AdapterFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPicker, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPicker = ivPicker;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With false, the inflater returns the item view,
    // and the manual addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if that view is missing.
    int id;
    // Lookups run in the order iv_del, then iv_picker. If iv_del is missing, id stays R.id.iv_del,
    // iv_picker is never searched, and the exception names iv_del even if both are absent.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_picker;
      ImageView ivPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivPicker == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new AdapterFeedbackBinding((RelativeLayout) rootView, ivDel, ivPicker, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
