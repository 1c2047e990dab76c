/*
 * Collects an icon and two text views from under a ConstraintLayout root into final fields. bind
 * finds them by id in the order icon, content, title. It throws naming the first one missing, and
 * only then casts the root and builds the binding. getRoot returns the root for attaching or
 * showing the layout.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ViewIntelligenceSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the four references unchecked, so callers that skip bind must supply views from the
     * same layout.
     */
    public ViewIntelligenceSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRightIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRightIcon = ivRightIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIntelligenceSettingBinding bind(@NonNull View rootView) {
        // On a missing child, id holds its resource id for the exception below.
        int id;
        // A break anywhere below jumps straight to the exception, skipping the return.
        missingId: {
            // Lookups stop at the first failure: if tv_content and tv_title are both missing, only
            // tv_content is reported.
            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root of any other type, after all three
            // children were already found.
            return new ViewIntelligenceSettingBinding((ConstraintLayout) rootView, ivRightIcon,
                    tvContent, tvTitle);
        }
        // The resource name gives a readable package:type/entry label for the message instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
