/*
 * Binds the five LinearLayout children of the pop_layout_upload layout, whose root is also a
 * LinearLayout. Each inflate overload inflates without attaching, adds the root to the parent by
 * hand when asked, and passes it to bind. bind resolves adddir_llt, capture_llt, doc_llt,
 * media_llt and photo_llt in that order and throws for the first one that is absent.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class PopLayoutUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adddirLlt;

  @NonNull
  public final LinearLayout captureLlt;

  @NonNull
  public final LinearLayout docLlt;

  @NonNull
  public final LinearLayout mediaLlt;

  @NonNull
  public final LinearLayout photoLlt;

  /**
   * All five arguments share one type, so a reordered call would still compile; bind passes them
   * in field order.
   */
  private PopLayoutUploadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adddirLlt,
      @NonNull LinearLayout captureLlt, @NonNull LinearLayout docLlt,
      @NonNull LinearLayout mediaLlt, @NonNull LinearLayout photoLlt) {
    this.rootView = rootView;
    this.adddirLlt = adddirLlt;
    this.captureLlt = captureLlt;
    this.docLlt = docLlt;
    this.mediaLlt = mediaLlt;
    this.photoLlt = photoLlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent; parent, if
    // given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.pop_layout_upload, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if adddir_llt and capture_llt are found but doc_llt is not, id is R.id.doc_llt at
    // the break, and media_llt and photo_llt are never looked up.
    missingId: {
      id = R.id.adddir_llt;
      LinearLayout adddirLlt = ViewBindings.findChildViewById(rootView, id);
      if (adddirLlt == null) {
        break missingId;
      }

      id = R.id.capture_llt;
      LinearLayout captureLlt = ViewBindings.findChildViewById(rootView, id);
      if (captureLlt == null) {
        break missingId;
      }

      id = R.id.doc_llt;
      LinearLayout docLlt = ViewBindings.findChildViewById(rootView, id);
      if (docLlt == null) {
        break missingId;
      }

      id = R.id.media_llt;
      LinearLayout mediaLlt = ViewBindings.findChildViewById(rootView, id);
      if (mediaLlt == null) {
        break missingId;
      }

      id = R.id.photo_llt;
      LinearLayout photoLlt = ViewBindings.findChildViewById(rootView, id);
      if (photoLlt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PopLayoutUploadBinding((LinearLayout) rootView, adddirLlt, captureLlt, docLlt,
          mediaLlt, photoLlt);
    }
    // Resolves the id left by the break into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
