/*
 * Binds transmission_finish_title_layout, a ConstraintLayout with two TextView children. inflate
 * builds the tree, bind finds both children by id, and the private constructor stores them. A
 * missing child aborts bind with a NullPointerException naming its id.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class TransmissionFinishTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both TextView fields come from bind's lookups, and neither can be null once a binding exists.
   */
  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final TextView finishNumberTv;

  private TransmissionFinishTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearAllTv, @NonNull TextView finishNumberTv) {
    this.rootView = rootView;
    this.clearAllTv = clearAllTv;
    this.finishNumberTv = finishNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransmissionFinishTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransmissionFinishTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching is done explicitly below, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.transmission_finish_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransmissionFinishTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // clear_all_tv is checked first, so it is named when both are missing; if only
    // finish_number_tv is absent, that name is reported.
    missingId: {
      id = R.id.clear_all_tv;
      TextView clearAllTv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.finish_number_tv;
      TextView finishNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (finishNumberTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast after both lookups
      // succeed.
      return new TransmissionFinishTitleLayoutBinding((ConstraintLayout) rootView, clearAllTv,
          finishNumberTv);
    }
    // Converts the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
