/*
 * Binds the layout_comon_more_notitle layout, whose RelativeLayout root holds one required
 * LinearLayout, content_llt. Both inflate overloads inflate that layout and pass the root to bind,
 * which finds content_llt by id and throws if it is absent.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class LayoutComonMoreNotitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLlt;

  private LayoutComonMoreNotitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLlt) {
    this.rootView = rootView;
    this.contentLlt = contentLlt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComonMoreNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComonMoreNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_comon_more_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComonMoreNotitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports content_llt.
    missingId: {
      id = R.id.content_llt;
      LinearLayout contentLlt = ViewBindings.findChildViewById(rootView, id);
      if (contentLlt == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; finding a LinearLayout
      // content_llt is not enough.
      return new LayoutComonMoreNotitleBinding((RelativeLayout) rootView, contentLlt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
