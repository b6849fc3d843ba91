/*
 * Gives typed access to the views of the activity_screen_sharing_method layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers can also call bind directly with a
 * tree that is already inflated. bind looks up nine child views by ID and passes them to the
 * private constructor. If any lookup fails it throws, so every field of an instance that exists is
 * non-null.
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

/**
 * Instances cannot change after construction. Every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class ActivityScreenSharingMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is LinearLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlMethod;

  @NonNull
  public final RelativeLayout rlScreenCamera;

  @NonNull
  public final RelativeLayout rlScreenTransmission;

  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView tvCurrentNetwork;

  @NonNull
  public final TextView tvScreenEquipment;

  @NonNull
  public final TextView tvScreenSelect;

  @NonNull
  public final TextView tvTitle;

  private ActivityScreenSharingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlMethod,
      @NonNull RelativeLayout rlScreenCamera, @NonNull RelativeLayout rlScreenTransmission,
      @NonNull RelativeLayout topview, @NonNull TextView tvCurrentNetwork,
      @NonNull TextView tvScreenEquipment, @NonNull TextView tvScreenSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlMethod = rlMethod;
    this.rlScreenCamera = rlScreenCamera;
    this.rlScreenTransmission = rlScreenTransmission;
    this.topview = topview;
    this.tvCurrentNetwork = tvCurrentNetwork;
    this.tvScreenEquipment = tvScreenEquipment;
    this.tvScreenSelect = tvScreenSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and stays detached. The caller must place getRoot() into
   * a window or container itself.
   */
  @NonNull
  public static ActivityScreenSharingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters for the root. When attachToParent is true, parent must
   * be non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityScreenSharingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root. With true,
    // LayoutInflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_screen_sharing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If the lookups all succeed but the view is not a
   * LinearLayout, the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityScreenSharingMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below. At that
    // point id still holds the ID that was just tried, so it names the missing view.
    missingId: {
      // The lookups run in a fixed order, so the exception reports only the first absent view. For
      // example, if both iv_back and tv_title are missing, the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_method;
      RelativeLayout rlMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlMethod == null) {
        break missingId;
      }

      id = R.id.rl_screen_camera;
      RelativeLayout rlScreenCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenCamera == null) {
        break missingId;
      }

      id = R.id.rl_screen_transmission;
      RelativeLayout rlScreenTransmission = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenTransmission == null) {
        break missingId;
      }

      id = R.id.topview;
      RelativeLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.tv_current_network;
      TextView tvCurrentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNetwork == null) {
        break missingId;
      }

      id = R.id.tv_screen_equipment;
      TextView tvScreenEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenEquipment == null) {
        break missingId;
      }

      id = R.id.tv_screen_select;
      TextView tvScreenSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityScreenSharingMethodBinding((LinearLayout) rootView, ivBack, rlMethod,
          rlScreenCamera, rlScreenTransmission, topview, tvCurrentNetwork, tvScreenEquipment,
          tvScreenSelect, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
