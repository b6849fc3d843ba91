/*
 * Gives typed access to the views inside R.layout.activity_movetonext_file so callers need no
 * repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * searches that tree for each required ID and calls the private constructor only when all are
 * found, so every instance has all of its view fields set. getRoot then exposes the top
 * RelativeLayout of that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMovetonextFileBinding implements ViewBinding {
  /**
   * Top of the tree handed to bind, which casts it to RelativeLayout; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and filled once from bind's lookups, so a caller never needs a
   * null check on any of them.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutSelectmodeBottom;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout lldele;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Type from the SmartRefreshLayout library. bind assigns the lookup result to this type, so the
   * view with this ID must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded; arguments are
   * stored as given with no further checks.
   */
  private ActivityMovetonextFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDel, @NonNull ImageView ivMove, @NonNull ImageView ivSelect,
      @NonNull LinearLayout layoutSelectmodeBottom, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llMove, @NonNull LinearLayout lldele,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvDel, @NonNull TextView tvMove, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivMove = ivMove;
    this.ivSelect = ivSelect;
    this.layoutSelectmodeBottom = layoutSelectmodeBottom;
    this.llEmptyView = llEmptyView;
    this.llMove = llMove;
    this.lldele = lldele;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
    this.tvMove = tvMove;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityMovetonextFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a parent, if given, only supplies layout params;
   * attaching happens afterwards through addView when attachToParent is true. Passing true with a
   * null parent fails at addView with NullPointerException, after inflation.
   */
  @NonNull
  public static ActivityMovetonextFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movetonext_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and writes each ID into id just before its lookup. When a
   * lookup returns null, the break leaves id holding exactly that missing ID and skips later
   * lookups. Example: with iv_back and iv_del present but iv_move absent, the third check breaks,
   * id equals R.id.iv_move, and the message ends with the resource name ending in id/iv_move.
   */
  @NonNull
  public static ActivityMovetonextFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break skips the return and falls through to the error path below it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_selectmode_bottom;
      LinearLayout layoutSelectmodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectmodeBottom == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llMove;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.lldele;
      LinearLayout lldele = ViewBindings.findChildViewById(rootView, id);
      if (lldele == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_selectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityMovetonextFileBinding((RelativeLayout) rootView, ivBack, ivDel, ivMove,
          ivSelect, layoutSelectmodeBottom, llEmptyView, llMove, lldele, recyclerView, rlTop,
          smartRefreshLayout, tvCancel, tvDel, tvMove, tvSelectAll, tvTitle);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
