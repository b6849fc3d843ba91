/*
 * Binds the adapter_mainclassic_itme layout, the largest item binding here, with thirteen child
 * views under a RelativeLayout root. These are four image views, three linear layouts, a Lottie
 * animation view, four text views and a MediumBoldTextView. inflate creates the tree and
 * optionally attaches it, then bind resolves every child in a fixed order. bind builds the binding
 * only when all of them exist, so each public field is non-null for the life of the object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.MediumBoldTextView;

public final class AdapterMainclassicItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imPpt;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llAcpect;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * This refers to the same view as the private rootView that getRoot returns; bind passes the one
   * root object for both.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final MediumBoldTextView tvClassicName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoAllow;

  @NonNull
  public final TextView tvStatu;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * missing view before calling it.
   */
  private AdapterMainclassicItmeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imPpt,
      @NonNull ImageView ivSelect, @NonNull ImageView ivShare, @NonNull ImageView ivState,
      @NonNull LinearLayout llAcpect, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llRight, @NonNull LottieAnimationView loadingLottie,
      @NonNull RelativeLayout rootview, @NonNull TextView tvAllow,
      @NonNull MediumBoldTextView tvClassicName, @NonNull TextView tvDate,
      @NonNull TextView tvNoAllow, @NonNull TextView tvStatu) {
    this.rootView = rootView;
    this.imPpt = imPpt;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.ivState = ivState;
    this.llAcpect = llAcpect;
    this.llLoading = llLoading;
    this.llRight = llRight;
    this.loadingLottie = loadingLottie;
    this.rootview = rootview;
    this.tvAllow = tvAllow;
    this.tvClassicName = tvClassicName;
    this.tvDate = tvDate;
    this.tvNoAllow = tvNoAllow;
    this.tvStatu = tvStatu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainclassicItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainclassicItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated item rather than the parent, and the parent is
    // used only for layout params. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_mainclassic_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainclassicItmeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if that view is missing.
    int id;
    // The block holds thirteen lookups. Each assigns id before searching, so a break leaves id
    // naming the view that failed and the lookups after it are skipped. For example, if im_ppt
    // through ll_right are found but loading_lottie is not, id is R.id.loading_lottie and the
    // throw below reports only that view.
    missingId: {
      id = R.id.im_ppt;
      // The generic findChildViewById result is cast to the declared type at assignment. A view
      // with this id but of another type raises ClassCastException here instead of the
      // missing-view error.
      ImageView imPpt = ViewBindings.findChildViewById(rootView, id);
      if (imPpt == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_acpect;
      LinearLayout llAcpect = ViewBindings.findChildViewById(rootView, id);
      if (llAcpect == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // There is no search here. The root is reused and must be a RelativeLayout, otherwise
      // ClassCastException is thrown before tv_allow is looked up.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_classicName;
      // This view is declared as the project's MediumBoldTextView rather than a plain TextView, so
      // the layout must use that class for this id or the assignment fails with
      // ClassCastException.
      MediumBoldTextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_allow;
      TextView tvNoAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAllow == null) {
        break missingId;
      }

      id = R.id.tv_statu;
      TextView tvStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatu == null) {
        break missingId;
      }

      return new AdapterMainclassicItmeBinding((RelativeLayout) rootView, imPpt, ivSelect, ivShare,
          ivState, llAcpect, llLoading, llRight, loadingLottie, rootview, tvAllow, tvClassicName,
          tvDate, tvNoAllow, tvStatu);
    }
    // This is reached only by a break. getResourceName turns the numeric id left in id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
