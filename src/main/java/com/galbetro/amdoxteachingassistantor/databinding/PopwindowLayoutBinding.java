/*
 * Binds the views of the popwindow_layout resource to typed fields. inflate builds the view tree,
 * bind looks up each required child by id, and the private constructor stores what bind found. The
 * root must be a RelativeLayout and all ten children must exist, or bind throws before any binding
 * is created. Every field is final and set once, so a binding reflects only the tree it was made
 * from.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class PopwindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the iv_left id; bind searches only inside the root it is given, so the same id
   * name in another layout does not clash.
   */
  @NonNull
  public final ImageView ivLeft;

  /**
   * Six RelativeLayout children, one per id from rlblack to rlyellow, and bind requires each of
   * them.
   */
  @NonNull
  public final RelativeLayout rlblack;

  @NonNull
  public final RelativeLayout rlblue;

  @NonNull
  public final RelativeLayout rlgreen;

  @NonNull
  public final RelativeLayout rlred;

  @NonNull
  public final RelativeLayout rlwhite;

  @NonNull
  public final RelativeLayout rlyellow;

  /**
   * Three children kept as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewLarge;

  @NonNull
  public final View viewModle;

  @NonNull
  public final View viewSmart;

  private PopwindowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout rlblack, @NonNull RelativeLayout rlblue,
      @NonNull RelativeLayout rlgreen, @NonNull RelativeLayout rlred,
      @NonNull RelativeLayout rlwhite, @NonNull RelativeLayout rlyellow, @NonNull View viewLarge,
      @NonNull View viewModle, @NonNull View viewSmart) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rlblack = rlblack;
    this.rlblue = rlblue;
    this.rlgreen = rlgreen;
    this.rlred = rlred;
    this.rlwhite = rlwhite;
    this.rlyellow = rlyellow;
    this.viewLarge = viewLarge;
    this.viewModle = viewModle;
    this.viewSmart = viewSmart;
  }

  /**
   * Returns the RelativeLayout the binding was made from, which is the same view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching so that it happens at most once, below.
    View root = inflater.inflate(R.layout.popwindow_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before testing the result, so a break carries exactly the missing
    // child's id; if rlgreen is absent, iv_left, rlblack and rlblue pass and the error names
    // rlgreen.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rlblack;
      RelativeLayout rlblack = ViewBindings.findChildViewById(rootView, id);
      if (rlblack == null) {
        break missingId;
      }

      id = R.id.rlblue;
      RelativeLayout rlblue = ViewBindings.findChildViewById(rootView, id);
      if (rlblue == null) {
        break missingId;
      }

      id = R.id.rlgreen;
      RelativeLayout rlgreen = ViewBindings.findChildViewById(rootView, id);
      if (rlgreen == null) {
        break missingId;
      }

      id = R.id.rlred;
      RelativeLayout rlred = ViewBindings.findChildViewById(rootView, id);
      if (rlred == null) {
        break missingId;
      }

      id = R.id.rlwhite;
      RelativeLayout rlwhite = ViewBindings.findChildViewById(rootView, id);
      if (rlwhite == null) {
        break missingId;
      }

      id = R.id.rlyellow;
      RelativeLayout rlyellow = ViewBindings.findChildViewById(rootView, id);
      if (rlyellow == null) {
        break missingId;
      }

      id = R.id.viewLarge;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      id = R.id.viewModle;
      View viewModle = ViewBindings.findChildViewById(rootView, id);
      if (viewModle == null) {
        break missingId;
      }

      id = R.id.viewSmart;
      View viewSmart = ViewBindings.findChildViewById(rootView, id);
      if (viewSmart == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new PopwindowLayoutBinding((RelativeLayout) rootView, ivLeft, rlblack, rlblue, rlgreen,
          rlred, rlwhite, rlyellow, viewLarge, viewModle, viewSmart);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
