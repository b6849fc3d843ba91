/*
 * Binds the layout R.layout.activity_annotation_mode to twenty-five typed child fields under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which looks up each child by
 * id in a fixed order and stops at the first one absent, throwing an exception that names it.
 * Besides stock widgets, the tree must hold a DrawBoardView, a RecyclerView and a ViewFlipper with
 * the expected ids. Unlike the other bindings here, the title bar is kept as a plain
 * RelativeLayout rather than a nested binding.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView;

/**
 * Instances hold references only; they neither create nor change views, so all screen state lives
 * in the views themselves.
 */
public final class ActivityAnnotationModeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout changeShowMode;

  public final LinearLayout drawMode;

  /**
   * Typed as the custom DrawBoardView, so the view with id drawView must be that class or a
   * subclass; a plain View there fails with ClassCastException when bind assigns it.
   */
  public final DrawBoardView drawView;

  public final ImageView ivBack;

  public final ImageView ivClose2;

  public final ImageView ivCurruntImg;

  public final ImageView ivDraw;

  public final ImageView ivDrawclear;

  public final ImageView ivDrawclose;

  public final ImageView ivDrawline;

  public final ImageView ivNext;

  public final ImageView ivTool;

  public final ImageView ivUp;

  public final LinearLayout left;

  public final LinearLayout llRecyclerView;

  public final LinearLayout llbackRemote;

  public final LinearLayout llright;

  /**
   * Only the view reference is held; no adapter or layout manager is set here.
   */
  public final RecyclerView recyclerView;

  public final LinearLayout right;

  public final RelativeLayout rlDraw;

  public final RelativeLayout titleBarLayoutRoot;

  public final TextView tvCurrunt;

  public final TextView tvTime;

  public final TextView tvTotal;

  public final ViewFlipper viewFlipper;

  /**
   * Takes every view in the same order bind finds them; it is private, so callers must go through
   * bind, which rules out null arguments.
   */
  private ActivityAnnotationModeBinding(RelativeLayout rootView, LinearLayout changeShowMode,
      LinearLayout drawMode, DrawBoardView drawView, ImageView ivBack, ImageView ivClose2,
      ImageView ivCurruntImg, ImageView ivDraw, ImageView ivDrawclear, ImageView ivDrawclose,
      ImageView ivDrawline, ImageView ivNext, ImageView ivTool, ImageView ivUp, LinearLayout left,
      LinearLayout llRecyclerView, LinearLayout llbackRemote, LinearLayout llright,
      RecyclerView recyclerView, LinearLayout right, RelativeLayout rlDraw,
      RelativeLayout titleBarLayoutRoot, TextView tvCurrunt, TextView tvTime, TextView tvTotal,
      ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.changeShowMode = changeShowMode;
    this.drawMode = drawMode;
    this.drawView = drawView;
    this.ivBack = ivBack;
    this.ivClose2 = ivClose2;
    this.ivCurruntImg = ivCurruntImg;
    this.ivDraw = ivDraw;
    this.ivDrawclear = ivDrawclear;
    this.ivDrawclose = ivDrawclose;
    this.ivDrawline = ivDrawline;
    this.ivNext = ivNext;
    this.ivTool = ivTool;
    this.ivUp = ivUp;
    this.left = left;
    this.llRecyclerView = llRecyclerView;
    this.llbackRemote = llbackRemote;
    this.llright = llright;
    this.recyclerView = recyclerView;
    this.right = right;
    this.rlDraw = rlDraw;
    this.titleBarLayoutRoot = titleBarLayoutRoot;
    this.tvCurrunt = tvCurrunt;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent LayoutParams.
   */
  public static ActivityAnnotationModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAnnotationModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so inflate returns the layout root rather than the parent; the addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_annotation_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnnotationModeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block while id still holds the id just tried. For
    // example, if iv_next is absent, the ten lookups before it succeed, id equals R.id.iv_next at
    // the break, and the message reads Missing required view with ID: followed by the
    // package-qualified name ending in id/iv_next.
    missingId: {
      id = R.id.changeShowMode;
      LinearLayout changeShowMode = ViewBindings.findChildViewById(rootView, id);
      if (changeShowMode == null) {
        break missingId;
      }

      id = R.id.drawMode;
      LinearLayout drawMode = ViewBindings.findChildViewById(rootView, id);
      if (drawMode == null) {
        break missingId;
      }

      id = R.id.drawView;
      // The lookup returns the view as the declared type, so a type mismatch surfaces as
      // ClassCastException here rather than as the missing-view exception.
      DrawBoardView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_currunt_img;
      ImageView ivCurruntImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCurruntImg == null) {
        break missingId;
      }

      id = R.id.iv_draw;
      ImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw == null) {
        break missingId;
      }

      id = R.id.iv_drawclear;
      ImageView ivDrawclear = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawclear == null) {
        break missingId;
      }

      id = R.id.iv_drawclose;
      ImageView ivDrawclose = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawclose == null) {
        break missingId;
      }

      id = R.id.iv_drawline;
      ImageView ivDrawline = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawline == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_tool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView;
      LinearLayout llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      id = R.id.llback_remote;
      LinearLayout llbackRemote = ViewBindings.findChildViewById(rootView, id);
      if (llbackRemote == null) {
        break missingId;
      }

      id = R.id.llright;
      LinearLayout llright = ViewBindings.findChildViewById(rootView, id);
      if (llright == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A missing RecyclerView aborts binding even though the seventeen earlier lookups succeeded;
      // the views found so far are simply dropped.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      RelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.title_bar_layout_root;
      // Only the bar's container is held; any inner views must be found through it by the caller.
      RelativeLayout titleBarLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_currunt;
      TextView tvCurrunt = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrunt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // viewFlipper is the last lookup, so a message naming it means every other child was
      // present.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All twenty-five lookups have passed; casting rootView requires the layout root to be a
      // RelativeLayout.
      return new ActivityAnnotationModeBinding((RelativeLayout) rootView, changeShowMode, drawMode,
          drawView, ivBack, ivClose2, ivCurruntImg, ivDraw, ivDrawclear, ivDrawclose, ivDrawline,
          ivNext, ivTool, ivUp, left, llRecyclerView, llbackRemote, llright, recyclerView, right,
          rlDraw, titleBarLayoutRoot, tvCurrunt, tvTime, tvTotal, viewFlipper);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
