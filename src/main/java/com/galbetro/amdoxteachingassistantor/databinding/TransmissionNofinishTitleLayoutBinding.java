/*
 * Binds transmission_nofinish_title_layout, a ConstraintLayout with three TextView children.
 * inflate builds the tree, bind finds each child by id, and the private constructor stores them.
 * Every child must be found before the binding is created, or bind throws naming the first absent
 * one.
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

public final class TransmissionNofinishTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three required TextView children, found under cancel_all_tv, continu_all_tv and number_tv.
   */
  @NonNull
  public final TextView cancelAllTv;

  @NonNull
  public final TextView continuAllTv;

  @NonNull
  public final TextView numberTv;

  private TransmissionNofinishTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAllTv, @NonNull TextView continuAllTv, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.cancelAllTv = cancelAllTv;
    this.continuAllTv = continuAllTv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransmissionNofinishTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransmissionNofinishTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so it is added to parent at most once; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.transmission_nofinish_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransmissionNofinishTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups stop at the first null, so with number_tv missing the first two succeed and the
    // exception names number_tv.
    missingId: {
      id = R.id.cancel_all_tv;
      TextView cancelAllTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTv == null) {
        break missingId;
      }

      id = R.id.continu_all_tv;
      TextView continuAllTv = ViewBindings.findChildViewById(rootView, id);
      if (continuAllTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for this cast.
      return new TransmissionNofinishTitleLayoutBinding((ConstraintLayout) rootView, cancelAllTv,
          continuAllTv, numberTv);
    }
    // Turns the failing id into its resource name, so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
