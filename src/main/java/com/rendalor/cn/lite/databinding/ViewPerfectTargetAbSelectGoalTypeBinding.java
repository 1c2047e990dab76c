/*
 * Binds the view_perfect_target_ab_select_goal_type layout, holding twenty-four required child
 * views plus the root as final typed fields. The two inflate methods build the tree and pass it to
 * bind; bind can also wrap a tree the caller inflated elsewhere. bind looks each view up by id,
 * one after another in alphabetical order of id name. It constructs the binding only when every
 * view exists, and otherwise throws with the first missing id. After construction the binding does
 * no lookups; callers read the fields directly.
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
import com.rendalor.h2.widget.Ob6ProgressBar;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fields, constructor parameters and lookups all follow the same alphabetical order of id name,
 * which keeps the long argument list in bind aligned with the constructor.
 */
public final class ViewPerfectTargetAbSelectGoalTypeBinding implements ViewBinding {
    /**
     * Taken by casting the view passed to bind rather than by an id lookup, and returned unchanged
     * by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This and the next three fields share the AttributeConstraintLayout type; their names line up
     * with the iv_, tv_ and tv_…_desc fields further down.
     */
    @NonNull
    public final AttributeConstraintLayout clOptionAdvance;

    @NonNull
    public final AttributeConstraintLayout clOptionImprovePosture;

    @NonNull
    public final AttributeConstraintLayout clOptionReduceFat;

    @NonNull
    public final AttributeConstraintLayout clOptionToning;

    /**
     * Also an AttributeConstraintLayout, like the four option fields, so it is told apart from
     * them only by id.
     */
    @NonNull
    public final AttributeConstraintLayout clTips;

    @NonNull
    public final ImageView ivAdvance;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImprovePosture;

    @NonNull
    public final ImageView ivReduceFat;

    @NonNull
    public final ImageView ivToning;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final LinearLayout llOptionContainer;

    @NonNull
    public final Ob6ProgressBar pbOb6;

    /**
     * The only SimpleDraweeView in the binding, looked up by id sdv_anim like every other child.
     */
    @NonNull
    public final SimpleDraweeView sdvAnim;

    @NonNull
    public final TextView tvAdvance;

    @NonNull
    public final TextView tvAdvanceDesc;

    @NonNull
    public final TextView tvImprovePosture;

    @NonNull
    public final TextView tvImprovePostureDesc;

    @NonNull
    public final TextView tvReduceFat;

    @NonNull
    public final TextView tvReduceFatDesc;

    /**
     * The only text field typed AttributeTextView; every other text field is a plain TextView.
     */
    @NonNull
    public final AttributeTextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToning;

    @NonNull
    public final TextView tvToningDesc;

