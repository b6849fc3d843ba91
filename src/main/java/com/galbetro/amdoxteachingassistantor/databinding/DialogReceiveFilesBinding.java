/*
 * Declares the data-binding holder for the dialog_receive_files layout, with five view fields. The
 * class is abstract. Every factory method delegates to ViewDataBinding (inflateInternal or bind)
 * with the layout id, and the library supplies the concrete instance for that layout. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent(), so every
 * path ends in one of the deprecated Object-component variants.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.R;

public abstract class DialogReceiveFilesBinding extends ViewDataBinding {
  @NonNull
  public final TextView abandonReceivingTv;

  @NonNull
  public final ImageView cancelTv;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final TextView fileTotalTv;

  @NonNull
  public final TextView receiveTv;

  protected DialogReceiveFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abandonReceivingTv, ImageView cancelTv, TextView deviceTv, TextView fileTotalTv,
      TextView receiveTv) {
    // The superclass keeps the binding component, root view and local field count; the view fields
    // below are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.abandonReceivingTv = abandonReceivingTv;
    this.cancelTv = cancelTv;
    this.deviceTv = deviceTv;
    this.fileTotalTv = fileTotalTv;
    this.receiveTv = receiveTv;
  }

  @NonNull
  public static DialogReceiveFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogReceiveFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding; the type argument fixes the return type.
    return ViewDataBinding.<DialogReceiveFilesBinding>inflateInternal(inflater, R.layout.dialog_receive_files, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiveFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogReceiveFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and no attach, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<DialogReceiveFilesBinding>inflateInternal(inflater, R.layout.dialog_receive_files, null, false, component);
  }

  public static DialogReceiveFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogReceiveFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for the layout id, hence
    // the cast.
    return (DialogReceiveFilesBinding)bind(component, view, R.layout.dialog_receive_files);
  }
}
