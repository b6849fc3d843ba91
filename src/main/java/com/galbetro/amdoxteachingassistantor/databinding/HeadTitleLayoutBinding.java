/*
 * Declares the data-binding class for head_title_layout: an abstract ViewDataBinding holding six
 * child views, namely back, play and share ImageViews, a right-side LinearLayout, a
 * MarqueeTextView and a title TextView. Every inflate and bind overload passes
 * R.layout.head_title_layout to the ViewDataBinding machinery, which supplies the binding
 * instance. The overloads without a component use DataBindingUtil.getDefaultComponent(). The views
 * reach the fields only through the protected constructor.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.MarqueeTextView;

public abstract class HeadTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final MarqueeTextView runTxt;

  @NonNull
  public final TextView tvTitle;

  protected HeadTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPlay, ImageView ivShare, LinearLayout llRightLayout,
      MarqueeTextView runTxt, TextView tvTitle) {
    // The component, root view and local field count are handed to ViewDataBinding as given; the
    // six view fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llRightLayout = llRightLayout;
    this.runTxt = runTxt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and any attaching to root are left to inflateInternal, and the type argument fixes
    // the return type to this class.
    return ViewDataBinding.<HeadTitleLayoutBinding>inflateInternal(inflater, R.layout.head_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the result is detached and gets no parent-derived
    // layout params.
    return ViewDataBinding.<HeadTitleLayoutBinding>inflateInternal(inflater, R.layout.head_title_layout, null, false, component);
  }

  public static HeadTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a ViewDataBinding, hence the cast to this class.
    return (HeadTitleLayoutBinding)bind(component, view, R.layout.head_title_layout);
  }
}
