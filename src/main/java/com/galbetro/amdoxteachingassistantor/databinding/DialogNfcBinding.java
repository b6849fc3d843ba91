/*
 * Gives typed access to the views of the dialog_nfc layout. The inflate methods parse the layout,
 * attach it to a parent only on request, and pass the root to bind. bind requires a RelativeLayout
 * root and seven children: two ImageViews, ivClose and ivIcon, l, top, and three text views. Only
 * after every lookup succeeds does the private constructor store them in public final fields, so
 * none of those fields is ever null.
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

public final class DialogNfcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view with id l has another
   * type.
   */
  @NonNull
  public final LinearLayout l;

  /**
   * Typed as RelativeLayout; the same type check at bind time applies to the view with id top.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods that call
   * it.
   */
  private DialogNfcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout l, @NonNull RelativeLayout top,
      @NonNull TextView tvNotice, @NonNull TextView tvSubNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.l = l;
    this.top = top;
    this.tvNotice = tvNotice;
    this.tvSubNotice = tvSubNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is never attached during parsing; the parent only supplies layout
    // parameters unless it is added below.
    View root = inflater.inflate(R.layout.dialog_nfc, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one is reported by its id.
    int id;
    // On any missing view, break leaves this block with id set to that view's id. The lookups
    // after it are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_subNotice;
      TextView tvSubNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout throws ClassCastException even
      // when all seven children were found.
      return new DialogNfcBinding((RelativeLayout) rootView, ivClose, ivIcon, l, top, tvNotice,
          tvSubNotice, tvTitle);
    }
    // getResourceName turns the id into package:id/entry form, such as one ending in
    // id/tv_subNotice, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