    /**
     * Stores the twenty-five references it is given and does nothing else. Thirteen parameters are
     * plain TextViews and seven are ImageViews in a row, so swapping two of them still compiles
     * but points fields at the wrong views. Keep this order matched with the return in bind.
     */
    public ViewPerfectTargetAbSelectGoalTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AttributeConstraintLayout clOptionAdvance,
            @NonNull AttributeConstraintLayout clOptionImprovePosture,
            @NonNull AttributeConstraintLayout clOptionReduceFat,
            @NonNull AttributeConstraintLayout clOptionToning,
            @NonNull AttributeConstraintLayout clTips, @NonNull ImageView ivAdvance,
            @NonNull ImageView ivBack, @NonNull ImageView ivImprovePosture,
            @NonNull ImageView ivReduceFat, @NonNull ImageView ivToning,
            @NonNull ImageView ivTriangle, @NonNull LinearLayout llOptionContainer,
            @NonNull Ob6ProgressBar pbOb6, @NonNull SimpleDraweeView sdvAnim,
            @NonNull TextView tvAdvance, @NonNull TextView tvAdvanceDesc,
            @NonNull TextView tvImprovePosture, @NonNull TextView tvImprovePostureDesc,
            @NonNull TextView tvReduceFat, @NonNull TextView tvReduceFatDesc,
            @NonNull AttributeTextView tvTips, @NonNull TextView tvTitle,
            @NonNull TextView tvToning, @NonNull TextView tvToningDesc) {
        this.rootView = rootView;
        this.clOptionAdvance = clOptionAdvance;
        this.clOptionImprovePosture = clOptionImprovePosture;
        this.clOptionReduceFat = clOptionReduceFat;
        this.clOptionToning = clOptionToning;
        this.clTips = clTips;
        this.ivAdvance = ivAdvance;
        this.ivBack = ivBack;
        this.ivImprovePosture = ivImprovePosture;
        this.ivReduceFat = ivReduceFat;
        this.ivToning = ivToning;
        this.ivTriangle = ivTriangle;
        this.llOptionContainer = llOptionContainer;
        this.pbOb6 = pbOb6;
        this.sdvAnim = sdvAnim;
        this.tvAdvance = tvAdvance;
        this.tvAdvanceDesc = tvAdvanceDesc;
        this.tvImprovePosture = tvImprovePosture;
        this.tvImprovePostureDesc = tvImprovePostureDesc;
        this.tvReduceFat = tvReduceFat;
        this.tvReduceFatDesc = tvReduceFatDesc;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvToning = tvToning;
        this.tvToningDesc = tvToningDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are not applied and nothing is
     * attached.
     */
    @NonNull
    public static ViewPerfectTargetAbSelectGoalTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPerfectTargetAbSelectGoalTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the parent given but attachToRoot false, the inflater can make layout params that
        // suit the parent, and the method returns the layout's own root. Returning the parent
        // instead would send bind into the wrong tree.
        View root = inflater.inflate(R.layout.view_perfect_target_ab_select_goal_type, parent, false);
        // Attaching is a separate step, done only on request. bind still runs afterwards on root,
        // not on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPerfectTargetAbSelectGoalTypeBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message.
        int id;
        // Every lookup sets id before searching, so a break leaves it naming exactly the view that
        // was missing. The checks run in alphabetical order of id name. With both iv_back and
        // tv_title missing, iv_back is checked first and is the one reported.
        missingId: {
            id = R.id.cl_option_advance;
            AttributeConstraintLayout clOptionAdvance = ViewBindings.findChildViewById(rootView, id);
            if (clOptionAdvance == null) {
                break missingId;
            }

            id = R.id.cl_option_improve_posture;
            AttributeConstraintLayout clOptionImprovePosture = ViewBindings.findChildViewById(rootView, id);
            if (clOptionImprovePosture == null) {
                break missingId;
            }

            id = R.id.cl_option_reduce_fat;
            AttributeConstraintLayout clOptionReduceFat = ViewBindings.findChildViewById(rootView, id);
            if (clOptionReduceFat == null) {
                break missingId;
            }

            id = R.id.cl_option_toning;
            AttributeConstraintLayout clOptionToning = ViewBindings.findChildViewById(rootView, id);
            if (clOptionToning == null) {
                break missingId;
            }

            id = R.id.cl_tips;
            AttributeConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
            if (clTips == null) {
                break missingId;
            }

            id = R.id.iv_advance;
            ImageView ivAdvance = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvance == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_improve_posture;
            ImageView ivImprovePosture = ViewBindings.findChildViewById(rootView, id);
            if (ivImprovePosture == null) {
                break missingId;
            }

            id = R.id.iv_reduce_fat;
            ImageView ivReduceFat = ViewBindings.findChildViewById(rootView, id);
            if (ivReduceFat == null) {
                break missingId;
            }

            id = R.id.iv_toning;
            ImageView ivToning = ViewBindings.findChildViewById(rootView, id);
            if (ivToning == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangle == null) {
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

            // The SimpleDraweeView must be present like the plain views; nothing in bind treats it
            // as optional.
            id = R.id.sdv_anim;
            SimpleDraweeView sdvAnim = ViewBindings.findChildViewById(rootView, id);
            if (sdvAnim == null) {
                break missingId;
            }

            id = R.id.tv_advance;
            TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvance == null) {
                break missingId;
            }

            id = R.id.tv_advance_desc;
            TextView tvAdvanceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanceDesc == null) {
                break missingId;
            }

            id = R.id.tv_improve_posture;
            TextView tvImprovePosture = ViewBindings.findChildViewById(rootView, id);
            if (tvImprovePosture == null) {
                break missingId;
            }

            id = R.id.tv_improve_posture_desc;
            TextView tvImprovePostureDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvImprovePostureDesc == null) {
                break missingId;
            }

            id = R.id.tv_reduce_fat;
            TextView tvReduceFat = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceFat == null) {
                break missingId;
            }

            id = R.id.tv_reduce_fat_desc;
            TextView tvReduceFatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceFatDesc == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AttributeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toning;
            TextView tvToning = ViewBindings.findChildViewById(rootView, id);
            if (tvToning == null) {
                break missingId;
            }

            id = R.id.tv_toning_desc;
            TextView tvToningDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvToningDesc == null) {
                break missingId;
            }

            // Reached only when all twenty-four views were found. The arguments follow the
            // constructor's order exactly, and the cast needs the root to be a ConstraintLayout or
            // it throws ClassCastException.
            return new ViewPerfectTargetAbSelectGoalTypeBinding((ConstraintLayout) rootView,
                    clOptionAdvance, clOptionImprovePosture, clOptionReduceFat, clOptionToning,
                    clTips, ivAdvance, ivBack, ivImprovePosture, ivReduceFat, ivToning, ivTriangle,
                    llOptionContainer, pbOb6, sdvAnim, tvAdvance, tvAdvanceDesc, tvImprovePosture,
                    tvImprovePostureDesc, tvReduceFat, tvReduceFatDesc, tvTips, tvTitle, tvToning,
                    tvToningDesc);
        }
        // Converts the int id into its package:type/entry name so the message shows which layout
        // id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
