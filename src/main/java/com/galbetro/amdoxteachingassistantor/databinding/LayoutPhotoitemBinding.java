/*
 * Binds the layout_photoitem layout: a RelativeLayout root holding a CheckBox, a RelativeLayout
 * with id cb_photo_RL and an ImageView. inflate produces the view tree and passes its root to
 * bind. bind resolves the three children by id and either returns a binding holding all of them or
 * throws naming the first missing id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class LayoutPhotoitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPhotoLpsi;

  /**
   * Looked up under its own id, cb_photo_RL, as a RelativeLayout separate from the CheckBox, so
   * callers can act on either view.
   */
  @NonNull
  public final RelativeLayout cbPhotoRL;

  @NonNull
  public final ImageView ivPhotoLpsi;

  private LayoutPhotoitemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPhotoLpsi,
      @NonNull RelativeLayout cbPhotoRL, @NonNull ImageView ivPhotoLpsi) {
    this.rootView = rootView;
    this.cbPhotoLpsi = cbPhotoLpsi;
    this.cbPhotoRL = cbPhotoRL;
    this.ivPhotoLpsi = ivPhotoLpsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_photoitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoitemBinding bind(@NonNull View rootView) {
    int id;
    // Order is cb_photo_lpsi, cb_photo_RL, iv_photo_lpsi; a missing CheckBox is reported even if
    // the other two are also absent, because the first break ends the search.
    missingId: {
      id = R.id.cb_photo_lpsi;
      CheckBox cbPhotoLpsi = ViewBindings.findChildViewById(rootView, id);
      if (cbPhotoLpsi == null) {
        break missingId;
      }

      id = R.id.cb_photo_RL;
      RelativeLayout cbPhotoRL = ViewBindings.findChildViewById(rootView, id);
      if (cbPhotoRL == null) {
        break missingId;
      }

      id = R.id.iv_photo_lpsi;
      ImageView ivPhotoLpsi = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoLpsi == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a RelativeLayout.
      return new LayoutPhotoitemBinding((RelativeLayout) rootView, cbPhotoLpsi, cbPhotoRL,
          ivPhotoLpsi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
