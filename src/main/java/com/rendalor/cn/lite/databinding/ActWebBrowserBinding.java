/*
 * Binds the act_web_browser layout, a LinearLayout root holding a toolbar and an HTML5WebView, to
 * final fields. inflate creates the view tree, and bind resolves the two children by ID before
 * construction.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.HTML5WebView;
import com.rendalor.h2.widget.Toolbar;

/**
 * Binding for the web page screen: the title bar above the web view.
 */
public final class ActWebBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HTML5WebView webView;

  public ActWebBrowserBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull HTML5WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller places getRoot into its own hierarchy.
   */
  @NonNull
  public static ActWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the view is then added to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.act_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The toolbar ID is checked first and web_view second. Whichever is first absent stays in id and
   * is named in the NullPointerException built after the labelled block.
   */
  @NonNull
  public static ActWebBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      HTML5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws if the layout's root is another type.
      return new ActWebBrowserBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
