/*
 * Exposes the views of the activity_verification_tripartite layout: thirteen direct child views
 * and three included line layouts, each wrapped in its own ViewBaseLineBinding. inflate builds the
 * tree and calls bind. bind checks each id in order, wraps each included layout as soon as it is
 * found, and builds the object only once all sixteen are present. Each of the Blog, Qq and Wechat
 * rows has a matching ImageView, LinearLayout, TextView and line binding, found and stored in the
 * same pattern.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ActivityVerificationTripartiteBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlogBind;

  @NonNull
  public final ImageView ivQqBind;

  @NonNull
  public final ImageView ivWechatBind;

  @NonNull
  public final LinearLayout llBlog;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvBlog;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Holds a nested binding rather than a View; the included layout's root is reached through its
   * getRoot.
   */
  @NonNull
  public final ViewBaseLineBinding viewLineBlog;

  @NonNull
  public final ViewBaseLineBinding viewLineQq;

  @NonNull
  public final ViewBaseLineBinding viewLineWechat;

  /**
   * Stores each argument without checks; bind passes the three wrapped line bindings in place of
   * the raw views it found.
   */
  public ActivityVerificationTripartiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlogBind, @NonNull ImageView ivQqBind,
      @NonNull ImageView ivWechatBind, @NonNull LinearLayout llBlog, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat, @NonNull TextView textView10, @NonNull TextView tvBlog,
      @NonNull TextView tvQq, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull ViewBaseLineBinding viewLineBlog,
      @NonNull ViewBaseLineBinding viewLineQq, @NonNull ViewBaseLineBinding viewLineWechat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBlogBind = ivBlogBind;
    this.ivQqBind = ivQqBind;
    this.ivWechatBind = ivWechatBind;
    this.llBlog = llBlog;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.textView10 = textView10;
    this.tvBlog = tvBlog;
    this.tvQq = tvQq;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewLineBlog = viewLineBlog;
    this.viewLineQq = viewLineQq;
    this.viewLineWechat = viewLineWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationTripartiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationTripartiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back, and a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_verification_tripartite, parent, false);
    // true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; otherwise the final cast throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityVerificationTripartiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: a null lookup breaks out past the return, so the code after the block reports
    // whatever id was last assigned.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blog_bind;
      ImageView ivBlogBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogBind == null) {
        break missingId;
      }

      id = R.id.iv_qq_bind;
      ImageView ivQqBind = ViewBindings.findChildViewById(rootView, id);
      if (ivQqBind == null) {
        break missingId;
      }

      id = R.id.iv_wechat_bind;
      ImageView ivWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatBind == null) {
        break missingId;
      }

      id = R.id.ll_blog;
      LinearLayout llBlog = ViewBindings.findChildViewById(rootView, id);
      if (llBlog == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_blog;
      TextView tvBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_line_blog;
      // Looked up as a plain View because this id marks the root of an included layout; the null
      // check comes first, so a missing include is reported by this id.
      View viewLineBlog = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBlog == null) {
        break missingId;
      }
      // Wraps the found view by calling ViewBaseLineBinding.bind before the next lookup, so any
      // exception thrown from that call happens before view_line_qq is checked.
      ViewBaseLineBinding binding_viewLineBlog = ViewBaseLineBinding.bind(viewLineBlog);

      id = R.id.view_line_qq;
      View viewLineQq = ViewBindings.findChildViewById(rootView, id);
      if (viewLineQq == null) {
        break missingId;
      }
      // Same wrapping as for the blog line, applied to the view found under view_line_qq.
      ViewBaseLineBinding binding_viewLineQq = ViewBaseLineBinding.bind(viewLineQq);

      id = R.id.view_line_wechat;
      View viewLineWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWechat == null) {
        break missingId;
      }
      // The last wrap; after it, all sixteen references are non-null and the constructor can run.
      ViewBaseLineBinding binding_viewLineWechat = ViewBaseLineBinding.bind(viewLineWechat);

      // Passes the three wrapped bindings rather than the raw included views.
      return new ActivityVerificationTripartiteBinding((ConstraintLayout) rootView, ivBack,
          ivBlogBind, ivQqBind, ivWechatBind, llBlog, llQq, llWechat, textView10, tvBlog, tvQq,
          tvSubTitle, tvTitle, tvWechat, binding_viewLineBlog, binding_viewLineQq,
          binding_viewLineWechat);
    }
    // Names the missing view by its resource entry name in the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
