/*
 * Gathers the views of a login layout whose root is an AttributeConstraintLayout. These are two
 * buttons, a checkbox, two Groups, two images, several text views, a nested OtherLoginTypeView and
 * a loading view. bind resolves all seventeen children by id in sequence and throws naming the
 * first one absent. Only then does it cast the root and call the constructor, which just stores
 * the references. getRoot returns the root with its AttributeConstraintLayout type, so callers
 * need no cast.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.OtherLoginTypeView;
import com.rendalor.ui.widget.AttributeButton;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;

public final class ViewLoginBinding implements ViewBinding {
    @NonNull
    public final AttributeConstraintLayout rootView;

    @NonNull
    public final AttributeButton btnFirstLogin;

    @NonNull
    public final AttributeButton btnSecondLogin;

    @NonNull
    public final CheckBox cbUserCase;

    @NonNull
    public final AttributeConstraintLayout clContent;

    @NonNull
    public final Group gpJv;

    @NonNull
    public final Group gpPhoneOther;

    @NonNull
    public final ImageView ivLoginHint;

    @NonNull
    public final ImageView ivYomiLogin;

    @NonNull
    public final ConstraintLayout llUserCase;

    @NonNull
    public final OtherLoginTypeView otherLoginTypeView;

    @NonNull
    public final AttributeTextView tvFirstLogin;

    @NonNull
    public final AttributeTextView tvJvLogin;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final AttributeTextView tvSecondLogin;

    @NonNull
    public final TextView tvUserCase;

    @NonNull
    public final View viewLoading;

    /**
     * Stores the eighteen references as passed, without checking them or relating them to each
     * other.
     */
    public ViewLoginBinding(@NonNull AttributeConstraintLayout rootView,
            @NonNull AttributeButton btnFirstLogin, @NonNull AttributeButton btnSecondLogin,
            @NonNull CheckBox cbUserCase, @NonNull AttributeConstraintLayout clContent,
            @NonNull Group gpJv, @NonNull Group gpPhoneOther, @NonNull ImageView ivLoginHint,
            @NonNull ImageView ivYomiLogin, @NonNull ConstraintLayout llUserCase,
            @NonNull OtherLoginTypeView otherLoginTypeView, @NonNull AttributeTextView tvFirstLogin,
            @NonNull AttributeTextView tvJvLogin, @NonNull TextView tvOperator,
            @NonNull TextView tvPhoneNumber, @NonNull AttributeTextView tvSecondLogin,
            @NonNull TextView tvUserCase, @NonNull View viewLoading) {
        this.rootView = rootView;
        this.btnFirstLogin = btnFirstLogin;
        this.btnSecondLogin = btnSecondLogin;
        this.cbUserCase = cbUserCase;
        this.clContent = clContent;
        this.gpJv = gpJv;
        this.gpPhoneOther = gpPhoneOther;
        this.ivLoginHint = ivLoginHint;
        this.ivYomiLogin = ivYomiLogin;
        this.llUserCase = llUserCase;
        this.otherLoginTypeView = otherLoginTypeView;
        this.tvFirstLogin = tvFirstLogin;
        this.tvJvLogin = tvJvLogin;
        this.tvOperator = tvOperator;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSecondLogin = tvSecondLogin;
        this.tvUserCase = tvUserCase;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public AttributeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoginBinding bind(@NonNull View rootView) {
        // On a missing child, id holds its resource id for the exception below.
        int id;
        // Every break exits to the exception below, so the return runs only after all seventeen
        // lookups succeed.
        missingId: {
            // Lookups run top to bottom, so with several children missing, the message names the
            // earliest one in this order.
            id = R.id.btn_first_login;
            AttributeButton btnFirstLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstLogin == null) {
                break missingId;
            }

            id = R.id.btn_second_login;
            AttributeButton btnSecondLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondLogin == null) {
                break missingId;
            }

            id = R.id.cb_user_case;
            CheckBox cbUserCase = ViewBindings.findChildViewById(rootView, id);
            if (cbUserCase == null) {
                break missingId;
            }

            id = R.id.cl_content;
            // The generic lookup is cast to AttributeConstraintLayout at this assignment. A
            // cl_content view of another class throws ClassCastException here rather than reaching
            // the null check.
            AttributeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.gp_jv;
            Group gpJv = ViewBindings.findChildViewById(rootView, id);
            if (gpJv == null) {
                break missingId;
            }

            id = R.id.gp_phone_other;
            Group gpPhoneOther = ViewBindings.findChildViewById(rootView, id);
            if (gpPhoneOther == null) {
                break missingId;
            }

            id = R.id.iv_login_hint;
            ImageView ivLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginHint == null) {
                break missingId;
            }

            id = R.id.iv_yomi_login;
            ImageView ivYomiLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivYomiLogin == null) {
                break missingId;
            }

            id = R.id.ll_user_case;
            ConstraintLayout llUserCase = ViewBindings.findChildViewById(rootView, id);
            if (llUserCase == null) {
                break missingId;
            }

            id = R.id.otherLoginTypeView;
            OtherLoginTypeView otherLoginTypeView = ViewBindings.findChildViewById(rootView, id);
            if (otherLoginTypeView == null) {
                break missingId;
            }

            id = R.id.tv_first_login;
            AttributeTextView tvFirstLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLogin == null) {
                break missingId;
            }

            id = R.id.tv_jv_login;
            AttributeTextView tvJvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvJvLogin == null) {
                break missingId;
            }

            id = R.id.tv_operator;
            TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvOperator == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_second_login;
            AttributeTextView tvSecondLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondLogin == null) {
                break missingId;
            }

            id = R.id.tv_user_case;
            TextView tvUserCase = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCase == null) {
                break missingId;
            }

            id = R.id.view;
            // Renaming the view id in the layout means updating this lookup, while the field can
            // keep the name viewLoading.
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not an
            // AttributeConstraintLayout.
            return new ViewLoginBinding((AttributeConstraintLayout) rootView, btnFirstLogin,
                    btnSecondLogin, cbUserCase, clContent, gpJv, gpPhoneOther, ivLoginHint,
                    ivYomiLogin, llUserCase, otherLoginTypeView, tvFirstLogin, tvJvLogin,
                    tvOperator, tvPhoneNumber, tvSecondLogin, tvUserCase, viewLoading);
        }
        // Turns the numeric id of the failed lookup into a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
