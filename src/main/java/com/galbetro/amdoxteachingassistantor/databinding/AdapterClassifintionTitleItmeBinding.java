/*
 * Binds the adapter_classifintion_title_itme layout. inflate creates the views without attaching
 * through the inflater, optionally adds the root to the parent, then calls bind. bind finds
 * iv_selected and tv_classicName under the root and keeps them, with the root cast to
 * RelativeLayout, in final fields, so callers never repeat the lookups.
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

public final class AdapterClassifintionTitleItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvClassicName;

  private AdapterClassifintionTitleItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rootview,
      @NonNull TextView tvClassicName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rootview = rootview;
    this.tvClassicName = tvClassicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassifintionTitleItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassifintionTitleItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the item root rather than the parent. The parent
    // still shapes its layout params, and attaching is done by hand below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_classifintion_title_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassifintionTitleItmeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if that view is missing.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw,
    // so the first missing view in lookup order is reported. For example, if iv_selected is found
    // but tv_classicName is absent, id is left at R.id.tv_classicName and the message ends with a
    // name like package:id/tv_classicName.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // This does no search: it reuses the root and throws ClassCastException instead of the
      // missing-view error if the layout root is not a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_classicName;
      TextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      return new AdapterClassifintionTitleItmeBinding((RelativeLayout) rootView, ivSelected,
          rootview, tvClassicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
