/*
 * Binds item_transmission_nofinish, whose SwipeLayout root holds a delete TextView, an ImageView,
 * a LinearLayout ll_left, a name TextView, a play ImageView, a progress TextView, a
 * ConstraintLayout root_view1 and a ProgressBar seerbar. The root is stored as both rootView_,
 * returned by getRoot, and the public rootView. Both inflate overloads end in bind. bind checks
 * the eight children in a fixed order and either builds the binding or throws with the resource
 * name of the first missing id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.SwipeLayout;

public final class ItemTransmissionNofinishBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView_;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView progressTv;

  /**
   * Same SwipeLayout instance as rootView_, taken from the cast root in bind rather than from a
   * lookup.
   */
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout rootView1;

  /**
   * Looked up last in bind, so its absence is reported only when all seven earlier children are
   * found.
   */
  @NonNull
  public final ProgressBar seerbar;

  private ItemTransmissionNofinishBinding(@NonNull SwipeLayout rootView_, @NonNull TextView deleteTv,
      @NonNull ImageView iv, @NonNull LinearLayout llLeft, @NonNull TextView nameTv,
      @NonNull ImageView playIv, @NonNull TextView progressTv, @NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout rootView1, @NonNull ProgressBar seerbar) {
    this.rootView_ = rootView_;
    this.deleteTv = deleteTv;
    this.iv = iv;
    this.llLeft = llLeft;
    this.nameTv = nameTv;
    this.playIv = playIv;
    this.progressTv = progressTv;
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.seerbar = seerbar;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemTransmissionNofinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransmissionNofinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_transmission_nofinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransmissionNofinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is delete_tv, iv, ll_left, name_tv, play_iv, progress_tv, root_view1, seerbar. With
      // ll_left and seerbar both missing, the block is left at ll_left with id equal to
      // R.id.ll_left, so only ll_left is named.
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // Casting the root before the last two lookups means a root that is not a SwipeLayout fails
      // with ClassCastException ahead of any missing-view check for root_view1 or seerbar.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.root_view1;
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.seerbar;
      ProgressBar seerbar = ViewBindings.findChildViewById(rootView, id);
      if (seerbar == null) {
        break missingId;
      }

      return new ItemTransmissionNofinishBinding((SwipeLayout) rootView, deleteTv, iv, llLeft,
          nameTv, playIv, progressTv, swipeLayout, rootView1, seerbar);
    }
    // Only reached by a break, so id holds the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
