/*
 * Binds the adapter_record_itme layout, which holds one text view, tv_recordName, inside a
 * RelativeLayout root. inflate creates the tree and optionally attaches it, then bind casts the
 * root and finds the text view, throwing if the view is absent.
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

public final class AdapterRecordItmeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. It comes from a cast of the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvRecordName;

  private AdapterRecordItmeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootview, @NonNull TextView tvRecordName) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.tvRecordName = tvRecordName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecordItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecordItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the item itself, with the parent used only for layout
    // params. The manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_record_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecordItmeBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a non-RelativeLayout root fails with ClassCastException
    // before tv_recordName is checked.
    RelativeLayout rootview = (RelativeLayout) rootView;

    TextView tvRecordName = ViewBindings.findChildViewById(rootView, R.id.tv_recordName);
    // With only one required view, the id is checked directly here, without a labeled block to
    // track which lookup failed.
    if (tvRecordName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_recordName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterRecordItmeBinding((RelativeLayout) rootView, rootview, tvRecordName);
  }
}
