/*
 * Binds item_transmission_finish, whose SwipeLayout root holds date, delete and file-name
 * TextViews, an ImageView and a ConstraintLayout with id root_view1. The root is kept in two
 * fields, rootView_ for getRoot and the public rootView, both the same object. Both inflate
 * overloads end in bind. bind checks the five children in a fixed order and throws on the first
 * absent one, naming it by resource name.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.SwipeLayout;

public final class ItemTransmissionFinishBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView_;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView filenameTv;

  @NonNull
  public final ImageView image;

  /**
   * The same SwipeLayout as rootView_, so either reference reaches the swipe container.
   */
  @NonNull
  public final SwipeLayout rootView;

  /**
   * A child found under the root by id, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  private ItemTransmissionFinishBinding(@NonNull SwipeLayout rootView_, @NonNull TextView dateTv,
      @NonNull TextView deleteTv, @NonNull TextView filenameTv, @NonNull ImageView image,
      @NonNull SwipeLayout rootView, @NonNull ConstraintLayout rootView1) {
    this.rootView_ = rootView_;
    this.dateTv = dateTv;
    this.deleteTv = deleteTv;
    this.filenameTv = filenameTv;
    this.image = image;
    this.rootView = rootView;
    this.rootView1 = rootView1;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTransmissionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransmissionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transmission_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransmissionFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run date_tv, delete_tv, filename_tv, image, root_view1. If only filename_tv is
      // missing, id stays at R.id.filename_tv, and image and root_view1 are never looked up.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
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

      // This root cast sits before the root_view1 lookup, so a root that is not a SwipeLayout
      // throws ClassCastException even when root_view1 is also missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.root_view1;
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      return new ItemTransmissionFinishBinding((SwipeLayout) rootView, dateTv, deleteTv, filenameTv,
          image, swipeLayout, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
