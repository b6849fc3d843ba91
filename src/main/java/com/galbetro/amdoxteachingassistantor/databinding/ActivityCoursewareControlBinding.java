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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityCoursewareControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityAnnotationModeBinding annotationMode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPizhu;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCamare;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlSameScreen;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RelativeLayout rlUpStep;

  @NonNull
  public final TextView tvCuruntIndex;

  @NonNull
  public final TextView tvTotal;

  private ActivityCoursewareControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityAnnotationModeBinding annotationMode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPizhu, @NonNull LinearLayout llRemote,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCamare,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlSameScreen,
      @NonNull RelativeLayout rlTakePhoto, @NonNull RelativeLayout rlUpStep,
      @NonNull TextView tvCuruntIndex, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.annotationMode = annotationMode;
    this.ivBack = ivBack;
    this.llPizhu = llPizhu;
    this.llRemote = llRemote;
    this.recyclerView = recyclerView;
    this.rlCamare = rlCamare;
    this.rlNext = rlNext;
    this.rlSameScreen = rlSameScreen;
    this.rlTakePhoto = rlTakePhoto;
    this.rlUpStep = rlUpStep;
    this.tvCuruntIndex = tvCuruntIndex;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courseware_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.annotation_mode;
      View annotationMode = ViewBindings.findChildViewById(rootView, id);
      if (annotationMode == null) {
        break missingId;
      }
      ActivityAnnotationModeBinding binding_annotationMode = ActivityAnnotationModeBinding.bind(annotationMode);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_pizhu;
      LinearLayout llPizhu = ViewBindings.findChildViewById(rootView, id);
      if (llPizhu == null) {
        break missingId;
      }

      id = R.id.ll_remote;
      LinearLayout llRemote = ViewBindings.findChildViewById(rootView, id);
      if (llRemote == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_camare;
      RelativeLayout rlCamare = ViewBindings.findChildViewById(rootView, id);
      if (rlCamare == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_same_screen;
      RelativeLayout rlSameScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlSameScreen == null) {
        break missingId;
      }

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_up_step;
      RelativeLayout rlUpStep = ViewBindings.findChildViewById(rootView, id);
      if (rlUpStep == null) {
        break missingId;
      }

      id = R.id.tv_curunt_index;
      TextView tvCuruntIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCuruntIndex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityCoursewareControlBinding((RelativeLayout) rootView, binding_annotationMode,
          ivBack, llPizhu, llRemote, recyclerView, rlCamare, rlNext, rlSameScreen, rlTakePhoto,
          rlUpStep, tvCuruntIndex, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
