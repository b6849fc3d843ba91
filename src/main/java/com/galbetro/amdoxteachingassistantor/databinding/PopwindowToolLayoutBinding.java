/*
 * Binds popwindow_tool_layout to typed fields. inflate creates the tree and hands it to bind,
 * which looks up one ImageView and three LinearLayout children. bind then passes them, with the
 * RelativeLayout root, to the private constructor. A missing child stops binding with a
 * NullPointerException that names it.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class PopwindowToolLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Three LinearLayout children, each required; bind fails if any of them is absent.
   */
  @NonNull
  public final LinearLayout llCamare;

  @NonNull
  public final LinearLayout llPushScreen;

  @NonNull
  public final LinearLayout llTakePhoto;

  private PopwindowToolLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llCamare, @NonNull LinearLayout llPushScreen,
      @NonNull LinearLayout llTakePhoto) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llCamare = llCamare;
    this.llPushScreen = llPushScreen;
    this.llTakePhoto = llTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.popwindow_tool_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowToolLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in field order and the first null ends the block; if ll_push_screen is
    // absent, the message names ll_push_screen and ll_take_photo is never searched.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_camare;
      LinearLayout llCamare = ViewBindings.findChildViewById(rootView, id);
      if (llCamare == null) {
        break missingId;
      }

      id = R.id.ll_push_screen;
      LinearLayout llPushScreen = ViewBindings.findChildViewById(rootView, id);
      if (llPushScreen == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with another root type fails here
      // after all four lookups pass.
      return new PopwindowToolLayoutBinding((RelativeLayout) rootView, ivLeft, llCamare,
          llPushScreen, llTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
