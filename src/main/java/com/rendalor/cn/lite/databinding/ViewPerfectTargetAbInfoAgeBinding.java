/*
 * Binds the views of layout view_perfect_target_ab_info_age into typed final fields under a
 * ConstraintLayout root. These include four AttributeViews, a WheelView from the pickerview
 * library, an Ob6ProgressBar and several text and image views. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves twelve child ids in a fixed order and builds
 * the binding. If any id is not found, bind throws a NullPointerException naming that id instead
 * of returning a partial binding.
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

public final class ViewPerfectTargetAbInfoAgeBinding implements ViewBinding {
    /**
     * The root that getRoot returns. bind obtains it by casting the view it was given, so that
     * view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four option fields come from ids av_1 to av_4, in that order. They are looked up first,
     * so a missing one is reported before any later view.
     */
    @NonNull
    public final AttributeView firstOption;

    @NonNull
    public final AttributeView secondOption;

    @NonNull
    public final AttributeView thirdOption;

    @NonNull
    public final AttributeView fourthOption;

    /**
     * A second ConstraintLayout, found under cl_indicator. It is distinct from rootView, which is
     * the layout root itself.
     */
    @NonNull
    public final ConstraintLayout indicatorLayout;

    @NonNull
    public final ImageView preStepIcon;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final Ob6ProgressBar progressBar;

    @NonNull
    public final AttributeTextView nextOptionText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView valueText;

    /**
     * Found under wv_option, the last id bind resolves. It is reported missing only when every
     * earlier lookup has succeeded.
     */
    @NonNull
    public final WheelView optionWheel;

    /**
     * Stores each argument unchecked. Every binding built through bind has all thirteen fields
     * non-null, because bind constructs one only after all lookups succeed.
     */
    public ViewPerfectTargetAbInfoAgeBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AttributeView firstOption, @NonNull AttributeView secondOption,
                                             @NonNull AttributeView thirdOption, @NonNull AttributeView fourthOption,
                                             @NonNull ConstraintLayout indicatorLayout, @NonNull ImageView preStepIcon,
                                             @NonNull LinearLayout optionContainer, @NonNull Ob6ProgressBar progressBar,
                                             @NonNull AttributeTextView nextOptionText, @NonNull TextView tipsText,
                                             @NonNull TextView valueText, @NonNull WheelView optionWheel) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.indicatorLayout = indicatorLayout;
        this.preStepIcon = preStepIcon;
        this.optionContainer = optionContainer;
        this.progressBar = progressBar;
        this.nextOptionText = nextOptionText;
        this.tipsText = tipsText;
        this.valueText = valueText;
        this.optionWheel = optionWheel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPerfectTargetAbInfoAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The root then carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params, and attachToRoot stays false. Attaching
        // then happens through addView, which needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_perfect_target_ab_info_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPerfectTargetAbInfoAgeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first and breaks out of this block on null. If av_3 is
        // missing after av_1 and av_2 are found, id is left as R.id.av_3, cl_indicator through
        // wv_option are never searched, and the exception names av_3.
        missingId:
        {
            id = R.id.av_1;
            AttributeView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.av_2;
            AttributeView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.av_3;
            AttributeView thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }

            id = R.id.av_4;
            AttributeView fourthOption = ViewBindings.findChildViewById(rootView, id);
            if (fourthOption == null) {
                break missingId;
            }

            id = R.id.cl_indicator;
            ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.iv_pre_step;
            ImageView preStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (preStepIcon == null) {
                break missingId;
            }

            id = R.id.ll_option_container;
            LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            id = R.id.pb_ob6;
            Ob6ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_next_option;
            AttributeTextView nextOptionText = ViewBindings.findChildViewById(rootView, id);
            if (nextOptionText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.wv_option;
            WheelView optionWheel = ViewBindings.findChildViewById(rootView, id);
            if (optionWheel == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The argument order must match the
            // constructor, since the four AttributeViews and the two TextViews share types and a
            // swap would compile unnoticed.
            return new ViewPerfectTargetAbInfoAgeBinding((ConstraintLayout) rootView, firstOption,
                    secondOption, thirdOption, fourthOption, indicatorLayout, preStepIcon,
                    optionContainer, progressBar, nextOptionText, tipsText, valueText, optionWheel);
        }
        // getResourceName converts the int id into its package:type/entry name. The exception text
        // therefore identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
