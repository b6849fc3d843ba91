/*
 * Binds R.layout.activity_photo to typed fields, including AppCompat widget types and a
 * RecyclerView. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each required ID in order and builds the instance only
 * when all are present; otherwise it throws with the first missing ID's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityPhotoBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts it to RelativeLayout and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout photoActionBarRl;

  /**
   * Declared as AppCompatImageView, so bind's assignment of the lookup result requires the view
   * with this ID to be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView photoBackImg;

  @NonNull
  public final AppCompatImageView photoMoreImg;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final AppCompatTextView photoTitleTxt;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private; bind passes it only non-null views, in the same order as the fields.
   */
  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout photoActionBarRl, @NonNull AppCompatImageView photoBackImg,
      @NonNull AppCompatImageView photoMoreImg, @NonNull RecyclerView photoRv,
      @NonNull AppCompatTextView photoTitleTxt, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlUpload, @NonNull TextView tvPreview, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoActionBarRl = photoActionBarRl;
    this.photoBackImg = photoBackImg;
    this.photoMoreImg = photoMoreImg;
    this.photoRv = photoRv;
    this.photoTitleTxt = photoTitleTxt;
    this.rlBottom = rlBottom;
    this.rlUpload = rlUpload;
    this.tvPreview = tvPreview;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false, so adding is left to addView below; attachToParent
   * true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set just before each lookup, so a null result breaks out with id pointing at the absent
   * view and skips the rest. Example: if photo_rv is missing, the fifth check breaks after four
   * successful lookups, and the message names the resource ending in id/photo_rv.
   */
  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_action_bar_rl;
      RelativeLayout photoActionBarRl = ViewBindings.findChildViewById(rootView, id);
      if (photoActionBarRl == null) {
        break missingId;
      }

      id = R.id.photo_back_img;
      AppCompatImageView photoBackImg = ViewBindings.findChildViewById(rootView, id);
      if (photoBackImg == null) {
        break missingId;
      }

      id = R.id.photo_more_img;
      AppCompatImageView photoMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (photoMoreImg == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.photo_title_txt;
      AppCompatTextView photoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTxt == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityPhotoBinding((RelativeLayout) rootView, ivBack, photoActionBarRl,
          photoBackImg, photoMoreImg, photoRv, photoTitleTxt, rlBottom, rlUpload, tvPreview,
          tvUpload);
    }
    // Converts the failing ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
