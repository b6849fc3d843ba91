/*
 * Declares the data-binding holder for the dialog_send_file layout, exposing three LinearLayouts
 * named for document, media and photo entries. The class is abstract and only forwards calls. Each
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_send_file. When no component is given, it fills in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.R;

public abstract class DialogSendFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout docLlt;

  @NonNull
  public final LinearLayout mediaLlt;

  @NonNull
  public final LinearLayout photoLlt;

  protected DialogSendFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout docLlt, LinearLayout mediaLlt, LinearLayout photoLlt) {
    // The superclass keeps the component, root and field count; the three layouts are stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.docLlt = docLlt;
    this.mediaLlt = mediaLlt;
    this.photoLlt = photoLlt;
  }

  @NonNull
  public static DialogSendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added into root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<DialogSendFileBinding>inflateInternal(inflater, R.layout.dialog_send_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result stands alone until the caller adds it to a parent.
    return ViewDataBinding.<DialogSendFileBinding>inflateInternal(inflater, R.layout.dialog_send_file, null, false, component);
  }

  public static DialogSendFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSendFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (DialogSendFileBinding)bind(component, view, R.layout.dialog_send_file);
  }
}
