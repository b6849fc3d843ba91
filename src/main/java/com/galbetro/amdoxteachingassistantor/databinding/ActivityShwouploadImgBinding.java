/*
 * Gives typed access to the two required children of the activity_shwoupload_img layout, whose
 * root is a RelativeLayout. The inflate overloads inflate the layout detached and hand it to bind.
 * bind finds the grid and the close image by ID and constructs the binding, or throws naming the
 * first one missing.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityShwouploadImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridlayout;

  @NonNull
  public final ImageView ivClose;

  private ActivityShwouploadImgBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gridlayout, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.gridlayout = gridlayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShwouploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityShwouploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. parent only
    // contributes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_shwoupload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShwouploadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here to the throw. id holds the ID just tried, so gridlayout is
    // reported before iv_close when both are missing.
    missingId: {
      id = R.id.gridlayout;
      GridLayout gridlayout = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if both views are found but rootView is not a RelativeLayout.
      return new ActivityShwouploadImgBinding((RelativeLayout) rootView, gridlayout, ivClose);
    }
    // Turns the missing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
