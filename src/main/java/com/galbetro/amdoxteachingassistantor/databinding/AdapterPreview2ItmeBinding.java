/*
 * Binds the adapter_preview2_itme layout. Under a RelativeLayout root it holds an image view, two
 * RelativeLayout containers, rl_draw and rl_index, and an index text view. inflate creates and
 * optionally attaches the tree and then calls bind, which resolves each child in order. bind
 * returns a binding with all fields set, or throws naming the first view it could not find.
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

public final class AdapterPreview2ItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * This container is the one view this binding has beyond AdapterPreviewItmeBinding. Its id must
   * exist in this layout or bind throws.
   */
  @NonNull
  public final RelativeLayout rlDraw;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvIndex;

  private AdapterPreview2ItmeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlDraw, @NonNull RelativeLayout rlIndex,
      @NonNull RelativeLayout rootview, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlDraw = rlDraw;
    this.rlIndex = rlIndex;
    this.rootview = rootview;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPreview2ItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPreview2ItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The false flag keeps the item itself as the return
    // value, and attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_preview2_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPreview2ItmeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if that view is missing.
    int id;
    // The order is iv_image, rl_draw, rl_index, then tv_index, and a break exits to the throw with
    // id still set to the view that failed. For example, a layout lacking rl_draw reports rl_draw,
    // and rl_index and tv_index are not searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      RelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.rl_index;
      RelativeLayout rlIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlIndex == null) {
        break missingId;
      }

      // The root is cast, not searched, so a non-RelativeLayout root raises ClassCastException
      // rather than the missing-view message.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new AdapterPreview2ItmeBinding((RelativeLayout) rootView, ivImage, rlDraw, rlIndex,
          rootview, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
