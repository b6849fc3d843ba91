/*
 * Binds the layout R.layout.activity_action_upload_img, whose single required child is a
 * NoScrollViewPager under a RelativeLayout root. inflate builds the tree, and bind finds the pager
 * or throws an exception naming its id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.NoScrollViewPager;

public final class ActivityActionUploadImgBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final NoScrollViewPager viewPager;

  private ActivityActionUploadImgBinding(RelativeLayout rootView, NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityActionUploadImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityActionUploadImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_action_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityActionUploadImgBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, reaching the code after this block always means view_pager was
    // missing, and the message ends with its resource name.
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityActionUploadImgBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
