/*
 * Binds item_selectfolder, whose root RelativeLayout carries a date TextView, an ImageView and a
 * name TextView. The root is stored twice: as the private rootView_ returned by getRoot and as the
 * public rootView field, both the same object. bind looks the three children up in order and
 * throws with the resource name of the first missing id. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ItemSelectfolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the same view as rootView_, set from the cast root in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemSelectfolderBinding(@NonNull RelativeLayout rootView_, @NonNull TextView dateTv,
      @NonNull ImageView iv, @NonNull TextView nameTv, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.dateTv = dateTv;
    this.iv = iv;
    this.nameTv = nameTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSelectfolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectfolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectfolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectfolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is date_tv, iv, name_tv. If date_tv is present and iv is absent, id is left at
      // R.id.iv, and the exception names iv even when name_tv is also missing.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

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

      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new ItemSelectfolderBinding((RelativeLayout) rootView, dateTv, iv, nameTv,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
