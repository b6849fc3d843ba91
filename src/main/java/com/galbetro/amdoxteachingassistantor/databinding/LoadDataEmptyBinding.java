/*
 * Binds load_data_empty, a layout whose LinearLayout root has no child views bound by id, so the
 * binding exposes only that root. inflate inflates the layout and passes the result to bind.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbetro.amdoxteachingassistantor.R;

public final class LoadDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadDataEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation; the addView below throws a NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.load_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadDataEmptyBinding bind(@NonNull View rootView) {
    // This null check is the only test; a root that is not a LinearLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadDataEmptyBinding((LinearLayout) rootView);
  }
}
