/*
 * Binds layout_state_bar, which has no child views bound by id, so the binding carries only its
 * RelativeLayout root. inflate inflates the layout and passes it to bind, which checks for null
 * and casts.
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

public final class LayoutStateBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutStateBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_bar, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateBarBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; a root that
    // is not a RelativeLayout still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStateBarBinding((RelativeLayout) rootView);
  }
}
