/*
 * Gives typed, immutable access to the activity_cameras layout: a root RelativeLayout, a CameraX
 * PreviewView, a RecyclerView and camera controls. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up ten required children by id in a fixed order and throws
 * naming the first id not found. The root is also exposed a second time as main, so a binding
 * holds eleven public view fields besides rootView.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityCamerasBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as main.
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

  @NonNull
  public final AppCompatImageView cameraSwitchImg;

  @NonNull
  public final FrameLayout ffCom;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not looked up by id: it is the root view itself, so main and getRoot() are the same object in
   * every binding that bind builds.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlcacth;

  @NonNull
  public final RecyclerView speakerView;

  private ActivityCamerasBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraBack, @NonNull AppCompatImageView cameraFlashlightImg,
      @NonNull TextView cameraResolutionTxt, @NonNull RelativeLayout cameraStateImg,
      @NonNull AppCompatImageView cameraSwitchImg, @NonNull FrameLayout ffCom,
      @NonNull ImageView ivClose, @NonNull RelativeLayout main, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlcacth, @NonNull RecyclerView speakerView) {
    this.rootView = rootView;
    this.cameraBack = cameraBack;
    this.cameraFlashlightImg = cameraFlashlightImg;
    this.cameraResolutionTxt = cameraResolutionTxt;
    this.cameraStateImg = cameraStateImg;
    this.cameraSwitchImg = cameraSwitchImg;
    this.ffCom = ffCom;
    this.ivClose = ivClose;
    this.main = main;
    this.previewView = previewView;
    this.rlcacth = rlcacth;
    this.speakerView = speakerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params while false keeps it detached; the
    // attach on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerasBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before searching, so a break leaves id at the view not found; with every
    // earlier view present and speaker_view absent, the message names speaker_view.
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

      id = R.id.camera_switch_img;
      AppCompatImageView cameraSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchImg == null) {
        break missingId;
      }

      id = R.id.ff_com;
      FrameLayout ffCom = ViewBindings.findChildViewById(rootView, id);
      if (ffCom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups, so a root that is not a RelativeLayout, with
      // those seven present, throws ClassCastException here before the later lookups run. main can
      // never be the id reported as missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.previewView;
      // Assigning the result to PreviewView casts it, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rlcacth;
      RelativeLayout rlcacth = ViewBindings.findChildViewById(rootView, id);
      if (rlcacth == null) {
        break missingId;
      }

      id = R.id.speaker_view;
      RecyclerView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      // rootView and main are passed as two arguments but are the same object.
      return new ActivityCamerasBinding((RelativeLayout) rootView, cameraBack, cameraFlashlightImg,
          cameraResolutionTxt, cameraStateImg, cameraSwitchImg, ffCom, ivClose, main, previewView,
          rlcacth, speakerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
