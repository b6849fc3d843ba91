/*
 * Binds itemt_layout_floder_list, whose ConstraintLayout root holds a CheckBox, date and file-name
 * TextViews, an ImageView image and an ImageView menu_iv. The root is kept twice, as rootView_ for
 * getRoot and as the public rootView, one and the same object. Both inflate overloads finish in
 * bind. bind looks the five children up in a fixed order and either builds the binding or throws
 * naming the first missing id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ItemtLayoutFloderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView filenameTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView menuIv;

  /**
   * Same ConstraintLayout as rootView_, set from the cast root in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemtLayoutFloderListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CheckBox checkbox, @NonNull TextView dateTv, @NonNull TextView filenameTv,
      @NonNull ImageView image, @NonNull ImageView menuIv,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.dateTv = dateTv;
    this.filenameTv = filenameTv;
    this.image = image;
    this.menuIv = menuIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemtLayoutFloderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemtLayoutFloderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.itemt_layout_floder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemtLayoutFloderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is checkbox, date_tv, filename_tv, image, menu_iv. If checkbox is found but date_tv
      // is not, id stays R.id.date_tv and the remaining three are never searched.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.filename_tv;
      TextView filenameTv = ViewBindings.findChildViewById(rootView, id);
      if (filenameTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new ItemtLayoutFloderListBinding((ConstraintLayout) rootView, checkbox, dateTv,
          filenameTv, image, menuIv, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
