/*
 * Gives typed access to the views of the activity_shared_page layout, whose root is a
 * LinearLayout. The inflate overloads create the tree detached and pass it to bind, which callers
 * may also call directly with a tree they already have. bind looks up eighteen required child
 * views by ID, one after another, and only builds the binding when every one is present. Otherwise
 * it throws, naming the first ID that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

/**
 * Every field is final and set once by the private constructor, which only bind reaches. Once
 * created, an instance's references never change.
 */
public final class ActivitySharedPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is typed as LinearLayout because bind casts the given view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivQq;

  /**
   * The four numbered time ImageViews are separate fields, not an array. Code that treats them as
   * a group has to name each of them.
   */
  @NonNull
  public final ImageView ivTime1;

  @NonNull
  public final ImageView ivTime2;

  @NonNull
  public final ImageView ivTime3;

  @NonNull
  public final ImageView ivTime4;

  /**
   * Likewise, the four numbered time LinearLayouts are separate fields. bind requires each one
   * individually.
   */
  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final LinearLayout llTime4;

  @NonNull
  public final LinearLayout llUseTime;

  @NonNull
  public final RelativeLayout rlFriendLayout;

  @NonNull
  public final RelativeLayout rlLinkLayout;

  @NonNull
  public final RelativeLayout rlQqLayout;

  @NonNull
  public final RelativeLayout rlWechatLayout;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private ActivitySharedPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivQq, @NonNull ImageView ivTime1,
      @NonNull ImageView ivTime2, @NonNull ImageView ivTime3, @NonNull ImageView ivTime4,
      @NonNull LinearLayout llTime1, @NonNull LinearLayout llTime2, @NonNull LinearLayout llTime3,
      @NonNull LinearLayout llTime4, @NonNull LinearLayout llUseTime,
      @NonNull RelativeLayout rlFriendLayout, @NonNull RelativeLayout rlLinkLayout,
      @NonNull RelativeLayout rlQqLayout, @NonNull RelativeLayout rlWechatLayout,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFileIcon = ivFileIcon;
    this.ivQq = ivQq;
    this.ivTime1 = ivTime1;
    this.ivTime2 = ivTime2;
    this.ivTime3 = ivTime3;
    this.ivTime4 = ivTime4;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.llTime3 = llTime3;
    this.llTime4 = llTime4;
    this.llUseTime = llUseTime;
    this.rlFriendLayout = rlFriendLayout;
    this.rlLinkLayout = rlLinkLayout;
    this.rlQqLayout = rlQqLayout;
    this.rlWechatLayout = rlWechatLayout;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent and stays detached. The caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout parameters. A true attachToParent with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivitySharedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root. With true,
    // LayoutInflater would return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.activity_shared_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error path. id still holds the last ID
    // assigned, which is the one that was not found.
    missingId: {
      // The lookup order matters when several views are missing. For example, if ll_time3 and
      // tv_fileName are both absent, the first ten lookups pass, ll_time3 fails as the eleventh,
      // and the message names ll_time3 only.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_time1;
      ImageView ivTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime1 == null) {
        break missingId;
      }

      id = R.id.iv_time2;
      ImageView ivTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime2 == null) {
        break missingId;
      }

      id = R.id.iv_time3;
      ImageView ivTime3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime3 == null) {
        break missingId;
      }

      id = R.id.iv_time4;
      ImageView ivTime4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime4 == null) {
        break missingId;
      }

      id = R.id.ll_time1;
      LinearLayout llTime1 = ViewBindings.findChildViewById(rootView, id);
      if (llTime1 == null) {
        break missingId;
      }

      id = R.id.ll_time2;
      LinearLayout llTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llTime2 == null) {
        break missingId;
      }

      id = R.id.ll_time3;
      LinearLayout llTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llTime3 == null) {
        break missingId;
      }

      id = R.id.ll_time4;
      LinearLayout llTime4 = ViewBindings.findChildViewById(rootView, id);
      if (llTime4 == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID has no underscore. It must match the layout's name exactly.
      id = R.id.llUseTime;
      LinearLayout llUseTime = ViewBindings.findChildViewById(rootView, id);
      if (llUseTime == null) {
        break missingId;
      }

      id = R.id.rl_friend_layout;
      RelativeLayout rlFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendLayout == null) {
        break missingId;
      }

      id = R.id.rl_link_layout;
      RelativeLayout rlLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkLayout == null) {
        break missingId;
      }

      id = R.id.rl_qq_layout;
      RelativeLayout rlQqLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlQqLayout == null) {
        break missingId;
      }

      id = R.id.rl_wechat_layout;
      RelativeLayout rlWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatLayout == null) {
        break missingId;
      }

      id = R.id.tv_fileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments follow the constructor's
      // parameter order, and swapping two of the same type would compile but bind the wrong views.
      return new ActivitySharedPageBinding((LinearLayout) rootView, ivBack, ivFileIcon, ivQq,
          ivTime1, ivTime2, ivTime3, ivTime4, llTime1, llTime2, llTime3, llTime4, llUseTime,
          rlFriendLayout, rlLinkLayout, rlQqLayout, rlWechatLayout, tvFileInfo, tvFileName);
    }
    // getResourceName gives the full resource name of the missing ID for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
