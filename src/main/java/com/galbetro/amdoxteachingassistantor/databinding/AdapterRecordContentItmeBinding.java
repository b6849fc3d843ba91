/*
 * Binds the adapter_record_content_itme layout: a rounded image view and three text views under a
 * RelativeLayout root. inflate creates and optionally attaches the tree and then calls bind. bind
 * finds iv_icon, tv_classicContent, tv_classicName and tv_des in that order and builds the binding
 * only if all four exist, so callers can use every field without null checks.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdapterRecordContentItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is declared as a RoundedImageView from the roundedimageview library, so the layout must
   * use that class for iv_icon or binding fails with ClassCastException at the lookup.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvClassicContent;

  @NonNull
  public final TextView tvClassicName;

  @NonNull
  public final TextView tvDes;

  private AdapterRecordContentItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull RelativeLayout rootview,
      @NonNull TextView tvClassicContent, @NonNull TextView tvClassicName,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rootview = rootview;
    this.tvClassicContent = tvClassicContent;
    this.tvClassicName = tvClassicName;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordContentItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordContentItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated item rather than the parent, while the parent still
    // supplies layout params. The addView below attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_record_content_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordContentItmeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported below if that view is missing.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed and skips the rest.
    // For example, a layout with iv_icon and tv_classicContent but no tv_classicName reports
    // tv_classicName, and tv_des is never searched.
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a RelativeLayout throws
      // ClassCastException before any text view is looked up.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tv_classicContent;
      TextView tvClassicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicContent == null) {
        break missingId;
      }

      id = R.id.tv_classicName;
      TextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new AdapterRecordContentItmeBinding((RelativeLayout) rootView, ivIcon, rootview,
          tvClassicContent, tvClassicName, tvDes);
    }
    // This is reached only by a break. The int left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
