/*
 * Gives typed, immutable access to the activity_camera layout: a root RelativeLayout and eight
 * required children, among them a LiveKit TextureViewRenderer for video. The inflate overloads
 * inflate the layout and hand the root to bind, which looks up every child by id in a fixed order.
 * bind either builds the binding or throws naming the first id it could not find. Callers can also
 * pass an already inflated root to bind themselves.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

import io.livekit.android.renderer.TextureViewRenderer;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cameraBack;

  @NonNull
  public final AppCompatImageView cameraFlashlightImg;

  @NonNull
  public final TextView cameraResolutionTxt;

  @NonNull
  public final RelativeLayout cameraStateImg;

  /**
   * The lookup result is assigned to the LiveKit renderer type, so the view under camera_svr must
   * be that class or a subclass, or bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final TextureViewRenderer cameraSvr;

  @NonNull
  public final AppCompatImageView cameraSwitchImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlcacth;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraBack, @NonNull AppCompatImageView cameraFlashlightImg,
      @NonNull TextView cameraResolutionTxt, @NonNull RelativeLayout cameraStateImg,
      @NonNull TextureViewRenderer cameraSvr, @NonNull AppCompatImageView cameraSwitchImg,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlcacth) {
    this.rootView = rootView;
    this.cameraBack = cameraBack;
    this.cameraFlashlightImg = cameraFlashlightImg;
    this.cameraResolutionTxt = cameraResolutionTxt;
    this.cameraStateImg = cameraStateImg;
    this.cameraSvr = cameraSvr;
    this.cameraSwitchImg = cameraSwitchImg;
    this.ivClose = ivClose;
    this.rlcacth = rlcacth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation while parent still supplies its layout
    // params; attaching on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first miss: if camera_back and camera_flashlight_img are found but
    // camera_resolution_txt is not, id holds camera_resolution_txt at the break and the views
    // already found are dropped.
    missingId: {
      id = R.id.camera_back;
      AppCompatImageView cameraBack = ViewBindings.findChildViewById(rootView, id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_flashlight_img;
      AppCompatImageView cameraFlashlightImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashlightImg == null) {
        break missingId;
      }

      id = R.id.camera_resolution_txt;
      TextView cameraResolutionTxt = ViewBindings.findChildViewById(rootView, id);
      if (cameraResolutionTxt == null) {
        break missingId;
      }

      id = R.id.camera_state_img;
      RelativeLayout cameraStateImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraStateImg == null) {
        break missingId;
      }

      id = R.id.camera_svr;
      TextureViewRenderer cameraSvr = ViewBindings.findChildViewById(rootView, id);
      if (cameraSvr == null) {
        break missingId;
      }

      id = R.id.camera_switch_img;
      AppCompatImageView cameraSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchImg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlcacth;
      RelativeLayout rlcacth = ViewBindings.findChildViewById(rootView, id);
      if (rlcacth == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast here, after every lookup,
      // so a missing child is reported before a root of the wrong class.
      return new ActivityCameraBinding((RelativeLayout) rootView, cameraBack,
          cameraFlashlightImg, cameraResolutionTxt, cameraStateImg, cameraSvr, cameraSwitchImg,
          ivClose, rlcacth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
