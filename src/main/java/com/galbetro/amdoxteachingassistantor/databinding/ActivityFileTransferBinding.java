package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.R;

public abstract class ActivityFileTransferBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView sendFile;

  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  protected ActivityFileTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceTv, TextView sendFile, HeadTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTv = deviceTv;
    this.sendFile = sendFile;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileTransferBinding>inflateInternal(inflater, R.layout.activity_file_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFileTransferBinding>inflateInternal(inflater, R.layout.activity_file_transfer, null, false, component);
  }

  public static ActivityFileTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFileTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFileTransferBinding)bind(component, view, R.layout.activity_file_transfer);
  }
}
