/*
 * Wraps the fragment_frist layout, whose root is a LinearLayout, and keeps final typed references
 * to 45 of its descendant views, so callers reach them without their own lookups. Either inflate
 * overload builds the tree detached, optionally adds it to a parent, and hands it to bind; bind
 * can also be called on a view that was inflated elsewhere. bind looks up each child by id in one
 * fixed sequence. It either builds the binding through the private constructor or throws on the
 * first absent id. Once built, the references never change, so a binding stays tied to the tree it
 * was bound to.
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
import com.kitso.rxui.view.tablayout.TGlideTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFristBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind gets it by casting its argument after every child lookup
   * has succeeded, so a root that is not a LinearLayout throws ClassCastException at the very end
   * rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivComputer;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivImageList;

  @NonNull
  public final ImageView ivImagePath;

  @NonNull
  public final ImageView ivImagePlay;

  @NonNull
  public final ImageView ivSeleced;

  /**
   * Typed RelativeLayout. The lookup in bind assigns to this type, so a view of another class
   * under the line id throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final LinearLayout llConnectTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llEmptyView2;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Unlike most ll-prefixed fields, this one is a RelativeLayout, and the layout must declare that
   * type under ll_search.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout lottieLayer;

  /**
   * Two separate lists, history and search, both required by bind. Nothing in this class sets an
   * adapter or layout manager on either; that is left to the code holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RelativeLayout rlConnectDevice;

  @NonNull
  public final RelativeLayout rlDeviceConnectView;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlHistoryTop;

  @NonNull
  public final RelativeLayout rlOpenedClassic;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Prefixed rl but typed LinearLayout, matching the typed lookup for rl_tab_layout in bind.
   */
  @NonNull
  public final LinearLayout rlTabLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopLayout;

  /**
   * A view class from an imported library package. bind treats it like the platform widgets, so
   * the layout must contain one under the smartRefreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Also from an imported library, found under the tab_layout id.
   */
  @NonNull
  public final TGlideTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClassicName;

  @NonNull
  public final TextView tvClassicState;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed ImageView, not TextView, so text setters are not available on it without a cast.
   */
  @NonNull
  public final ImageView tvOnline;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root plus 45 views in the same order bind finds them. Many adjacent parameters share
   * a type, so reordering arguments still compiles but would wire fields to the wrong views. Keep
   * this list, the assignments and the call in bind aligned.
   */
  private FragmentFristBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivComputer, @NonNull ImageView ivDown,
      @NonNull ImageView ivImageList, @NonNull ImageView ivImagePath,
      @NonNull ImageView ivImagePlay, @NonNull ImageView ivSeleced, @NonNull RelativeLayout line,
      @NonNull LinearLayout llConnectTop, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llEmptyView2, @NonNull LinearLayout llLeft,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llTools, @NonNull LinearLayout llTopLayout,
      @NonNull LinearLayout lottieLayer, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RelativeLayout rlConnectDevice,
      @NonNull RelativeLayout rlDeviceConnectView, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlHistoryTop, @NonNull RelativeLayout rlOpenedClassic,
      @NonNull RelativeLayout rlPage, @NonNull RelativeLayout rlScan,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlTabLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTopLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TGlideTabLayout tabLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvClassicName, @NonNull TextView tvClassicState,
      @NonNull TextView tvClearHistory, @NonNull TextView tvClose, @NonNull TextView tvDeviceName,
      @NonNull ImageView tvOnline, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivComputer = ivComputer;
    this.ivDown = ivDown;
    this.ivImageList = ivImageList;
    this.ivImagePath = ivImagePath;
    this.ivImagePlay = ivImagePlay;
    this.ivSeleced = ivSeleced;
    this.line = line;
    this.llConnectTop = llConnectTop;
    this.llContent = llContent;
    this.llDevice = llDevice;
    this.llEmptyView = llEmptyView;
    this.llEmptyView2 = llEmptyView2;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.llSelect = llSelect;
    this.llTools = llTools;
    this.llTopLayout = llTopLayout;
    this.lottieLayer = lottieLayer;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rlConnectDevice = rlConnectDevice;
    this.rlDeviceConnectView = rlDeviceConnectView;
    this.rlHistory = rlHistory;
    this.rlHistoryTop = rlHistoryTop;
    this.rlOpenedClassic = rlOpenedClassic;
    this.rlPage = rlPage;
    this.rlScan = rlScan;
    this.rlSearch = rlSearch;
    this.rlTabLayout = rlTabLayout;
    this.rlTitle = rlTitle;
    this.rlTopLayout = rlTopLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvClassicName = tvClassicName;
    this.tvClassicState = tvClassicState;
    this.tvClearHistory = tvClearHistory;
    this.tvClose = tvClose;
    this.tvDeviceName = tvDeviceName;
    this.tvOnline = tvOnline;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFristBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without layout params from any parent;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout root, never the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_frist, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null even though it is marked @Nullable, or
      // this throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails inside inflate
    // itself.
    return bind(root);
  }

  /**
   * Also usable directly on a root that is already inflated. It needs the full set of 45 ids to
   * resolve under that root.
   */
  @NonNull
  public static FragmentFristBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block with id set to the failing resource. The return
    // at the end runs only when all 45 lookups succeed, and later lookups are skipped after the
    // first failure.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches beneath rootView. The result is cast to the declared local
      // type, so a wrong widget class in the layout throws ClassCastException here instead of
      // taking the missing-id path.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_computer;
      ImageView ivComputer = ViewBindings.findChildViewById(rootView, id);
      if (ivComputer == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_image_list;
      ImageView ivImageList = ViewBindings.findChildViewById(rootView, id);
      if (ivImageList == null) {
        break missingId;
      }

      id = R.id.iv_image_path;
      ImageView ivImagePath = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePath == null) {
        break missingId;
      }

      id = R.id.iv_image_play;
      ImageView ivImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePlay == null) {
        break missingId;
      }

      id = R.id.iv_seleced;
      ImageView ivSeleced = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleced == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_connect_top;
      LinearLayout llConnectTop = ViewBindings.findChildViewById(rootView, id);
      if (llConnectTop == null) {
        break missingId;
      }

      // Id names mix styles (llContent beside ll_device); each must match the layout exactly as
      // written.
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.llEmptyView2;
      LinearLayout llEmptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView2 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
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

      id = R.id.rl_device_connect_view;
      RelativeLayout rlDeviceConnectView = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceConnectView == null) {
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

      id = R.id.rl_opened_classic;
      RelativeLayout rlOpenedClassic = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenedClassic == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPage == null) {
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

      id = R.id.rl_tab_layout;
      LinearLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      // The first lookup of a library view type. A missing one reports the same way as a platform
      // widget.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TGlideTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_classicName;
      TextView tvClassicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicName == null) {
        break missingId;
      }

      id = R.id.tv_classicState;
      TextView tvClassicState = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicState == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Assigned to an ImageView local, so the layout's tv_online must be an ImageView or
      // subclass.
      id = R.id.tv_online;
      ImageView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every required view resolved.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only this cast checks the root's type. A root of the wrong type passes every lookup and
      // then fails here with ClassCastException.
      return new FragmentFristBinding((LinearLayout) rootView, etSearch, ivClear, ivComputer,
          ivDown, ivImageList, ivImagePath, ivImagePlay, ivSeleced, line, llConnectTop, llContent,
          llDevice, llEmptyView, llEmptyView2, llLeft, llSearch, llSelect, llTools, llTopLayout,
          lottieLayer, recyclerViewHistory, recyclerViewSearch, rlConnectDevice, rlDeviceConnectView,
          rlHistory, rlHistoryTop, rlOpenedClassic, rlPage, rlScan, rlSearch, rlTabLayout, rlTitle,
          rlTopLayout, smartRefreshLayout, tabLayout, tvCancel, tvClassicName, tvClassicState,
          tvClearHistory, tvClose, tvDeviceName, tvOnline, tvSelect, tvTitle, viewPager);
    }
    // The message names the first missing id in lookup order, not every missing one. For example,
    // if tv_close and tv_title are both absent, the 40th lookup breaks and only tv_close is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
