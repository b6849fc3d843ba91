/*
 * Supplies typed fields for the activity_updata_phone layout, rooted in a RelativeLayout and
 * holding one EditText, five TextViews and the title header as a nested HeadTitleLayoutBinding.
 * bind, called directly or through inflate, searches seven ids in a fixed order under the root and
 * returns an instance only when each one is present. Every field is final and set once in the
 * private constructor.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityUpdataPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * Holds the nested binding for the header, built in bind from the title_layout view.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoCode;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice2;

  /**
   * Private, so only bind, after its null checks, creates instances.
   */
  private ActivityUpdataPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull HeadTitleLayoutBinding titleLayout, @NonNull TextView tvCountDown,
      @NonNull TextView tvNext, @NonNull TextView tvNoCode, @NonNull TextView tvNotice,
      @NonNull TextView tvNotice2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleLayout = titleLayout;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
    this.tvNoCode = tvNoCode;
    this.tvNotice = tvNotice;
    this.tvNotice2 = tvNotice2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then adds it to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_updata_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPhoneBinding bind(@NonNull View rootView) {
    // The id under search, left in place by a break so the error can name it.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Checked second, so a layout lacking both et_code and title_layout reports et_code.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Builds the header binding only after its view was found.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_noCode;
      TextView tvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCode == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      // Reached with all seven views present; the cast throws ClassCastException unless the root
      // is a RelativeLayout.
      return new ActivityUpdataPhoneBinding((RelativeLayout) rootView, etCode, binding_titleLayout,
          tvCountDown, tvNext, tvNoCode, tvNotice, tvNotice2);
    }
    // For example, if only tv_notice2 is missing, the six earlier lookups pass and the message
    // names tv_notice2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
