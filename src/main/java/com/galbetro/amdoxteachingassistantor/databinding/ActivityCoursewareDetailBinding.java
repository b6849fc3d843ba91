package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityCoursewareDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBeizhu;

  @NonNull
  public final ImageView ivConnet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClassicStart;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout lottieLayer;

  @NonNull
  public final WebView webview;

  private ActivityCoursewareDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBeizhu, @NonNull ImageView ivConnet,
      @NonNull ImageView ivShare, @NonNull View line, @NonNull LinearLayout llClassicStart,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout lottieLayer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBeizhu = ivBeizhu;
    this.ivConnet = ivConnet;
    this.ivShare = ivShare;
    this.line = line;
    this.llClassicStart = llClassicStart;
    this.llEdit = llEdit;
    this.lottieLayer = lottieLayer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courseware_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursewareDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_beizhu;
      ImageView ivBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (ivBeizhu == null) {
        break missingId;
      }

      id = R.id.iv_connet;
      ImageView ivConnet = ViewBindings.findChildViewById(rootView, id);
      if (ivConnet == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_classic_start;
      LinearLayout llClassicStart = ViewBindings.findChildViewById(rootView, id);
      if (llClassicStart == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      LinearLayout lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityCoursewareDetailBinding((RelativeLayout) rootView, ivBack, ivBeizhu,
          ivConnet, ivShare, line, llClassicStart, llEdit, lottieLayer, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
