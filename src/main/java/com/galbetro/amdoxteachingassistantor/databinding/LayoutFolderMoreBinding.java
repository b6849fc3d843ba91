/*
 * Binds the layout_folder_more layout: a LinearLayout root with a file icon, name and info texts,
 * RelativeLayouts with ids rl_delete, rl_down, rl_move, rl_reName and download_rlt, and further
 * ImageViews. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * all twelve children by id in a fixed order and throws on the first missing one. Callers then
 * reach each view through a final public field.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class LayoutFolderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  /**
   * downIv and downloadRlt are separate lookups from rlDown, so the layout must contain views for
   * down_iv, download_rlt and rl_down alike.
   */
  @NonNull
  public final ImageView downIv;

  @NonNull
  public final RelativeLayout downloadRlt;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final RelativeLayout rlReName;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private LayoutFolderMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView b,
      @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView downIv,
      @NonNull RelativeLayout downloadRlt, @NonNull ImageView ivFileIcon,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlDown,
      @NonNull RelativeLayout rlMove, @NonNull RelativeLayout rlReName,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.downIv = downIv;
    this.downloadRlt = downloadRlt;
    this.ivFileIcon = ivFileIcon;
    this.rlDelete = rlDelete;
    this.rlDown = rlDown;
    this.rlMove = rlMove;
    this.rlReName = rlReName;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFolderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFolderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the addView below is the only attach; with
    // attachToParent true and a null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_folder_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFolderMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, b first and tv_fileName last, and each sets id beforehand. With
    // twelve required views the thrown message names only the earliest missing one, e.g. rl_move
    // when b through rl_down are all present.
    missingId: {
      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.down_iv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.download_rlt;
      RelativeLayout downloadRlt = ViewBindings.findChildViewById(rootView, id);
      if (downloadRlt == null) {
        break missingId;
      }

      // iv_fileIcon, tv_fileInfo and tv_fileName share their id names with LayoutComonMoreBinding;
      // R.id values are per name across the app, so both bindings search for the same ids, each in
      // its own tree.
      id = R.id.iv_fileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_move;
      RelativeLayout rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.rl_reName;
      RelativeLayout rlReName = ViewBindings.findChildViewById(rootView, id);
      if (rlReName == null) {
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

      // Only after all twelve lookups succeed is the root cast to LinearLayout; a root of another
      // type throws ClassCastException here.
      return new LayoutFolderMoreBinding((LinearLayout) rootView, b, c, d,
          downIv, downloadRlt, ivFileIcon, rlDelete, rlDown, rlMove, rlReName, tvFileInfo,
          tvFileName);
    }
    // Converts the int id to package:id/name so the failure names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
