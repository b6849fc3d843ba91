/*
 * Ties the views of the fragment_second layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each required descendant by id in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. If all are found, it
 * wraps the root and the views in a new binding. The rootview field and getRoot hold the same
 * object, because bind casts the root instead of searching for it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbetro.amdoxteachingassistantor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed RelativeLayout, so the view given to bind must be a
   * RelativeLayout or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the private constructor. It holds the descendant that
   * bind found under the matching id, typed as that local variable was declared.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDown2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout llError;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSelectObject;

  @NonNull
  public final RelativeLayout llSelectSbObject;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout lottieLayer;

  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RelativeLayout rlConnectDevice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlHistoryTop;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTopLayout;

  /**
   * Refers to the same object as the private rootView. bind fills it by casting the root, not by
   * an id lookup, so it can never be the missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvObjectName;

  @NonNull
  public final TextView tvSubObjectName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after checking every view for null, so all fields of a constructed
   * binding are non-null. The argument order must match the order in bind's return statement,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentSecondBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivDown, @NonNull ImageView ivDown2,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llEmptyView,
      @NonNull RelativeLayout llError, @NonNull RelativeLayout llSearch,
      @NonNull LinearLayout llSelectObject, @NonNull RelativeLayout llSelectSbObject,
      @NonNull LinearLayout llTopLayout, @NonNull LinearLayout lottieLayer,
      @NonNull SmartRefreshLayout mainRefresh, @NonNull ScrollIndicatorView moretabIndicator,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RelativeLayout rlConnectDevice,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlHistoryTop, @NonNull RelativeLayout rlScan,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTopLayout,
      @NonNull RelativeLayout rootview, @NonNull SmartRefreshLayout searchRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvClearHistory, @NonNull TextView tvNotice,
      @NonNull TextView tvObjectName, @NonNull TextView tvSubObjectName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivDown = ivDown;
    this.ivDown2 = ivDown2;
    this.ivSearch = ivSearch;
    this.llEmptyView = llEmptyView;
    this.llError = llError;
    this.llSearch = llSearch;
    this.llSelectObject = llSelectObject;
    this.llSelectSbObject = llSelectSbObject;
    this.llTopLayout = llTopLayout;
    this.lottieLayer = lottieLayer;
    this.mainRefresh = mainRefresh;
    this.moretabIndicator = moretabIndicator;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rlConnectDevice = rlConnectDevice;
    this.rlContent = rlContent;
    this.rlHistory = rlHistory;
    this.rlHistoryTop = rlHistoryTop;
    this.rlScan = rlScan;
    this.rlSearch = rlSearch;
    this.rlTopLayout = rlTopLayout;
    this.rootview = rootview;
    this.searchRefresh = searchRefresh;
    this.tvCancel = tvCancel;
    this.tvClearHistory = tvClearHistory;
    this.tvNotice = tvNotice;
    this.tvObjectName = tvObjectName;
    this.tvSubObjectName = tvSubObjectName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root element's layout_ attributes are not turned into params. Passing false means nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // for the root without adding it yet. Adding, if wanted, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, and the binding is built the same way whether the root has
    // a parent or not.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView for each id. The first id with no match
   * ends the search, and the checks after it never run. A match whose class differs from the local
   * variable's type throws ClassCastException at the assignment rather than breaking out.
   */
  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The only normal exit from this labelled block is the return at its end. Any break falls
    // through to the throw with id still holding the last id tried. For example, if et_search is
    // found but iv_clear is not, id equals R.id.iv_clear at the break, and the message names
    // iv_clear.
    missingId: {
      // id is set before each lookup so that it names the failing view at the moment of the break.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_down2;
      ImageView ivDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDown2 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llError;
      RelativeLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select_object;
      LinearLayout llSelectObject = ViewBindings.findChildViewById(rootView, id);
      if (llSelectObject == null) {
        break missingId;
      }

      id = R.id.ll_select_sbObject;
      RelativeLayout llSelectSbObject = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSbObject == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      LinearLayout lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.main_refresh;
      SmartRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainRefresh == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      ScrollIndicatorView moretabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHistory;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.rl_connect_device;
      RelativeLayout rlConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectDevice == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_history_top;
      RelativeLayout rlHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTop == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      // No id is assigned here and no break can happen, since the root is cast rather than looked
      // up. A root that is not a RelativeLayout throws ClassCastException here, after every
      // earlier lookup has succeeded.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.search_refresh;
      SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_ObjectName;
      TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tv_SubObjectName;
      TextView tvSubObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubObjectName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView appears twice: cast for the private root, and again as the already-cast rootview
      // local for the public field.
      return new FragmentSecondBinding((RelativeLayout) rootView, etSearch, ivClear, ivDown, ivDown2,
          ivSearch, llEmptyView, llError, llSearch, llSelectObject, llSelectSbObject, llTopLayout,
          lottieLayer, mainRefresh, moretabIndicator, recyclerView, recyclerViewHistory,
          recyclerViewSearch, rlConnectDevice, rlContent, rlHistory, rlHistoryTop, rlScan, rlSearch,
          rlTopLayout, rootview, searchRefresh, tvCancel, tvClearHistory, tvNotice, tvObjectName,
          tvSubObjectName, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of leaving a field null, which keeps the non-null rule for
    // every field of a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
