/*
 * Inflates the activity_updata_pwd layout, or wraps one already inflated, and keeps typed
 * references to one EditText, four TextViews and a nested binding for the view under title_layout.
 * Both inflate overloads pass the root to bind. bind checks each child in a fixed order, and only
 * after all of them are found does it call the private constructor. Callers reach the root through
 * getRoot and the children through the public final fields.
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

public final class ActivityUpdataPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * Nested binding for the included header, so callers go through its own typed fields.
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

  private ActivityUpdataPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull HeadTitleLayoutBinding titleLayout, @NonNull TextView tvCountDown,
      @NonNull TextView tvNext, @NonNull TextView tvNoCode, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleLayout = titleLayout;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
    this.tvNoCode = tvNoCode;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root. The parent
    // is used only to build layout params, and attaching, if requested, happens just after.
    View root = inflater.inflate(R.layout.activity_updata_pwd, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPwdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // HeadTitleLayoutBinding.bind runs before the remaining lookups, so a broken header throws
      // from there even if a later view such as tv_notice is also missing.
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

      // Casting to RelativeLayout is the only check on the root's type; a different root class
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityUpdataPwdBinding((RelativeLayout) rootView, etCode, binding_titleLayout,
          tvCountDown, tvNext, tvNoCode, tvNotice);
    }
    // Uses the id of the lookup that broke out. If et_code and tv_noCode are both missing, et_code
    // is checked first, so the message names et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
