/*
 * Binds the activity_recycle_list layout to typed fields, so callers can reach its views without
 * looking up ids again. Both inflate overloads build the view tree from that layout and pass the
 * new root to bind. Bind can also be called on a tree that is already inflated. It finds each
 * required child by id in a fixed order and hands them all to the private constructor, or it
 * throws if any child is absent. The object that results only holds the views that bind found, and
 * getRoot returns the same view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null once an instance exists, because the constructor is private and
 * bind calls it only after all twenty lookups have succeeded.
 */
public final class ActivityRecycleListBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed through getRoot. Bind casts the given view to
   * ConstraintLayout, so the layout's top-level element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView delecteTv;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final TextView recoveryTv;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final RecyclerView rvShow;

  /**
   * Comes from the SmartRefreshLayout library. The view with this id in the layout must be of this
   * class, or the typed lookup in bind fails with a cast error instead of the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView selectNumTv;

  @NonNull
  public final RelativeLayout selectTitleRtl;

  @NonNull
  public final ConstraintLayout selectView;

  @NonNull
  public final ConstraintLayout showFileView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout titleRtl;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as given. Null checks happen in bind before this is reached, which is why no
   * argument is checked here.
   */
  private ActivityRecycleListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView cancelTv, @NonNull TextView delecteTv, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llEmptyView, @NonNull TextView recoveryTv,
      @NonNull RecyclerView rvSelect, @NonNull RecyclerView rvShow,
      @NonNull SmartRefreshLayout searchRefresh, @NonNull TextView selectAllTv,
      @NonNull ImageView selectIv, @NonNull TextView selectNumTv,
      @NonNull RelativeLayout selectTitleRtl, @NonNull ConstraintLayout selectView,
      @NonNull ConstraintLayout showFileView, @NonNull TextView tipTv,
      @NonNull RelativeLayout titleRtl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelTv = cancelTv;
    this.delecteTv = delecteTv;
    this.line = line;
    this.line1 = line1;
    this.llEmptyView = llEmptyView;
    this.recoveryTv = recoveryTv;
    this.rvSelect = rvSelect;
    this.rvShow = rvShow;
    this.searchRefresh = searchRefresh;
    this.selectAllTv = selectAllTv;
    this.selectIv = selectIv;
    this.selectNumTv = selectNumTv;
    this.selectTitleRtl = selectTitleRtl;
    this.selectView = selectView;
    this.showFileView = showFileView;
    this.tipTv = tipTv;
    this.titleRtl = titleRtl;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same object that bind received as rootView, typed as the layout's top-level
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false. The root is then not placed in
   * any hierarchy, so the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only so the root's layout params can be built for that
   * container. The inflater is always told not to attach, and the view is added by hand when
   * attachToParent is true, so parent must be non-null in that case. Bind runs on the new root,
   * not on the parent.
   */
  @NonNull
  public static ActivityRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent view. If back_iv exists but
      // cancel_tv does not, the block ends with id equal to R.id.cancel_tv, and none of the later
      // ids are checked.
      id = R.id.back_iv;
      // The assignment also casts the found view to ImageView. A view of another class under this
      // id throws ClassCastException instead of taking the missing-view path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delecte_tv;
      TextView delecteTv = ViewBindings.findChildViewById(rootView, id);
      if (delecteTv == null) {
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

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recovery_tv;
      TextView recoveryTv = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTv == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.select_all_tv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.select_num_tv;
      TextView selectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTv == null) {
        break missingId;
      }

      id = R.id.select_title_rtl;
      RelativeLayout selectTitleRtl = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleRtl == null) {
        break missingId;
      }

      id = R.id.select_view;
      ConstraintLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.show_file_view;
      ConstraintLayout showFileView = ViewBindings.findChildViewById(rootView, id);
      if (showFileView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_rtl;
      RelativeLayout titleRtl = ViewBindings.findChildViewById(rootView, id);
      if (titleRtl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast needs rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityRecycleListBinding((ConstraintLayout) rootView, backIv, cancelTv,
          delecteTv, line, line1, llEmptyView, recoveryTv, rvSelect, rvShow, searchRefresh,
          selectAllTv, selectIv, selectNumTv, selectTitleRtl, selectView, showFileView, tipTv,
          titleRtl, titleTv);
    }
    // Turns the numeric id into a package:id/name string, so the example above reports cancel_tv
    // by name. getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
