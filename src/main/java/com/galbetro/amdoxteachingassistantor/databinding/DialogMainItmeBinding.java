/*
 * Gives typed access to the views of the dialog_main_itme layout, whose root is a LinearLayout.
 * The inflate methods parse that layout without attaching it, add it to the parent on request,
 * then call bind. bind resolves eleven required children: a, b, c, d, ivFileIcon, the four
 * RelativeLayouts rlDelete, rlMove, rlReName and rlShare, and the text views tvFileInfo and
 * tvFileName. It builds a binding only when all eleven are found, so the public fields are
 * non-null on every binding returned.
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

public final class DialogMainItmeBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings beside it, this root is a LinearLayout, so getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final RelativeLayout rlReName;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private; bind is the only caller, and it checks every view against null first.
   */
  private DialogMainItmeBinding(@NonNull LinearLayout rootView, @NonNull ImageView a,
      @NonNull ImageView b, @NonNull ImageView c, @NonNull ImageView d,
      @NonNull ImageView ivFileIcon, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlMove, @NonNull RelativeLayout rlReName,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.ivFileIcon = ivFileIcon;
    this.rlDelete = rlDelete;
    this.rlMove = rlMove;
    this.rlReName = rlReName;
    this.rlShare = rlShare;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during parsing; that happens below only when attachToParent is
    // true, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_main_itme, parent, false);
    // A true attachToParent with a null parent throws NullPointerException, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainItmeBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Each null result breaks to the code after this block while id still holds the id being
    // looked up, so only the first missing view is reported.
    missingId: {
      id = R.id.a;
      ImageView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Mixed-case ids such as iv_fileIcon and rl_reName appear in R.id unchanged; only the field
      // names are turned into camel case.
      id = R.id.iv_fileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_move;
      RelativeLayout rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.rl_reName;
      RelativeLayout rlReName = ViewBindings.findChildViewById(rootView, id);
      if (rlReName == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if bind was given a root of
      // another type, even with every child present.
      return new DialogMainItmeBinding((LinearLayout) rootView, a, b, c, d, ivFileIcon, rlDelete,
          rlMove, rlReName, rlShare, tvFileInfo, tvFileName);
    }
    // getResourceName turns the id into its package:id/entry form, so the exception text names the
    // view, for example one ending in id/tv_fileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
