/*
 * Inflates the adapter_classic_title_content_itme layout, or wraps an inflated one, and keeps
 * typed references to a RoundedImageView from the makeramen roundedimageview library, two
 * TextViews and the RelativeLayout root. bind looks up the image first, then takes the root as
 * rootview, then looks up the two text views. The private constructor runs only after every lookup
 * has passed.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterClassicTitleContentItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * The same object as rootView, held in a public field; it is not found by id.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final TextView tvTitle;

  private AdapterClassicTitleContentItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull RelativeLayout rootview,
      @NonNull TextView tvPages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rootview = rootview;
    this.tvPages = tvPages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClassicTitleContentItmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClassicTitleContentItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root is returned; parent is passed only for layout
    // params.
    View root = inflater.inflate(R.layout.adapter_classic_title_content_itme, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClassicTitleContentItmeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The generic lookup takes its type from this assignment, so a view under iv_icon of another
      // class throws ClassCastException rather than counting as missing.
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only a cast of the root, so it never breaks out; id still holds iv_icon's id at this
      // point.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_pages;
      TextView tvPages = ViewBindings.findChildViewById(rootView, id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterClassicTitleContentItmeBinding((RelativeLayout) rootView, ivIcon, rootview,
          tvPages, tvTitle);
    }
    // Names the first missing id in order iv_icon, tv_pages, tv_title; with tv_pages and tv_title
    // both absent, only tv_pages is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
