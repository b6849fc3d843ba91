/*
 * Ties the fragment_third layout's LinearLayout root and fifteen descendants to typed final
 * fields. The image views, relative-layout rows, the LinearLayout rlTakePhoto and the TextView
 * tvMailCount are each found by id. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the ids in a fixed order and throws with the first missing id's
 * name, otherwise it builds a new binding. Unlike the fragment_second binding, no field refers
 * back to the root, so getRoot is the only way to reach it.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final ImageView ivLaji;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivScreenProject;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final RelativeLayout pushPhotoLayout;

  @NonNull
  public final RelativeLayout rlFileTransferLayout;

  @NonNull
  public final RelativeLayout rlLabLayout;

  @NonNull
  public final RelativeLayout rlPhotoLayout;

  @NonNull
  public final RelativeLayout rlRecoveryLayout;

  @NonNull
  public final RelativeLayout rlResLayout;

  @NonNull
  public final RelativeLayout rlScreenProjectLayout;

  /**
   * Declared as a LinearLayout, unlike the other rl fields. A view under R.id.rl_take_photo of
   * another class throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final LinearLayout rlTakePhoto;

  @NonNull
  public final TextView tvMailCount;

  /**
   * Only bind calls this, with every view already checked for null. Parameters of the same type
   * must stay in the same order as bind's argument list, because a swap would still compile.
   */
  private FragmentThirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivLab, @NonNull ImageView ivLaji, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivScreenProject, @NonNull ImageView ivSrc,
      @NonNull RelativeLayout pushPhotoLayout, @NonNull RelativeLayout rlFileTransferLayout,
      @NonNull RelativeLayout rlLabLayout, @NonNull RelativeLayout rlPhotoLayout,
      @NonNull RelativeLayout rlRecoveryLayout, @NonNull RelativeLayout rlResLayout,
      @NonNull RelativeLayout rlScreenProjectLayout, @NonNull LinearLayout rlTakePhoto,
      @NonNull TextView tvMailCount) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivLab = ivLab;
    this.ivLaji = ivLaji;
    this.ivPhoto = ivPhoto;
    this.ivScreenProject = ivScreenProject;
    this.ivSrc = ivSrc;
    this.pushPhotoLayout = pushPhotoLayout;
    this.rlFileTransferLayout = rlFileTransferLayout;
    this.rlLabLayout = rlLabLayout;
    this.rlPhotoLayout = rlPhotoLayout;
    this.rlRecoveryLayout = rlRecoveryLayout;
    this.rlResLayout = rlResLayout;
    this.rlScreenProjectLayout = rlScreenProjectLayout;
    this.rlTakePhoto = rlTakePhoto;
    this.tvMailCount = tvMailCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Adding to it happens in the next
    // step, and only when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches rootView's descendants. The first id with no match stops
   * the checks, so later ids are not looked up at all.
   */
  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Leaving through a break keeps id at the failing lookup's value. For example, if iv_camera
    // and iv_lab are found but iv_laji is not, the exception names iv_laji.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_lab;
      ImageView ivLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.iv_laji;
      ImageView ivLaji = ViewBindings.findChildViewById(rootView, id);
      if (ivLaji == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_screen_project;
      ImageView ivScreenProject = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenProject == null) {
        break missingId;
      }

      id = R.id.iv_src;
      ImageView ivSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.push_photo_layout;
      RelativeLayout pushPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_file_transfer_layout;
      RelativeLayout rlFileTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFileTransferLayout == null) {
        break missingId;
      }

      id = R.id.rl_lab_layout;
      RelativeLayout rlLabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLabLayout == null) {
        break missingId;
      }

      id = R.id.rl_photo_layout;
      RelativeLayout rlPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rl_recovery_layout;
      RelativeLayout rlRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRecoveryLayout == null) {
        break missingId;
      }

      id = R.id.rl_res_layout;
      RelativeLayout rlResLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlResLayout == null) {
        break missingId;
      }

      id = R.id.rl_screen_project_layout;
      RelativeLayout rlScreenProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenProjectLayout == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      LinearLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_mail_count;
      TextView tvMailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMailCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentThirdBinding((LinearLayout) rootView, ivCamera, ivLab, ivLaji, ivPhoto,
          ivScreenProject, ivSrc, pushPhotoLayout, rlFileTransferLayout, rlLabLayout, rlPhotoLayout,
          rlRecoveryLayout, rlResLayout, rlScreenProjectLayout, rlTakePhoto, tvMailCount);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of leaving a field null, which keeps the non-null rule for
    // every field of a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
