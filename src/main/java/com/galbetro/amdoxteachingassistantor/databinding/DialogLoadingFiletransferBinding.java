/*
 * Declares the data-binding handle for the dialog_loading_filetransfer layout: a
 * CircleProgressView and two text views, tvContent and tvSure. The static inflate and bind methods
 * hand R.layout.dialog_loading_filetransfer to the data-binding library and cast what it returns
 * to this type. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass DialogLoadingFiletransferBindingImpl looks the three views up by id and passes them to
 * the protected constructor, which stores them as final fields.
 */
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
import com.galbetro.amdoxteachingassistantor.views.wight.CircleProgressView;

public abstract class DialogLoadingFiletransferBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  /**
   * The three views arrive already cast to their types, in the same order the subclass reads them
   * from its bindings array.
   */
  protected DialogLoadingFiletransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView circleProgress, TextView tvContent, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogLoadingFiletransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLoadingFiletransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call. With attachToRoot true the new tree is added
    // to root, otherwise root only supplies layout parameters.
    return (DialogLoadingFiletransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_filetransfer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingFiletransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogLoadingFiletransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false, so the caller must
    // add getRoot() to a view hierarchy itself.
    return (DialogLoadingFiletransferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading_filetransfer, null, false, component);
  }

  public static DialogLoadingFiletransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogLoadingFiletransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree instead of inflating one. The layout id decides which binding
    // class the library creates, and the result is cast to this abstract type.
    return (DialogLoadingFiletransferBinding)bind(component, view, R.layout.dialog_loading_filetransfer);
  }
}
