/*
 * Gives typed access to the views of the activity_transmission layout, whose root is a
 * ConstraintLayout. inflate feeds the root into bind, which fetches nine child views by id, stops
 * at the first one not present, and otherwise builds a single instance holding them all. One
 * field, showFileView, is never looked up: it is the root itself, so it and getRoot return the
 * same view.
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
import com.galbetro.amdoxteachingassistantor.views.SwipeRecylerView;

public final class ActivityTransmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final View line;

  /**
   * Typed with the app's SwipeRecylerView class. If a view of another class sits under this id,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecylerView rvDownload;

  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final LinearLayout selectorLlt;

  /**
   * The same object as rootView, not a child view; bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout showFileView;

  @NonNull
  public final RelativeLayout titleRtl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView uploadTv;

  /**
   * Receives the root twice, once as rootView and once as showFileView, because bind passes the
   * same ConstraintLayout for both.
   */
  private ActivityTransmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView downloadTv, @NonNull View line,
      @NonNull SwipeRecylerView rvDownload, @NonNull RecyclerView rvShow,
      @NonNull LinearLayout selectorLlt, @NonNull ConstraintLayout showFileView,
      @NonNull RelativeLayout titleRtl, @NonNull TextView titleTv, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.downloadTv = downloadTv;
    this.line = line;
    this.rvDownload = rvDownload;
    this.rvShow = rvShow;
    this.selectorLlt = selectorLlt;
    this.showFileView = showFileView;
    this.titleRtl = titleRtl;
    this.titleTv = titleTv;
    this.uploadTv = uploadTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root rather than the parent, and addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.activity_transmission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransmissionBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so that after a break the exception can name the absent view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      // The plain View type accepts any view class under this id, so only absence, not type, can
      // fail here.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_download;
      SwipeRecylerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.selector_llt;
      LinearLayout selectorLlt = ViewBindings.findChildViewById(rootView, id);
      if (selectorLlt == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself fills this field. The cast runs before
      // title_rtl is searched, so a root that is not a ConstraintLayout throws ClassCastException
      // even when later ids are missing.
      ConstraintLayout showFileView = (ConstraintLayout) rootView;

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

      id = R.id.upload_tv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      return new ActivityTransmissionBinding((ConstraintLayout) rootView, backIv, downloadTv, line,
          rvDownload, rvShow, selectorLlt, showFileView, titleRtl, titleTv, uploadTv);
    }
    // If upload_tv is the only absent id, every earlier lookup succeeds and the message ends with
    // the upload_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
