/*
 * Gives typed access to the three views of the photo_item layout, whose root is a RelativeLayout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds each view by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelecedIcon;

  @NonNull
  public final AppCompatImageView photoItemIconImg;

  @NonNull
  public final AppCompatTextView photoItemNumTxt;

  private PhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelecedIcon,
      @NonNull AppCompatImageView photoItemIconImg, @NonNull AppCompatTextView photoItemNumTxt) {
    this.rootView = rootView;
    this.ivSelecedIcon = ivSelecedIcon;
    this.photoItemIconImg = photoItemIconImg;
    this.photoItemNumTxt = photoItemNumTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, while a non-null parent still
    // shapes its LayoutParams; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks iv_seleced_icon, then photo_item_icon_img, then photo_item_num_txt; if only the last
    // is absent, id ends as R.id.photo_item_num_txt and the message names it.
    missingId: {
      id = R.id.iv_seleced_icon;
      ImageView ivSelecedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelecedIcon == null) {
        break missingId;
      }

      id = R.id.photo_item_icon_img;
      AppCompatImageView photoItemIconImg = ViewBindings.findChildViewById(rootView, id);
      if (photoItemIconImg == null) {
        break missingId;
      }

      id = R.id.photo_item_num_txt;
      AppCompatTextView photoItemNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (photoItemNumTxt == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new PhotoItemBinding((RelativeLayout) rootView, ivSelecedIcon, photoItemIconImg,
          photoItemNumTxt);
    }
    // Resolves the id saved at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
