/*
 * Provides typed fields for the activity_updata_object layout: a RelativeLayout root holding two
 * RecyclerViews, a View named line, three TextViews and a header wrapped as
 * HeadTitleLayoutBinding. Inflating R.layout.activity_updata_object and calling bind yields one
 * instance once all seven ids are found. Lookups run in a fixed order, and the first absent id is
 * reported in a NullPointerException.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityUpdataObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewItme;

  /**
   * Holds the nested binding built from the title_layout view, not the view itself.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every argument comes from bind, after a null check.
   */
  private ActivityUpdataObjectBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewItme,
      @NonNull HeadTitleLayoutBinding titleLayout, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.recyclerViewItme = recyclerViewItme;
    this.titleLayout = titleLayout;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so bind gets the layout root, which is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_updata_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataObjectBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the labeled block is left early it still names the view
    // not found.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Both RecyclerView fields are typed by their declarations; a view of another class under
      // either id makes the assignment throw ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewItme;
      RecyclerView recyclerViewItme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItme == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after title_layout was found, so the nested bind always gets a view.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All seven locals are non-null here, because each null case already broke out of the block.
      return new ActivityUpdataObjectBinding((RelativeLayout) rootView, line, recyclerView,
          recyclerViewItme, binding_titleLayout, tv01, tv02, tvSure);
    }
    // If recyclerViewItme is absent, the checks for line and recyclerView have passed, and the
    // message carries the recyclerViewItme resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
