/*
 * Gives typed access to the root LinearLayout of layout_comon_more and to its content container,
 * file icon and two text views. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the four children by id in field order and fails on the first one it cannot
 * find. The resulting object keeps only final references to those views.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class LayoutComonMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLlt;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private LayoutComonMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLlt, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.contentLlt = contentLlt;
    this.ivFileIcon = ivFileIcon;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComonMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComonMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below does the attach, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_comon_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComonMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the view
    // that was missing, e.g. tv_fileInfo when content_llt and iv_fileIcon were found.
    missingId: {
      id = R.id.content_llt;
      LinearLayout contentLlt = ViewBindings.findChildViewById(rootView, id);
      if (contentLlt == null) {
        break missingId;
      }

      id = R.id.iv_fileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_fileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root itself is not searched for; it must already be a LinearLayout or this cast
      // throws.
      return new LayoutComonMoreBinding((LinearLayout) rootView, contentLlt, ivFileIcon, tvFileInfo,
          tvFileName);
    }
    // The id is reported as package:id/name and thrown as a NullPointerException, so a layout and
    // binding that disagree fail at bind time rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
