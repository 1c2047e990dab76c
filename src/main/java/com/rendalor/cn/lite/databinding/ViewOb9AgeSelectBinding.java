/*
 * Inflates the view_ob9_age_select layout and binds seven of its children under an
 * AttributeConstraintLayout root. These are a title view, a title bar, a next text view, a
 * container, two AttributeViews and a WheelView. inflate builds the view tree without letting the
 * inflater attach it, adds it to the parent only if asked, then hands the root to bind. bind looks
 * up each child by id, throws naming the first one missing, and casts the root before calling the
 * constructor.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewOb9AgeSelectBinding implements ViewBinding {
    @NonNull
    public final AttributeConstraintLayout rootView;

    @NonNull
    public final Ob9TitleView ob9TitleView;

    @NonNull
    public final Ob9TitleBar obTitleBar;

    @NonNull
    public final AttributeTextView tvSelectorNext;

    @NonNull
    public final ConstraintLayout viewContainer;

    @NonNull
    public final AttributeView viewFg1;

    @NonNull
    public final AttributeView viewFg2;

    @NonNull
    public final WheelView wvOption;

    /**
     * Stores the eight references as given; only bind checks that they exist.
     */
    public ViewOb9AgeSelectBinding(@NonNull AttributeConstraintLayout rootView,
            @NonNull Ob9TitleView ob9TitleView, @NonNull Ob9TitleBar obTitleBar,
            @NonNull AttributeTextView tvSelectorNext, @NonNull ConstraintLayout viewContainer,
            @NonNull AttributeView viewFg1, @NonNull AttributeView viewFg2,
            @NonNull WheelView wvOption) {
        this.rootView = rootView;
        this.ob9TitleView = ob9TitleView;
        this.obTitleBar = obTitleBar;
        this.tvSelectorNext = tvSelectorNext;
        this.viewContainer = viewContainer;
        this.viewFg1 = viewFg1;
        this.viewFg2 = viewFg2;
        this.wvOption = wvOption;
    }

    @Override
    @NonNull
    public AttributeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOb9AgeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from parent without adding it. The addView below is then the one place attachment
        // happens.
        View root = inflater.inflate(R.layout.view_ob9_age_select, parent, false);
        // A true attachToParent requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches under root itself, so it finds the same children whether or not the root
        // was attached.
        return bind(root);
    }

    @NonNull
    public static ViewOb9AgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from a parent and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOb9AgeSelectBinding bind(@NonNull View rootView) {
        // On a missing child, id holds its resource id for the exception below.
        int id;
        // A break from any lookup skips the return and falls through to the exception.
        missingId: {
            // Lookups run in this order: with ob_title_bar and wv_option both missing, only
            // ob_title_bar is reported.
            id = R.id.ob_9_title_view;
            Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
            if (ob9TitleView == null) {
                break missingId;
            }

            id = R.id.ob_title_bar;
            Ob9TitleBar obTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (obTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_selector_next;
            AttributeTextView tvSelectorNext = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectorNext == null) {
                break missingId;
            }

            id = R.id.view_container;
            ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            id = R.id.view_fg1;
            AttributeView viewFg1 = ViewBindings.findChildViewById(rootView, id);
            if (viewFg1 == null) {
                break missingId;
            }

            id = R.id.view_fg2;
            AttributeView viewFg2 = ViewBindings.findChildViewById(rootView, id);
            if (viewFg2 == null) {
                break missingId;
            }

            id = R.id.wv_option;
            WheelView wvOption = ViewBindings.findChildViewById(rootView, id);
            if (wvOption == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not an AttributeConstraintLayout,
            // even when all seven children were found.
            return new ViewOb9AgeSelectBinding((AttributeConstraintLayout) rootView, ob9TitleView,
                    obTitleBar, tvSelectorNext, viewContainer, viewFg1, viewFg2, wvOption);
        }
        // Gives the message a package:type/entry name for the id of the failed lookup instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
