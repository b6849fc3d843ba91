/*
 * Inflates the activity_updata_pwd2 layout, or wraps one already inflated, and keeps typed
 * references to six of its children: two EditText fields, two ImageViews, a TextView and a nested
 * binding for the view under title_layout. Both inflate overloads end in bind. Only bind calls the
 * private constructor, and it does so after every lookup has passed, so an instance never holds a
 * null child. bind casts the layout root to RelativeLayout.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityUpdataPwd2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEye1;

  /**
   * Holds the view under title_layout wrapped in its own binding, built by
   * HeadTitleLayoutBinding.bind, so its children are reached through this object rather than
   * through a raw View.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvNext;

  private ActivityUpdataPwd2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwd1, @NonNull ImageView ivEye, @NonNull ImageView ivEye1,
      @NonNull HeadTitleLayoutBinding titleLayout, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd1 = etPwd1;
    this.ivEye = ivEye;
    this.ivEye1 = ivEye1;
    this.titleLayout = titleLayout;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root element gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. The parent is still handed over so the
    // inflater can build the root's layout params from it. Attaching by hand below means bind
    // always gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_updata_pwd2, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPwd2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_eye1;
      ImageView ivEye1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye1 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the include can throw on its own if the header lacks its required children; that
      // failure comes from HeadTitleLayoutBinding, not from the message below.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityUpdataPwd2Binding((RelativeLayout) rootView, etPwd, etPwd1, ivEye, ivEye1,
          binding_titleLayout, tvNext);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // readable name. For example, if iv_eye and tv_next are both absent, the break at iv_eye fires
    // first, so only iv_eye is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
