/*
 * Wraps the fragment_fourth layout, whose root is a RelativeLayout, and keeps final typed
 * references to seven of its descendant views. Either inflate overload builds the tree detached,
 * optionally adds it to a parent, and passes it to bind. bind finds each child by id in a fixed
 * order and either builds the binding or throws on the first id it cannot find. The references are
 * set once in the private constructor, so a binding always points into the tree it was bound to.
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

public final class FragmentFourthBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. bind gets it by casting the view it
   * was given, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout rlCloud;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvSpace;

  private FragmentFourthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull RelativeLayout rlCloud, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlSet, @NonNull TextView tvNikeName, @NonNull TextView tvObj,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rlCloud = rlCloud;
    this.rlHelp = rlHelp;
    this.rlSet = rlSet;
    this.tvNikeName = tvNikeName;
    this.tvObj = tvObj;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached; the caller must add getRoot() to its
   * own hierarchy.
   */
  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent despite @Nullable, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, so the return inside runs only
    // when all seven views were found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rl_cloud;
      RelativeLayout rlCloud = ViewBindings.findChildViewById(rootView, id);
      if (rlCloud == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_set;
      RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.tv_NikeName;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_Obj;
      TextView tvObj = ViewBindings.findChildViewById(rootView, id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      return new FragmentFourthBinding((RelativeLayout) rootView, avatar, rlCloud, rlHelp, rlSet,
          tvNikeName, tvObj, tvSpace);
    }
    // id still holds the failing lookup. For example, if rl_help is absent, the third lookup
    // breaks and the message names rl_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
