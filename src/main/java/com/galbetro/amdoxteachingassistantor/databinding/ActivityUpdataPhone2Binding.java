/*
 * Gives typed access to the views of the activity_updata_phone2 layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind checks
 * nine ids one after another and builds the instance only when every one resolves. The view under
 * title_layout goes to HeadTitleLayoutBinding.bind, so its inner views are reached through
 * titleLayout rather than through fields here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityUpdataPhone2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack2;

  /**
   * The nested binding bind builds for the header view under title_layout.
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
  public final TextView tvPhone;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ActivityUpdataPhone2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout a, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivBack2, @NonNull HeadTitleLayoutBinding titleLayout,
      @NonNull TextView tvCountDown, @NonNull TextView tvNext, @NonNull TextView tvNoCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.a = a;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack2 = ivBack2;
    this.titleLayout = titleLayout;
    this.tvCountDown = tvCountDown;
    this.tvNext = tvNext;
    this.tvNoCode = tvNoCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.activity_updata_phone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPhone2Binding bind(@NonNull View rootView) {
    // Records which id is being searched, so the exception after the labeled block can name it.
    int id;
    // Each null result breaks out to the exception. For example, if et_phone is absent, the
    // et_code lookup has already passed, id is left at R.id.et_phone, and no later id is searched.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only when title_layout exists, so the nested bind always receives a found view.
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Every field is non-null here, because each null case left the block earlier; the cast
      // needs a RelativeLayout root.
      return new ActivityUpdataPhone2Binding((RelativeLayout) rootView, a, etCode,
          etPhone, ivBack2, binding_titleLayout, tvCountDown, tvNext, tvNoCode, tvPhone);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
