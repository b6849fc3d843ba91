/*
 * Declares the data-binding entry points for the photo_item_camera layout; being abstract, it
 * leaves creating the concrete binding object to ViewDataBinding. Each overload without a
 * component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). As a result all inflation goes through inflateInternal,
 * and all binding through ViewDataBinding.bind, with the same layout id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.R;

public abstract class PhotoItemCameraBinding extends ViewDataBinding {
  protected PhotoItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PhotoItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data-binding machinery which binding to build for the inflated view.
    return ViewDataBinding.<PhotoItemCameraBinding>inflateInternal(inflater, R.layout.photo_item_camera, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and without attaching.
    return ViewDataBinding.<PhotoItemCameraBinding>inflateInternal(inflater, R.layout.photo_item_camera, null, false, component);
  }

  public static PhotoItemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoItemCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for photo_item_camera being a subtype of this class.
    return (PhotoItemCameraBinding)bind(component, view, R.layout.photo_item_camera);
  }
}
