/*
 * Binds the classic preview screen. Its RelativeLayout root holds an included header, an icon, a
 * Lottie animation view inside its own LinearLayout layer, a second RelativeLayout, a state
 * TextView and a WebView. bind resolves the seven ids in order and turns the header include into a
 * HeadTitleLayoutBinding. It throws a NullPointerException naming the first missing id, so a
 * returned binding has every field set.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityPreviewClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included header layout rather than its root view.
   */
  @NonNull
  public final HeadTitleLayoutBinding headView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The layout must declare a LottieAnimationView at this id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Looked up separately from lottie, so both ids must be present in the layout.
   */
  @NonNull
  public final LinearLayout lottieLayer;

  @NonNull
  public final RelativeLayout rlGetRes;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final WebView webview;

  private ActivityPreviewClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadTitleLayoutBinding headView, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView lottie, @NonNull LinearLayout lottieLayer,
      @NonNull RelativeLayout rlGetRes, @NonNull TextView tvState, @NonNull WebView webview) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivIcon = ivIcon;
    this.lottie = lottie;
    this.lottieLayer = lottieLayer;
    this.rlGetRes = rlGetRes;
    this.tvState = tvState;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind works on the layout root. A true attachToParent then adds that
    // root to the parent explicitly.
    View root = inflater.inflate(R.layout.activity_preview_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewClassicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      // Found as a plain View, since its concrete type matters only to HeadTitleLayoutBinding.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so the header binding is complete by the time the
      // icon is searched for.
      HeadTitleLayoutBinding binding_headView = HeadTitleLayoutBinding.bind(headView);

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      LinearLayout lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.rl_get_res;
      RelativeLayout rlGetRes = ViewBindings.findChildViewById(rootView, id);
      if (rlGetRes == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout's root element.
      return new ActivityPreviewClassicBinding((RelativeLayout) rootView, binding_headView, ivIcon,
          lottie, lottieLayer, rlGetRes, tvState, webview);
    }
    // id names the first lookup that returned null. If only webview is absent, the six earlier
    // lookups pass and the message names the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
