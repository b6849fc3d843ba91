/*
 * Ties the fragment_second_content layout's root and six of its descendants to typed final fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind checks each id in
 * order and throws on the first one missing, otherwise it builds the binding. The six ids and
 * their types are the same ones that the fragment_second binding also requires, here without any
 * of the search, history or tab views.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSecondContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout llError;

  @NonNull
  public final LinearLayout lottieLayer;

  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNotice;

  private FragmentSecondContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull RelativeLayout llError,
      @NonNull LinearLayout lottieLayer, @NonNull SmartRefreshLayout mainRefresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.llError = llError;
    this.lottieLayer = lottieLayer;
    this.mainRefresh = mainRefresh;
    this.recyclerView = recyclerView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_ attributes have no parent to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id naming the view that was not found, for example R.id.lottie_layer if the
    // first two lookups succeed and the third fails.
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast can still throw
      // ClassCastException if the view is not a RelativeLayout.
      return new FragmentSecondContentBinding((RelativeLayout) rootView, llEmptyView, llError,
          lottieLayer, mainRefresh, recyclerView, tvNotice);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
