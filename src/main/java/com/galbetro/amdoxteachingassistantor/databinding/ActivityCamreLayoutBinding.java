/*
 * Gives typed, immutable access to the activity_camre_layout layout: a root RelativeLayout and
 * fifteen required children, including a preview FrameLayout, a RecyclerView, a RoundedImageView
 * and several image buttons and overlay images. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up every child by id in a fixed order, stops at the first one
 * absent and throws with its resource name. Callers may also call bind on a root they inflated
 * themselves. Each bind call builds a fresh binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCamreLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final RelativeLayout cameraTip;

  @NonNull
  public final ImageView cancleSaveButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the third-party RoundedImageView, so the view under iv_image_near must be that class
   * or bind throws ClassCastException rather than reporting it missing.
   */
  @NonNull
  public final RoundedImageView ivImageNear;

  /**
   * Declared as RelativeLayout, as is llPhotoLayout, so both ids must name RelativeLayout views in
   * the layout.
   */
  @NonNull
  public final RelativeLayout llConfirmLayout;

  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final ImageView passportEntryAndExitImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private: instances come only from bind, which passes a non-null view found under each id.
   */
  private ActivityCamreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull RelativeLayout cameraTip,
      @NonNull ImageView cancleSaveButton, @NonNull ImageView flashButton, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivImageNear, @NonNull RelativeLayout llConfirmLayout,
      @NonNull RelativeLayout llPhotoLayout, @NonNull ImageView maskImg,
      @NonNull ImageView passportEntryAndExitImg, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlUpload, @NonNull ImageView saveButton,
      @NonNull ImageView takePhotoButton, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cameraTip = cameraTip;
    this.cancleSaveButton = cancleSaveButton;
    this.flashButton = flashButton;
    this.ivBack = ivBack;
    this.ivImageNear = ivImageNear;
    this.llConfirmLayout = llConfirmLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.maskImg = maskImg;
    this.passportEntryAndExitImg = passportEntryAndExitImg;
    this.recyclerView = recyclerView;
    this.rlUpload = rlUpload;
    this.saveButton = saveButton;
    this.takePhotoButton = takePhotoButton;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while false keeps it detached; the attach that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camre_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamreLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The fifteen lookups run in declaration order and the first miss ends bind: if the first
    // fourteen are found and tv_upload is not, id holds tv_upload at the break, the fourteen found
    // views are discarded and the message names tv_upload.
    missingId: {
      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.camera_tip;
      RelativeLayout cameraTip = ViewBindings.findChildViewById(rootView, id);
      if (cameraTip == null) {
        break missingId;
      }

      id = R.id.cancle_save_button;
      ImageView cancleSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleSaveButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_near;
      RoundedImageView ivImageNear = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNear == null) {
        break missingId;
      }

      id = R.id.ll_confirm_layout;
      RelativeLayout llConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.mask_img;
      ImageView maskImg = ViewBindings.findChildViewById(rootView, id);
      if (maskImg == null) {
        break missingId;
      }

      id = R.id.passport_entry_and_exit_img;
      ImageView passportEntryAndExitImg = ViewBindings.findChildViewById(rootView, id);
      if (passportEntryAndExitImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast only here, so a root of
      // the wrong class is reported only when every child is present, and otherwise the
      // missing-view error comes first.
      return new ActivityCamreLayoutBinding((RelativeLayout) rootView, cameraPreviewLayout,
          cameraTip, cancleSaveButton, flashButton, ivBack, ivImageNear, llConfirmLayout,
          llPhotoLayout, maskImg, passportEntryAndExitImg, recyclerView, rlUpload, saveButton,
          takePhotoButton, tvUpload);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
