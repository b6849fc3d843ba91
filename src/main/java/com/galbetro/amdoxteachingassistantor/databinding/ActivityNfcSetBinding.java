/*
 * Binds the views of R.layout.activity_nfc_set to final fields. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind resolves each
 * required ID in order and constructs an instance only when none is missing; otherwise it throws,
 * so callers never see a half-filled binding.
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

public final class ActivityNfcSetBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind's cast guarantees it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final RelativeLayout titleBarLayoutRoot;

  @NonNull
  public final TextView tvNfc;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubNotice;

  @NonNull
  public final TextView tvUseNfc;

  /**
   * Reachable only from bind; stores each view reference unchanged.
   */
  private ActivityNfcSetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout l,
      @NonNull RelativeLayout titleBarLayoutRoot, @NonNull TextView tvNfc,
      @NonNull TextView tvNotice, @NonNull TextView tvSubNotice, @NonNull TextView tvUseNfc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.l = l;
    this.titleBarLayoutRoot = titleBarLayoutRoot;
    this.tvNfc = tvNfc;
    this.tvNotice = tvNotice;
    this.tvSubNotice = tvSubNotice;
    this.tvUseNfc = tvUseNfc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached and no parent
   * layout params apply.
   */
  @NonNull
  public static ActivityNfcSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflate call, so attaching is decided solely by
   * attachToParent. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNfcSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id, so a null result breaks out with id naming the absent
   * view. Example: if only tv_use_nfc is missing, the first seven lookups succeed, the eighth
   * breaks, and the error reports the name ending in id/tv_use_nfc.
   */
  @NonNull
  public static ActivityNfcSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.title_bar_layout_root;
      RelativeLayout titleBarLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_nfc;
      TextView tvNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvNfc == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_subNotice;
      TextView tvSubNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNotice == null) {
        break missingId;
      }

      id = R.id.tv_use_nfc;
      TextView tvUseNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNfc == null) {
        break missingId;
      }

      return new ActivityNfcSetBinding((RelativeLayout) rootView, ivBack, ivIcon, l,
          titleBarLayoutRoot, tvNfc, tvNotice, tvSubNotice, tvUseNfc);
    }
    // Error path: converts the recorded ID into its resource name and throws NullPointerException
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
