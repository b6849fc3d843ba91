/*
 * Binds the fifteen child views of the pop_layout_select_device layout, whose root is a
 * LinearLayout, into final public fields. Inflating and binding share one path: each inflate
 * overload ends in bind. bind looks up the ids in a fixed order and either constructs the object
 * or throws, naming the first id it could not find. Several fields come in pairs, one plain and
 * one with a Preparation suffix, and each is bound to its own id, so callers must update both
 * members of a pair when both should change.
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

public final class PopLayoutSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the RelativeLayout found under R.id.a; bind reads it into a local with a different name
   * before storing it here.
   */
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPreparation;

  @NonNull
  public final ImageView iconQuit;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelectedPreparation;

  /**
   * Typed as RelativeLayout even though llDevice, with the same prefix, is a LinearLayout; the
   * declared type is what the lookup's cast checks, so the layout must use this class for
   * ll_content.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llDevicePreparation;

  @NonNull
  public final TextView loginState;

  @NonNull
  public final TextView loginStatePreparation;

  @NonNull
  public final RelativeLayout rlContentPreparation;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNamePreparation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind; since many share a type, swapping
   * two of them in a call would still compile and bind views to the wrong fields.
   */
  private PopLayoutSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout a, @NonNull ImageView icon,
      @NonNull ImageView iconPreparation, @NonNull ImageView iconQuit, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSelectedPreparation, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llDevicePreparation,
      @NonNull TextView loginState, @NonNull TextView loginStatePreparation,
      @NonNull RelativeLayout rlContentPreparation, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNamePreparation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.a = a;
    this.icon = icon;
    this.iconPreparation = iconPreparation;
    this.iconQuit = iconQuit;
    this.ivSelected = ivSelected;
    this.ivSelectedPreparation = ivSelectedPreparation;
    this.llContent = llContent;
    this.llDevice = llDevice;
    this.llDevicePreparation = llDevicePreparation;
    this.loginState = loginState;
    this.loginStatePreparation = loginStatePreparation;
    this.rlContentPreparation = rlContentPreparation;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNamePreparation = tvDeviceNamePreparation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; a non-null parent still decides the
    // root's LayoutParams type.
    View root = inflater.inflate(R.layout.pop_layout_select_device, parent, false);
    // Attaching happens by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutSelectDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if the first fourteen ids resolve but tv_title does not, id equals R.id.tv_title
    // when the block is left, and the exception names it.
    missingId: {
      id = R.id.a;
      // The view under R.id.a lands in field a, despite the local's name.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_preparation;
      ImageView iconPreparation = ViewBindings.findChildViewById(rootView, id);
      if (iconPreparation == null) {
        break missingId;
      }

      id = R.id.icon_quit;
      ImageView iconQuit = ViewBindings.findChildViewById(rootView, id);
      if (iconQuit == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected_preparation;
      ImageView ivSelectedPreparation = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPreparation == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_preparation;
      LinearLayout llDevicePreparation = ViewBindings.findChildViewById(rootView, id);
      if (llDevicePreparation == null) {
        break missingId;
      }

      id = R.id.login_state;
      TextView loginState = ViewBindings.findChildViewById(rootView, id);
      if (loginState == null) {
        break missingId;
      }

      id = R.id.login_state_preparation;
      TextView loginStatePreparation = ViewBindings.findChildViewById(rootView, id);
      if (loginStatePreparation == null) {
        break missingId;
      }

      id = R.id.rl_content_preparation;
      RelativeLayout rlContentPreparation = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPreparation == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_deviceName_preparation;
      TextView tvDeviceNamePreparation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNamePreparation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PopLayoutSelectDeviceBinding((LinearLayout) rootView, headerLayout, icon,
          iconPreparation, iconQuit, ivSelected, ivSelectedPreparation, llContent, llDevice,
          llDevicePreparation, loginState, loginStatePreparation, rlContentPreparation,
          tvDeviceName, tvDeviceNamePreparation, tvTitle);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is missing or renamed in the layout therefore fails at bind time rather
    // than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
