/*
 * Binds item_comonshowmoredialog, whose ConstraintLayout root holds an ImageView, a name TextView
 * and a RelativeLayout, all required. Both inflate overloads inflate the resource and end in bind.
 * bind looks the three children up in a fixed order and either builds the binding or throws with
 * the resource name of the first missing id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ItemComonshowmoredialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout rlReName;

  private ItemComonshowmoredialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView nameTv, @NonNull RelativeLayout rlReName) {
    this.rootView = rootView;
    this.iv = iv;
    this.nameTv = nameTv;
    this.rlReName = rlReName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComonshowmoredialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComonshowmoredialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; when attachToParent is true, addView is called on it,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.item_comonshowmoredialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComonshowmoredialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv, name_tv, rl_reName. If iv and name_tv are found but rl_reName is not, id
      // still holds R.id.rl_reName when the block is left, and the message names that view.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rl_reName;
      RelativeLayout rlReName = ViewBindings.findChildViewById(rootView, id);
      if (rlReName == null) {
        break missingId;
      }

      return new ItemComonshowmoredialogBinding((ConstraintLayout) rootView, iv, nameTv, rlReName);
    }
    // Reached only through a break, so id is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
