/*
 * Binds the layout R.layout.activity_agreenment: a RelativeLayout root holding a title bar,
 * wrapped as a nested HeadTitleLayoutBinding, and a WebView. inflate builds the tree and passes it
 * to bind, which checks both children in order and throws an exception naming the first one
 * absent.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

public final class ActivityAgreenmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final HeadTitleLayoutBinding titleLayout;

  public final WebView webview;

  private ActivityAgreenmentBinding(RelativeLayout rootView, HeadTitleLayoutBinding titleLayout,
      WebView webview) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAgreenmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAgreenmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAgreenmentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The title layout is checked first; if it is missing, the WebView is never looked up and
      // the error names title_layout.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      HeadTitleLayoutBinding binding_titleLayout = HeadTitleLayoutBinding.bind(titleLayout);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityAgreenmentBinding((RelativeLayout) rootView, binding_titleLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
