/*
 * Holds typed references to the views of the activity_tool layout, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_tool and passes its root to bind. bind looks up nine child ids in a fixed
 * order and, once all are found, wraps them with the LinearLayout root in one instance whose
 * fields are all final.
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

public final class ActivityToolBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenClassic;

  @NonNull
  public final RelativeLayout labLayout;

  @NonNull
  public final RelativeLayout pushClassLayout;

  @NonNull
  public final RelativeLayout sameScreenLayout;

  @NonNull
  public final RelativeLayout takePhotoLayout;

  @NonNull
  public final TextView tvConnectDevice;

  @NonNull
  public final ImageView tvExit;

  @NonNull
  public final TextView tvSutitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenClassic,
      @NonNull RelativeLayout labLayout, @NonNull RelativeLayout pushClassLayout,
      @NonNull RelativeLayout sameScreenLayout, @NonNull RelativeLayout takePhotoLayout,
      @NonNull TextView tvConnectDevice, @NonNull ImageView tvExit, @NonNull TextView tvSutitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOpenClassic = ivOpenClassic;
    this.labLayout = labLayout;
    this.pushClassLayout = pushClassLayout;
    this.sameScreenLayout = sameScreenLayout;
    this.takePhotoLayout = takePhotoLayout;
    this.tvConnectDevice = tvConnectDevice;
    this.tvExit = tvExit;
    this.tvSutitle = tvSutitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into
    // LayoutParams, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned view is the layout
    // root rather than the parent. The parent's LayoutParams are still applied from the XML, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolBinding bind(@NonNull View rootView) {
    // Always holds the id currently being searched, so after a break it names the view that was
    // missing.
    int id;
    // The first null lookup breaks out of this labeled block and skips the constructor. For
    // example, if lab_layout is absent, id stays R.id.lab_layout and the seven later lookups never
    // run.
    missingId: {
      id = R.id.iv_openClassic;
      ImageView ivOpenClassic = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClassic == null) {
        break missingId;
      }

      id = R.id.lab_layout;
      RelativeLayout labLayout = ViewBindings.findChildViewById(rootView, id);
      if (labLayout == null) {
        break missingId;
      }

      id = R.id.push_class_layout;
      RelativeLayout pushClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushClassLayout == null) {
        break missingId;
      }

      id = R.id.same_screen_layout;
      RelativeLayout sameScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameScreenLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_layout;
      RelativeLayout takePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLayout == null) {
        break missingId;
      }

      id = R.id.tv_connect_device;
      TextView tvConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDevice == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ImageView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_sutitle;
      TextView tvSutitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSutitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityToolBinding((LinearLayout) rootView, ivOpenClassic, labLayout,
          pushClassLayout, sameScreenLayout, takePhotoLayout, tvConnectDevice, tvExit, tvSutitle,
          tvTitle);
    }
    // Converts the numeric id into its full resource name, so the exception message says which
    // layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
