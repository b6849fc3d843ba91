/*
 * Binds R.layout.activity_onekey_login to typed fields. Either inflate overload builds the tree
 * detached, adds it to a parent only when asked, and calls bind. bind looks up every required ID
 * in a fixed order and hands the results to the private constructor, throwing instead when any is
 * missing. The resulting object never changes its fields and holds the root for getRoot.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityOnekeyLoginBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvAgreementLiantong;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvLoginOnekey;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private ActivityOnekeyLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivContent, @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2,
      @NonNull TextView tvAgreementLiantong, @NonNull TextView tvBusiness,
      @NonNull TextView tvLoginOnekey, @NonNull TextView tvPhone, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreementLiantong = tvAgreementLiantong;
    this.tvBusiness = tvBusiness;
    this.tvLoginOnekey = tvLoginOnekey;
    this.tvPhone = tvPhone;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): detached, with no parent layout params.
   */
  @NonNull
  public static ActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate while keeping attachToRoot false lets the root take layout
   * params from it without being added. addView then attaches it only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivityOnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that returns null leaves id set to that lookup's ID, because id is assigned just
   * before each search. Example: if tv_agreement2 is missing, the fourth check breaks, the lookups
   * for tv_agreement_liantong through tv_register never run, and the message names the resource
   * ending in id/tv_agreement2.
   */
  @NonNull
  public static ActivityOnekeyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_agreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_agreement_liantong;
      TextView tvAgreementLiantong = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLiantong == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_login_onekey;
      TextView tvLoginOnekey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOnekey == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityOnekeyLoginBinding((RelativeLayout) rootView, ivBack, ivContent,
          tvAgreement1, tvAgreement2, tvAgreementLiantong, tvBusiness, tvLoginOnekey, tvPhone,
          tvRegister);
    }
    // Looks up the resource name for the failing ID so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
