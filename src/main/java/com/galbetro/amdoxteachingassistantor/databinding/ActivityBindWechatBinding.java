/*
 * Gives typed, immutable access to the views of the activity_bind_wechat layout. Both inflate
 * overloads inflate the layout and end in bind, and callers holding an already inflated root can
 * call bind directly. bind looks up each required child by id in a fixed order and either returns
 * a binding with all four references or throws naming the first id it could not find.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityBindWechatBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWechatNikeName;

  private ActivityBindWechatBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadTitleLayoutBinding titleLayout, @NonNull TextView tvBind,
      @NonNull TextView tvNext, @NonNull TextView tvWechatNikeName) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvBind = tvBind;
    this.tvNext = tvNext;
    this.tvWechatNikeName = tvWechatNikeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive the root's layout params from it while false keeps
    // the root detached; it is attached on the next line only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search, so at the break it holds the id not found: with title_layout
    // present and tv_bind absent, the message names tv_bind.
    missingId: {
      View titleLayout;
      id = R.id.title_layout;
      titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding type before the text views are looked
      // up.
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_wechatNikeName;
      TextView tvWechatNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNikeName == null) {
        break missingId;
      }

      return new ActivityBindWechatBinding((RelativeLayout) rootView, binding_titleLayout, tvBind,
          tvNext, tvWechatNikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
