/*
 * Collects the twelve child views of a video layout under a ConstraintLayout root into one object
 * of final fields. bind looks up each child by resource id in a fixed order. It stops at the first
 * child that is absent and throws an exception naming that child's resource. Only when every
 * lookup succeeds does it cast the root and hand all thirteen references to the constructor.
 * getRoot then returns that same root view to callers so they can attach or show the whole layout.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.player.PLVideoTextureView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewHomeVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivReplay;

    @NonNull
    public final ImageView ivToDetails;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final SimpleDraweeView sdvCover;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToDetails;

    @NonNull
    public final PLVideoTextureView videoView;

    @NonNull
    public final View viewBg;

    /**
     * Only stores the references as given and does no lookup or null check of its own. Callers
     * that skip bind must pass views from one inflated layout themselves.
     */
    public ViewHomeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull ImageView ivMute, @NonNull ImageView ivPlay, @NonNull ImageView ivReplay,
            @NonNull ImageView ivToDetails, @NonNull ProgressBar pbLoading,
            @NonNull SimpleDraweeView sdvCover, @NonNull TextView tvReplay, @NonNull TextView tvTime,
            @NonNull TextView tvToDetails, @NonNull PLVideoTextureView videoView,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.group = group;
        this.ivMute = ivMute;
        this.ivPlay = ivPlay;
        this.ivReplay = ivReplay;
        this.ivToDetails = ivToDetails;
        this.pbLoading = pbLoading;
        this.sdvCover = sdvCover;
        this.tvReplay = tvReplay;
        this.tvTime = tvTime;
        this.tvToDetails = tvToDetails;
        this.videoView = videoView;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeVideoBinding bind(@NonNull View rootView) {
        // On a missing child, id holds its resource id for the exception below.
        int id;
        // Any break leaves this block and skips the return, landing on the exception below.
        // Reaching the return therefore means all twelve lookups found a view.
        missingId: {
            // Lookups run in this order, so only the earliest missing child is reported. For
            // example, with iv_play and tv_time both absent, the message names iv_play.
            id = R.id.group;
            // The generic result is cast to the declared type at this assignment. A child with
            // this id but a different class throws ClassCastException here instead of reaching the
            // null check.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_replay;
            ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivReplay == null) {
                break missingId;
            }

            id = R.id.iv_to_details;
            ImageView ivToDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivToDetails == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_to_details;
            TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetails == null) {
                break missingId;
            }

            id = R.id.video_view;
            PLVideoTextureView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child has been found.
            return new ViewHomeVideoBinding((ConstraintLayout) rootView, group, ivMute, ivPlay,
                    ivReplay, ivToDetails, pbLoading, sdvCover, tvReplay, tvTime, tvToDetails,
                    videoView, viewBg);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever holds a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
