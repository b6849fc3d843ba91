/*
 * Binds the slide detail screen, a LinearLayout root containing a DrawBoardView. activityMain is
 * not looked up; bind uses the root itself for it. So only drawView can be missing, and its
 * absence raises a NullPointerException with the id's name.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView;

public final class ActivityPptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes to its layout params or children affect the root directly.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final DrawBoardView drawView;

  private ActivityPptDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull DrawBoardView drawView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.drawView = drawView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_ppt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptDetailBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the layout's root element is not a
    // LinearLayout.
    LinearLayout activityMain = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.drawView;
      DrawBoardView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      return new ActivityPptDetailBinding((LinearLayout) rootView, activityMain, drawView);
    }
    // Only reachable when drawView was not found, so id is always R.id.drawView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
