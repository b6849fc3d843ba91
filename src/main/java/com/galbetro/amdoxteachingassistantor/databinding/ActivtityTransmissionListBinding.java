/*
 * Inflates the activtity_transmission_list layout, or wraps an inflated one, and keeps typed
 * references to three TextViews plus a LayoutStateBarBinding for the view under title. Both
 * inflate overloads hand the root to bind, which checks the three text views and then the included
 * title. The private constructor is called only once all four lookups have passed, and the root
 * must be a RelativeLayout.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivtityTransmissionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelAllTv;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final TextView continuAllTv;

  /**
   * Binding for the included view under title, built by LayoutStateBarBinding.bind and not a plain
   * View.
   */
  @NonNull
  public final LayoutStateBarBinding title;

  private ActivtityTransmissionListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelAllTv, @NonNull TextView clearAllTv, @NonNull TextView continuAllTv,
      @NonNull LayoutStateBarBinding title) {
    this.rootView = rootView;
    this.cancelAllTv = cancelAllTv;
    this.clearAllTv = clearAllTv;
    this.continuAllTv = continuAllTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtityTransmissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtityTransmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the layout root, not the parent, is returned. Attaching is done below
    // only when requested.
    View root = inflater.inflate(R.layout.activtity_transmission_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtityTransmissionListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel_all_tv;
      TextView cancelAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTv == null) {
        break missingId;
      }

      id = R.id.clear_all_tv;
      TextView clearAllTv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.continu_all_tv;
      TextView continuAllTv = ViewBindings.findChildViewById(rootView, id);
      if (continuAllTv == null) {
        break missingId;
      }

      // title is checked last, so if the three text views exist but title does not, this is where
      // the break happens and the message names title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from binding the include's own children comes from LayoutStateBarBinding,
      // not from the message below.
      LayoutStateBarBinding binding_title = LayoutStateBarBinding.bind(title);

      return new ActivtityTransmissionListBinding((RelativeLayout) rootView, cancelAllTv, clearAllTv,
          continuAllTv, binding_title);
    }
    // The message names the first failed id in order cancel_all_tv, clear_all_tv, continu_all_tv,
    // title; with clear_all_tv and title both missing, only clear_all_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
