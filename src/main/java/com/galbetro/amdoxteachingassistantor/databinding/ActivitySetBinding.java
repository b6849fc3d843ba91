/*
 * Gives typed access to the views of the activity_set layout, whose root is a RelativeLayout. The
 * inflate overloads inflate the layout detached and hand it to bind, which looks up seventeen
 * required children by ID in a fixed order. One of those children, title_layout, is turned into a
 * nested HeadTitleLayoutBinding instead of being stored as a view. A missing view makes bind throw
 * rather than return, so a constructed instance never holds a null field.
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

/**
 * Every field is final and is set once by the private constructor, which is reached only through
 * bind.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * line through line3 are typed as plain View, so bind accepts any view class carrying these IDs.
   * Callers get only the View API on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNfc;

  @NonNull
  public final RelativeLayout rlNikeName;

  @NonNull
  public final RelativeLayout rlObj;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. Reach the
   * included layout's children through the fields of that binding.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvQuit;

  private ActivitySetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llSet, @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlNfc, @NonNull RelativeLayout rlNikeName,
      @NonNull RelativeLayout rlObj, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlVersion, @NonNull HeadTitleLayoutBinding titleLayout,
      @NonNull TextView tvNikeName, @NonNull TextView tvObj, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llSet = llSet;
    this.rlAccount = rlAccount;
    this.rlHead = rlHead;
    this.rlNfc = rlNfc;
    this.rlNikeName = rlNikeName;
    this.rlObj = rlObj;
    this.rlPrivacy = rlPrivacy;
    this.rlVersion = rlVersion;
    this.titleLayout = titleLayout;
    this.tvNikeName = tvNikeName;
    this.tvObj = tvObj;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached. The caller must attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // is what bind expects to search and cast. parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below. id is assigned before each lookup, so after a
    // break it holds the ID that was not found.
    missingId: {
      // The order of these lookups decides which view is reported when several are absent. Only
      // the first missing one in this order reaches the message.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_nfc;
      RelativeLayout rlNfc = ViewBindings.findChildViewById(rootView, id);
      if (rlNfc == null) {
        break missingId;
      }

      id = R.id.rl_nikeName;
      RelativeLayout rlNikeName = ViewBindings.findChildViewById(rootView, id);
      if (rlNikeName == null) {
        break missingId;
      }

      id = R.id.rl_obj;
      RelativeLayout rlObj = ViewBindings.findChildViewById(rootView, id);
      if (rlObj == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      // title_layout only needs to exist here as a View. Its own children are checked by the
      // nested bind call that follows.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // An exception thrown by HeadTitleLayoutBinding.bind is not routed through the labeled
      // block. It propagates from this method as is, and the lookups for tv_NikeName, tv_obj and
      // tv_quit never run.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      // This ID uses mixed case and must match the name in the layout exactly, or the lookup fails
      // and the exception names it.
      id = R.id.tv_NikeName;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      TextView tvObj = ViewBindings.findChildViewById(rootView, id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      return new ActivitySetBinding((RelativeLayout) rootView, ivHead, line, line1, line2, line3,
          llSet, rlAccount, rlHead, rlNfc, rlNikeName, rlObj, rlPrivacy, rlVersion,
          binding_titleLayout, tvNikeName, tvObj, tvQuit);
    }
    // Converts the integer ID into its full resource name for a readable message. getResourceName
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
