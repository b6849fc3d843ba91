/*
 * Gives typed access to the dialog_picker_pictrue layout. inflate builds the tree, and bind finds
 * the cancel Button and the camera, file and original-image TextViews by id, storing them with the
 * LinearLayout root. The binding holds only these view references, set once in the private
 * constructor.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class DialogPickerPictrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvOriginalImage;

  private DialogPickerPictrueBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvCamera, @NonNull TextView tvFile, @NonNull TextView tvOriginalImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvCamera = tvCamera;
    this.tvFile = tvFile;
    this.tvOriginalImage = tvOriginalImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only lends layout parameters
    // until the explicit add below.
    View root = inflater.inflate(R.layout.dialog_picker_pictrue, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerPictrueBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Example: if tv_file is absent, btnCancel and tv_camera resolve, then id is set to
    // R.id.tv_file. The null check breaks out, the message names tv_file, and tv_original_image is
    // never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_original_image;
      TextView tvOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new DialogPickerPictrueBinding((LinearLayout) rootView, btnCancel, tvCamera, tvFile,
          tvOriginalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
