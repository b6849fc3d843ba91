/*
 * Binds the push screen layout. Its RelativeLayout root holds a back button, a state notice row
 * and its label, a loading Lottie view, a title bar container, two more TextViews and the field a.
 * bind resolves the eight ids in declaration order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first id not found. getRoot hands the root back for use
 * as a content view.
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

public final class ActivityPushScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the lookup of R.id.a in bind.
   */
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStateNotice;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final RelativeLayout titleBarLayoutRoot;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNfc;

  @NonNull
  public final TextView tvStateNotice;

  /**
   * Parameters are positional. Two ImageViews and three TextViews share types, so the order must
   * match the call in bind, or views land in the wrong fields without a compile error.
   */
  private ActivityPushScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView a, @NonNull ImageView ivBack,
      @NonNull LinearLayout llStateNotice, @NonNull LottieAnimationView loadingLottie,
      @NonNull RelativeLayout titleBarLayoutRoot, @NonNull TextView tvDone, @NonNull TextView tvNfc,
      @NonNull TextView tvStateNotice) {
    this.rootView = rootView;
    this.a = a;
    this.ivBack = ivBack;
    this.llStateNotice = llStateNotice;
    this.loadingLottie = loadingLottie;
    this.titleBarLayoutRoot = titleBarLayoutRoot;
    this.tvDone = tvDone;
    this.tvNfc = tvNfc;
    this.tvStateNotice = tvStateNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching, if asked, follows with the
    // parent's layout params.
    View root = inflater.inflate(R.layout.activity_push_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a;
      // This local holds the R.id.a lookup. It is passed as the constructor's first ImageView
      // argument, which is stored in field a.
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_state_notice;
      LinearLayout llStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (llStateNotice == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.title_bar_layout_root;
      // Searched among the root's descendants, so the title bar container is a separate view from
      // the root.
      RelativeLayout titleBarLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_nfc;
      TextView tvNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvNfc == null) {
        break missingId;
      }

      id = R.id.tv_state_notice;
      TextView tvStateNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStateNotice == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityPushScreenBinding((RelativeLayout) rootView, ivStatusIcon, ivBack,
          llStateNotice, loadingLottie, titleBarLayoutRoot, tvDone, tvNfc, tvStateNotice);
    }
    // For example, if tv_nfc is missing, the six lookups before it succeed and id equals
    // R.id.tv_nfc, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
