/*
 * Binds the layout R.layout.activity_account to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up eight required children by id and throws an exception naming
 * the first one absent. The root must be a RelativeLayout, and the title bar child is wrapped in
 * its own HeadTitleLayoutBinding rather than kept as a raw view.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityAccountBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlBindPhone;

  public final RelativeLayout rlDelete;

  public final RelativeLayout rlPwd;

  public final RelativeLayout rlWechat;

  public final HeadTitleLayoutBinding titleLayout;

  public final TextView tvPhone;

  public final TextView tvQuit;

  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind, which has already ruled out null for every
   * argument.
   */
  private ActivityAccountBinding(RelativeLayout rootView, RelativeLayout rlBindPhone,
      RelativeLayout rlDelete, RelativeLayout rlPwd, RelativeLayout rlWechat,
      HeadTitleLayoutBinding titleLayout, TextView tvPhone, TextView tvQuit, TextView tvWechat) {
    this.rootView = rootView;
    this.rlBindPhone = rlBindPhone;
    this.rlDelete = rlDelete;
    this.rlPwd = rlPwd;
    this.rlWechat = rlWechat;
    this.titleLayout = titleLayout;
    this.tvPhone = tvPhone;
    this.tvQuit = tvQuit;
    this.tvWechat = tvWechat;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no LayoutParams from a
   * parent.
   */
  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root, which bind
    // needs, rather than the parent; attaching is then done by hand. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past this block with id still set to the lookup that failed, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding always receives an existing view.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountBinding((RelativeLayout) rootView, rlBindPhone, rlDelete, rlPwd,
          rlWechat, binding_titleLayout, tvPhone, tvQuit, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
