/*
 * Gives typed access to the dialog_upgrade layout. inflate builds the tree, and bind finds by id
 * the close icon, the CustomProgressBar, the inner rl_upgrade container, and the log, progress,
 * upgrade and version TextViews. The root is exposed twice: rlFeedbackRoot is the root view
 * itself, taken by cast rather than by id lookup, so it and getRoot() return the same object. bind
 * throws if any of the seven looked-up ids is missing or if the root is not a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.CustomProgressBar;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomProgressBar progreebar;

  /**
   * Same object as rootView, so anything done to one is done to the other.
   */
  @NonNull
  public final RelativeLayout rlFeedbackRoot;

  @NonNull
  public final RelativeLayout rlUpgrade;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvProgree;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  private DialogUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull CustomProgressBar progreebar, @NonNull RelativeLayout rlFeedbackRoot,
      @NonNull RelativeLayout rlUpgrade, @NonNull TextView tvLog, @NonNull TextView tvProgree,
      @NonNull TextView tvUpgrade, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progreebar = progreebar;
    this.rlFeedbackRoot = rlFeedbackRoot;
    this.rlUpgrade = rlUpgrade;
    this.tvLog = tvLog;
    this.tvProgree = tvProgree;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only supplies layout
    // parameters until the explicit add below.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Order decides the message. With tv_log and tv_version both missing, id is R.id.tv_log when
    // the block breaks, so tv_log is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progreebar;
      CustomProgressBar progreebar = ViewBindings.findChildViewById(rootView, id);
      if (progreebar == null) {
        break missingId;
      }

      // No lookup and no null check here. This cast throws ClassCastException before rl_upgrade is
      // searched if the root is not a RelativeLayout.
      RelativeLayout rlFeedbackRoot = (RelativeLayout) rootView;

      id = R.id.rl_upgrade;
      RelativeLayout rlUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_progree;
      TextView tvProgree = ViewBindings.findChildViewById(rootView, id);
      if (tvProgree == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView and rlFeedbackRoot are passed as the same RelativeLayout.
      return new DialogUpgradeBinding((RelativeLayout) rootView, ivClose, progreebar,
          rlFeedbackRoot, rlUpgrade, tvLog, tvProgree, tvUpgrade, tvVersion);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
