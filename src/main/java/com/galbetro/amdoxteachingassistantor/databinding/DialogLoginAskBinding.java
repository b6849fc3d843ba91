/*
 * Gives typed access to the views of the dialog_login_ask layout. The inflate methods parse that
 * layout and pass its root to bind. bind must find eleven child views and a RelativeLayout root
 * before it calls the private constructor, so the public final fields are never null once a
 * binding exists. icon, loginState and tvQuit each sit beside a view with the same name plus a
 * Preparation suffix, and the root holds llContent and rlContentPreparation. Every one of these is
 * bound at once, whichever of them the dialog shows.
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

public final class DialogLoginAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconPreparation;

  /**
   * Declared as RelativeLayout even though its id starts with ll; the type checked at bind time
   * comes from this declaration, not from the name.
   */
  @NonNull
  public final RelativeLayout llContent;

  /**
   * Assigning the lookup result to this LinearLayout type throws ClassCastException in bind if the
   * view with id ll_dismiss is of another type.
   */
  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final TextView loginState;

  @NonNull
  public final TextView loginStatePreparation;

  @NonNull
  public final RelativeLayout rlContentPreparation;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvQuitPreparation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it does so only after each of the eleven lookups
   * returned a view.
   */
  private DialogLoginAskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout a,
      @NonNull ImageView icon, @NonNull ImageView iconPreparation, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llDismiss, @NonNull TextView loginState,
      @NonNull TextView loginStatePreparation, @NonNull RelativeLayout rlContentPreparation,
      @NonNull TextView tvQuit, @NonNull TextView tvQuitPreparation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.a = a;
    this.icon = icon;
    this.iconPreparation = iconPreparation;
    this.llContent = llContent;
    this.llDismiss = llDismiss;
    this.loginState = loginState;
    this.loginStatePreparation = loginStatePreparation;
    this.rlContentPreparation = rlContentPreparation;
    this.tvQuit = tvQuit;
    this.tvQuitPreparation = tvQuitPreparation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passed, so the returned root is the dialog
    // view itself; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.dialog_login_ask, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAskBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one is reported by its id.
    int id;
    // A break from any lookup jumps past the return to the error code. id still holds the failing
    // view's id, so lookups after the first missing view are never tried.
    missingId: {
      id = R.id.a;
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_preparation;
      ImageView iconPreparation = ViewBindings.findChildViewById(rootView, id);
      if (iconPreparation == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.login_state;
      TextView loginState = ViewBindings.findChildViewById(rootView, id);
      if (loginState == null) {
        break missingId;
      }

      id = R.id.login_state_preparation;
      TextView loginStatePreparation = ViewBindings.findChildViewById(rootView, id);
      if (loginStatePreparation == null) {
        break missingId;
      }

      id = R.id.rl_content_preparation;
      RelativeLayout rlContentPreparation = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPreparation == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_quit_preparation;
      TextView tvQuitPreparation = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitPreparation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children were found; a root of any other
      // type throws ClassCastException here.
      return new DialogLoginAskBinding((RelativeLayout) rootView, a, icon, iconPreparation,
          llContent, llDismiss, loginState, loginStatePreparation, rlContentPreparation, tvQuit,
          tvQuitPreparation, tvTitle);
    }
    // getResourceName turns the number into the package:id/entry name, so the NullPointerException
    // message names the missing view, for example one ending in id/tv_quit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
