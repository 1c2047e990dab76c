/*
 * Binds the view_perfect_target_ab_info_weight_target layout to typed fields, one for each of its
 * twelve required child views plus the root. Callers either inflate the layout, which always
 * routes through bind, or hand bind an existing tree. bind finds each view by id in a fixed order
 * and builds the binding only when none is missing. Otherwise it throws with the first missing
 * id's resource name. The finished binding holds only final references and never looks views up
 * again.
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

public final class ViewPerfectTargetAbInfoWeightTargetBinding implements ViewBinding {
    /**
     * The root comes from casting the view given to bind, not from an id lookup, and getRoot hands
     * back this same view.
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
     * Holds the view with id tv_weight_loss; the field name and the id differ.
     */
    @NonNull
    public final AttributeTextView weightLossText;

    /**
     * Holds the view with id wv_option under a field name that differs from its id.
     */
    @NonNull
    public final WheelView optionWheel;

    /**
     * Only stores references; bind is the path that guarantees each argument was actually found.
     * Three parameters share type AttributeTextView or TextView with neighbours, so swapping them
     * still compiles but binds the wrong views.
     */
    public ViewPerfectTargetAbInfoWeightTargetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AttributeView av1, @NonNull AttributeView av2, @NonNull AttributeView av3,
            @NonNull AttributeView av4, @NonNull ConstraintLayout clIndicator,
            @NonNull ImageView ivPreStep, @NonNull LinearLayout llOptionContainer,
            @NonNull Ob6ProgressBar pbOb6, @NonNull AttributeTextView tvNextOption,
            @NonNull TextView tvValue, @NonNull AttributeTextView tvWeightLoss,
            @NonNull WheelView wvOption) {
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
        this.weightLossText = tvWeightLoss;
        this.optionWheel = wvOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params from the layout's root element are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static ViewPerfectTargetAbInfoWeightTargetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoWeightTargetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attachToRoot false lets the inflater size the root's
        // layout params for that parent, yet returns the layout's own root. Attaching is then done
        // by hand only when asked.
        View root = inflater.inflate(R.layout.view_perfect_target_ab_info_weight_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws even though the root may
        // already be in the parent.
        return bind(root);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoWeightTargetBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        // A break jumps past the return to the throw below, so id names the lookup that failed.
        // The order is alphabetical by id name: with tv_weight_loss and wv_option both missing,
        // tv_weight_loss is reported because it is checked first.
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

            id = R.id.tv_weight_loss;
            AttributeTextView tvWeightLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightLoss == null) {
                break missingId;
            }

            id = R.id.wv_option;
            WheelView wvOption = ViewBindings.findChildViewById(rootView, id);
            if (wvOption == null) {
                break missingId;
            }

            // Reached only after all twelve lookups found their views. The cast requires the
            // passed root to be a ConstraintLayout.
            return new ViewPerfectTargetAbInfoWeightTargetBinding((ConstraintLayout) rootView, av1,
                    av2, av3, av4, clIndicator, ivPreStep, llOptionContainer, pbOb6, tvNextOption,
                    tvValue, tvWeightLoss, wvOption);
        }
        // The resource name gives package, type and entry, which reads far better in the exception
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
