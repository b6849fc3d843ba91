/*
 * Wraps the float_view layout, whose only bound view is the root RelativeLayout itself. bind
 * searches no children and exposes that root through both getRoot() and the rootview field.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbetro.amdoxteachingassistantor.R;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; the two names differ only in letter case.
   */
  @NonNull
  public final RelativeLayout rootview;

  private FloatViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here. Without this check the casts below would pass null through
    // silently, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootview = (RelativeLayout) rootView;

    return new FloatViewBinding((RelativeLayout) rootView, rootview);
  }
}
