/*
 * Binds the photo selector screen. Its root RelativeLayout holds a photo GridView, an album
 * ListView with its surrounding layouts and labels, and an included title bar. inflate produces
 * the tree, and bind resolves eight child views in declaration order, wrapping the title include
 * in ActivityCommonTitleBinding. The first absent id aborts with a NullPointerException carrying
 * that id's resource name. A binding object therefore exists only when every view was found.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityPhotoselectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvPhotosAr;

  @NonNull
  public final RelativeLayout layoutAlbumAr;

  @NonNull
  public final RelativeLayout layoutToolbarAr;

  /**
   * Binding of the included title layout, not a raw View, so callers reach its children through
   * it.
   */
  @NonNull
  public final ActivityCommonTitleBinding llTitle;

  /**
   * Named after the id lv_ablum_ar exactly as it is spelled in the layout.
   */
  @NonNull
  public final ListView lvAblumAr;

  @NonNull
  public final TextView tvAlbumAr;

  @NonNull
  public final TextView tvLineAr;

  @NonNull
  public final TextView tvPreviewAr;

  private ActivityPhotoselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvPhotosAr, @NonNull RelativeLayout layoutAlbumAr,
      @NonNull RelativeLayout layoutToolbarAr, @NonNull ActivityCommonTitleBinding llTitle,
      @NonNull ListView lvAblumAr, @NonNull TextView tvAlbumAr, @NonNull TextView tvLineAr,
      @NonNull TextView tvPreviewAr) {
    this.rootView = rootView;
    this.gvPhotosAr = gvPhotosAr;
    this.layoutAlbumAr = layoutAlbumAr;
    this.layoutToolbarAr = layoutToolbarAr;
    this.llTitle = llTitle;
    this.lvAblumAr = lvAblumAr;
    this.tvAlbumAr = tvAlbumAr;
    this.tvLineAr = tvLineAr;
    this.tvPreviewAr = tvPreviewAr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching, if requested, comes next with the
    // parent's layout params.
    View root = inflater.inflate(R.layout.activity_photoselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoselectorBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and falls through to the throw, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.gv_photos_ar;
      GridView gvPhotosAr = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotosAr == null) {
        break missingId;
      }

      id = R.id.layout_album_ar;
      RelativeLayout layoutAlbumAr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbumAr == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_ar;
      RelativeLayout layoutToolbarAr = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarAr == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // Looked up as a plain View because only ActivityCommonTitleBinding knows the include's root
      // type.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Wrapped immediately, before the album list lookups that follow.
      ActivityCommonTitleBinding binding_llTitle = ActivityCommonTitleBinding.bind(llTitle);

      id = R.id.lv_ablum_ar;
      ListView lvAblumAr = ViewBindings.findChildViewById(rootView, id);
      if (lvAblumAr == null) {
        break missingId;
      }

      id = R.id.tv_album_ar;
      TextView tvAlbumAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumAr == null) {
        break missingId;
      }

      id = R.id.tv_line_ar;
      TextView tvLineAr = ViewBindings.findChildViewById(rootView, id);
      if (tvLineAr == null) {
        break missingId;
      }

      id = R.id.tv_preview_ar;
      TextView tvPreviewAr = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAr == null) {
        break missingId;
      }

      // Arguments are positional. The three TextViews and two RelativeLayouts share types, so
      // swapping two of them would still compile.
      return new ActivityPhotoselectorBinding((RelativeLayout) rootView, gvPhotosAr, layoutAlbumAr,
          layoutToolbarAr, binding_llTitle, lvAblumAr, tvAlbumAr, tvLineAr, tvPreviewAr);
    }
    // For example, if tv_line_ar is missing, the six lookups before it succeed and id equals
    // R.id.tv_line_ar. The message then ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
