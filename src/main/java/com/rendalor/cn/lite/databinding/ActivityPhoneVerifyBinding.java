/*
 * Binds the views of the activity_phone_verify layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * eight child views by ID and hands them, with the root, to the constructor. Lookups run in a
 * fixed order, and the first one that returns null stops binding with a NullPointerException
 * naming that ID. A returned binding therefore has every field set.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.h2.widget.verification.VerCodeEditText;
import com.rendalor.ui.widget.AttributeConstraintLayout;

/**
 * 验证码
 */
public final class ActivityPhoneVerifyBinding implements ViewBinding {
    /**
     * Same object as the root view passed to bind, cast to AttributeConstraintLayout; getRoot
     * returns it.
     */
    @NonNull
    public final AttributeConstraintLayout rootLayout;

    /**
     * Child with ID cl_content; the other fields map in the same way to iv_native, toolbar,
     * tv_error, tv_remind, tv_sub_title, tv_title and ver_code.
     */
    @NonNull
    public final AttributeConstraintLayout contentLayout;

    @NonNull
    public final ImageView nativeImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView remindText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final VerCodeEditText verCodeInput;

    public ActivityPhoneVerifyBinding(@NonNull AttributeConstraintLayout rootLayout,
                                      @NonNull AttributeConstraintLayout contentLayout, @NonNull ImageView nativeImage,
                                      @NonNull Toolbar toolbar, @NonNull TextView errorText, @NonNull TextView remindText,
                                      @NonNull TextView subTitleText, @NonNull TextView titleText,
                                      @NonNull VerCodeEditText verCodeInput) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.nativeImage = nativeImage;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.remindText = remindText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.verCodeInput = verCodeInput;
    }

    @Override
    @NonNull
    public AttributeConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from the
        // parent without adding the view, so only the flag decides whether it is added. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break the error code below knows
        // which view was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, and success returns from inside it,
        // so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.cl_content;
            AttributeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_native;
            ImageView nativeImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView remindText = ViewBindings.findChildViewById(rootView, id);
            if (remindText == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ver_code;
            VerCodeEditText verCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (verCodeInput == null) {
                break missingId;
            }

            // Throws ClassCastException instead if the root is not an AttributeConstraintLayout.
            return new ActivityPhoneVerifyBinding((AttributeConstraintLayout) rootView,
                    contentLayout, nativeImage, toolbar, errorText, remindText, subTitleText,
                    titleText, verCodeInput);
        }
        // Example: if tv_remind is absent, id still holds R.id.tv_remind, getResourceName gives a
        // name of the form package:id/tv_remind, and that name ends the message. Only the first
        // missing ID in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
