/*
 * Wraps the album list layout so callers get its root RelativeLayout and five child views as typed
 * fields instead of repeated findViewById calls. Either inflate overload inflates
 * R.layout.layout_album and hands the root to bind, which looks up each child by id and builds the
 * instance. bind can also be called on a view inflated elsewhere. An instance holds only final
 * references, so its fields always point into the one tree it was bound from.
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

public final class LayoutAlbumBinding implements ViewBinding {
  /**
   * Set from the view bind was given after casting it to RelativeLayout, so getRoot can return the
   * concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbumLa;

  @NonNull
  public final ImageView ivIndexLa;

  @NonNull
  public final RelativeLayout layoutLeftLa;

  @NonNull
  public final TextView tvCountLa;

  @NonNull
  public final TextView tvNameLa;

  private LayoutAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbumLa,
      @NonNull ImageView ivIndexLa, @NonNull RelativeLayout layoutLeftLa,
      @NonNull TextView tvCountLa, @NonNull TextView tvNameLa) {
    this.rootView = rootView;
    this.ivAlbumLa = ivAlbumLa;
    this.ivIndexLa = ivIndexLa;
    this.layoutLeftLa = layoutLeftLa;
    this.tvCountLa = tvCountLa;
    this.tvNameLa = tvNameLa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent's layout params apply to the
    // root, while the attach is done separately below; if attachToParent is true and parent is
    // null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding the
    // first missing view; for example, if iv_album_la is found but iv_index_la is not, the message
    // names iv_index_la and the later ids are never searched.
    missingId: {
      id = R.id.iv_album_la;
      ImageView ivAlbumLa = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumLa == null) {
        break missingId;
      }

      id = R.id.iv_index_la;
      ImageView ivIndexLa = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexLa == null) {
        break missingId;
      }

      id = R.id.layout_left_la;
      RelativeLayout layoutLeftLa = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftLa == null) {
        break missingId;
      }

      id = R.id.tv_count_la;
      TextView tvCountLa = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLa == null) {
        break missingId;
      }

      id = R.id.tv_name_la;
      TextView tvNameLa = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLa == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException even when all
      // five children exist.
      return new LayoutAlbumBinding((RelativeLayout) rootView, ivAlbumLa, ivIndexLa, layoutLeftLa,
          tvCountLa, tvNameLa);
    }
    // getResourceName turns the int id into its package:id/name form so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
