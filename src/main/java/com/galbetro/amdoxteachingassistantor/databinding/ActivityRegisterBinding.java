/*
 * Maps the activity_register layout onto ten typed view fields plus its LinearLayout root. The
 * inflate overloads build the tree from that layout and pass its root to bind. Bind looks up each
 * child id in turn. It throws a NullPointerException naming the first id that is absent, or
 * otherwise hands every view to the private constructor.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found in the
 * tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to LinearLayout, so a layout with another
   * top-level element cannot be bound by this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivClear3;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRegisterPhone;

  /**
   * Stores the views as given, because bind has already rejected any that were null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPwd, @NonNull ImageView ivBack, @NonNull ImageView ivClear2,
      @NonNull ImageView ivClear3, @NonNull ImageView ivHide, @NonNull TextView tvCode,
      @NonNull TextView tvCodeError, @NonNull TextView tvDone,
      @NonNull TextView tvRegisterPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClear2 = ivClear2;
    this.ivClear3 = ivClear3;
    this.ivHide = ivHide;
    this.tvCode = tvCode;
    this.tvCodeError = tvCodeError;
    this.tvDone = tvDone;
    this.tvRegisterPhone = tvRegisterPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and attachToParent false, so the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. The view is added to parent after
   * inflating, and only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks run in this listed order. If both et_code and et_pwd were missing, the error would
      // name et_code, the first one reached.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear2;
      ImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear2 == null) {
        break missingId;
      }

      id = R.id.iv_clear3;
      ImageView ivClear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear3 == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, etCode, etPwd, ivBack, ivClear2,
          ivClear3, ivHide, tvCode, tvCodeError, tvDone, tvRegisterPhone);
    }
    // Converts the numeric id left by the failed lookup into its resource name, such as a
    // package:id/tv_done form, so the error names the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
