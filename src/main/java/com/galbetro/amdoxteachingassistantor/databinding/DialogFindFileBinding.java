/*
 * Declares the data-binding handle for the dialog_find_file layout, which exposes a single text
 * view, cancelTv. The class is abstract, so callers get instances only from the static methods.
 * Those pass R.layout.dialog_find_file to the data-binding library, and the library builds the
 * concrete binding for that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take an Object.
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

public abstract class DialogFindFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  /**
   * Only subclasses call this. They pass in the cancelTv view they already looked up, and
   * _localFieldCount goes to the base class, which tracks that many observed fields.
   */
  protected DialogFindFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
  }

  @NonNull
  public static DialogFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds the layout in one step; with attachToRoot true the new
    // view is added to root. The cast holds because the library returns the binding registered for
    // this layout id.
    return (DialogFindFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_find_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFindFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no layout parameters from a parent are applied
    // to the root.
    return (DialogFindFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_find_file, null, false, component);
  }

  public static DialogFindFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFindFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of creating one; the layout id tells the
    // library which binding type to build for it.
    return (DialogFindFileBinding)bind(component, view, R.layout.dialog_find_file);
  }
}
