/*
 * Binds the views of the activity_updata_nickname layout, rooted in a RelativeLayout, to typed
 * fields. inflate creates the tree and hands its root to bind, which resolves seven child ids in
 * order. One of these is title_layout, whose view is wrapped by HeadTitleLayoutBinding.bind, so
 * the header's own views are reached through the titleLayout field. A missing id ends bind with a
 * NullPointerException instead of an instance.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityUpdataNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final RelativeLayout rlNikeName;

  /**
   * A nested binding rather than a view: it is the HeadTitleLayoutBinding that bind builds from
   * the title_layout view.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityUpdataNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNickName, @NonNull ImageView ivClose, @NonNull LinearLayout llSet,
      @NonNull RelativeLayout rlNikeName, @NonNull HeadTitleLayoutBinding titleLayout,
      @NonNull TextView tvNikeName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivClose = ivClose;
    this.llSet = llSet;
    this.rlNikeName = rlNikeName;
    this.titleLayout = titleLayout;
    this.tvNikeName = tvNikeName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind receives the layout root itself;
    // attaching happens only through addView.
    View root = inflater.inflate(R.layout.activity_updata_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.et_nickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.rl_nikeName;
      RelativeLayout rlNikeName = ViewBindings.findChildViewById(rootView, id);
      if (rlNikeName == null) {
        break missingId;
      }

      // Found first as a plain View, so its presence can be checked before it is handed to the
      // nested binding.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called only after the null check above, so HeadTitleLayoutBinding.bind always gets a found
      // view, and its result is what titleLayout holds.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_NikeName;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all seven ids resolved; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityUpdataNicknameBinding((RelativeLayout) rootView, etNickName, ivClose,
          llSet, rlNikeName, binding_titleLayout, tvNikeName, tvSure);
    }
    // The message names the first id, in lookup order, that had no matching view; for instance,
    // tv_sure is reported only if all six earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
