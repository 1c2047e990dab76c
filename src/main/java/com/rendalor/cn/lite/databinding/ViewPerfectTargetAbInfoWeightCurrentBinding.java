/*
 * Binds the view_perfect_target_ab_info_weight_current layout to typed fields so callers can reach
 * its views without repeated id lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a tree the caller already has. bind looks up eleven required child views and
 * builds the binding only when all of them are found. Otherwise it throws, naming the first
 * missing id. Every field is final and set once by the constructor, so a binding always reflects
 * the single tree it was built from.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewPerfectTargetAbInfoWeightCurrentBinding implements ViewBinding {
    /**
     * The layout's root, also returned by getRoot. It is not found by id but cast from the view
     * passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AttributeView av1;

    @NonNull
    public final AttributeView av2;

    @NonNull
    public final AttributeView av3;

    @NonNull
    public final AttributeView av4;

    @NonNull
    public final ConstraintLayout clIndicator;

    @NonNull
    public final ImageView ivPreStep;

    @NonNull
    public final LinearLayout llOptionContainer;

    @NonNull
    public final Ob6ProgressBar pbOb6;

    @NonNull
    public final AttributeTextView tvNextOption;

    @NonNull
    public final TextView tvValue;

    /**
     * Filled from the view with id wv_option, so the field name does not follow its id the way the
     * other fields do.
     */
    @NonNull
    public final WheelView optionWheel;

    /**
     * Stores the views that bind found, as they are, with no lookups or checks of its own. Anyone
     * calling it directly must pass matching views from one layout.
     */
    public ViewPerfectTargetAbInfoWeightCurrentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AttributeView av1, @NonNull AttributeView av2, @NonNull AttributeView av3,
            @NonNull AttributeView av4, @NonNull ConstraintLayout clIndicator,
            @NonNull ImageView ivPreStep, @NonNull LinearLayout llOptionContainer,
            @NonNull Ob6ProgressBar pbOb6, @NonNull AttributeTextView tvNextOption,
            @NonNull TextView tvValue, @NonNull WheelView wvOption) {
        this.rootView = rootView;
        this.av1 = av1;
        this.av2 = av2;
        this.av3 = av3;
        this.av4 = av4;
        this.clIndicator = clIndicator;
        this.ivPreStep = ivPreStep;
        this.llOptionContainer = llOptionContainer;
        this.pbOb6 = pbOb6;
        this.tvNextOption = tvNextOption;
        this.tvValue = tvValue;
        this.optionWheel = wvOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root and attaches it nowhere,
     * so the caller places it later.
     */
    @NonNull
    public static ViewPerfectTargetAbInfoWeightCurrentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoWeightCurrentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from it, while attaching is left to addView below. That way the returned root is
        // the layout's own root rather than the parent, and bind searches the right tree.
        View root = inflater.inflate(R.layout.view_perfect_target_ab_info_weight_current, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoWeightCurrentBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        // Each failed lookup breaks out to the throw below, with id still holding the failing id.
        // The return at the end of the block is reached only when all eleven lookups succeed.
        // Lookups run in alphabetical order of id name, so with both av_2 and tv_value missing the
        // message names av_2.
        missingId: {
            id = R.id.av_1;
            AttributeView av1 = ViewBindings.findChildViewById(rootView, id);
            if (av1 == null) {
                break missingId;
            }

            id = R.id.av_2;
            AttributeView av2 = ViewBindings.findChildViewById(rootView, id);
            if (av2 == null) {
                break missingId;
            }

            id = R.id.av_3;
            AttributeView av3 = ViewBindings.findChildViewById(rootView, id);
            if (av3 == null) {
                break missingId;
            }

            id = R.id.av_4;
            AttributeView av4 = ViewBindings.findChildViewById(rootView, id);
            if (av4 == null) {
                break missingId;
            }

            id = R.id.cl_indicator;
            ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
            if (clIndicator == null) {
                break missingId;
            }

            id = R.id.iv_pre_step;
            ImageView ivPreStep = ViewBindings.findChildViewById(rootView, id);
            if (ivPreStep == null) {
                break missingId;
            }

            id = R.id.ll_option_container;
            LinearLayout llOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOptionContainer == null) {
                break missingId;
            }

            id = R.id.pb_ob6;
            Ob6ProgressBar pbOb6 = ViewBindings.findChildViewById(rootView, id);
            if (pbOb6 == null) {
                break missingId;
            }

            id = R.id.tv_next_option;
            AttributeTextView tvNextOption = ViewBindings.findChildViewById(rootView, id);
            if (tvNextOption == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.wv_option;
            WheelView wvOption = ViewBindings.findChildViewById(rootView, id);
            if (wvOption == null) {
                break missingId;
            }

            // The root of the passed tree must be a ConstraintLayout, or this cast throws
            // ClassCastException even though every lookup passed.
            return new ViewPerfectTargetAbInfoWeightCurrentBinding((ConstraintLayout) rootView, av1,
                    av2, av3, av4, clIndicator, ivPreStep, llOptionContainer, pbOb6, tvNextOption,
                    tvValue, wvOption);
        }
        // Turns the numeric id into its full package:type/entry name, so the message shows a
        // readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
