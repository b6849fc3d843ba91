/*
 * Gives typed, immutable access to the activity_capture layout: a root FrameLayout, an app-defined
 * ViewfinderView, and back, flash and rim views. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up five required children by id in a fixed order and throws naming
 * the first id not found.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Root returned by getRoot; here the layout root is a FrameLayout, and bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView captureBackIv;

  @NonNull
  public final ImageView captureFlashIv;

  @NonNull
  public final FrameLayout captureRimFl;

  /**
   * Typed as the app's ViewfinderView, so the view under capture_scan_vv must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ViewfinderView captureScanVv;

  /**
   * Looked up under iv_back, a separate id from capture_back_iv; both must be present.
   */
  @NonNull
  public final ImageView ivBack;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull ImageView captureBackIv,
      @NonNull ImageView captureFlashIv, @NonNull FrameLayout captureRimFl,
      @NonNull ViewfinderView captureScanVv, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.captureBackIv = captureBackIv;
    this.captureFlashIv = captureFlashIv;
    this.captureRimFl = captureRimFl;
    this.captureScanVv = captureScanVv;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while false keeps it detached; the attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // With the first three views found and capture_scan_vv absent, id holds capture_scan_vv at the
    // break and the message names it.
    missingId: {
      id = R.id.capture_back_iv;
      ImageView captureBackIv = ViewBindings.findChildViewById(rootView, id);
      if (captureBackIv == null) {
        break missingId;
      }

      id = R.id.capture_flash_iv;
      ImageView captureFlashIv = ViewBindings.findChildViewById(rootView, id);
      if (captureFlashIv == null) {
        break missingId;
      }

      id = R.id.capture_rim_fl;
      FrameLayout captureRimFl = ViewBindings.findChildViewById(rootView, id);
      if (captureRimFl == null) {
        break missingId;
      }

      id = R.id.capture_scan_vv;
      ViewfinderView captureScanVv = ViewBindings.findChildViewById(rootView, id);
      if (captureScanVv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed.
      return new ActivityCaptureBinding((FrameLayout) rootView, captureBackIv, captureFlashIv,
          captureRimFl, captureScanVv, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
