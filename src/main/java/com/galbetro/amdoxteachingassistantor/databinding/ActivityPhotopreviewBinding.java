/*
 * Binds the photo preview screen: a RelativeLayout root holding an included title bar and a
 * ViewPager. bind looks up both by id and wraps the title view in its own
 * ActivityCommonTitleBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityPhotopreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included layout's binding rather than a View; its root is the view found under
   * R.id.llTitle.
   */
  @NonNull
  public final ActivityCommonTitleBinding llTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityCommonTitleBinding llTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not the parent; attaching, if asked,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_photopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotopreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Built right after the null check, so the nested binding exists before viewPager is looked
      // up.
      ActivityCommonTitleBinding binding_llTitle = ActivityCommonTitleBinding.bind(llTitle);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityPhotopreviewBinding((RelativeLayout) rootView, binding_llTitle, viewPager);
    }
    // id holds whichever of llTitle or viewPager was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
