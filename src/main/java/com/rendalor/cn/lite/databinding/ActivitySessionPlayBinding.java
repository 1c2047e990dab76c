/*
 * Binds the activity_session_play layout, which has a ConstraintLayout root, to typed fields.
 * These cover two video texture views, a cover view, the seek preview, the actions view, a jump
 * toast text and two frame containers. Either inflate overload inflates the layout and calls bind.
 * bind finds eight child IDs in order and passes them, with the root, to the constructor. The
 * first lookup that returns null ends binding with a NullPointerException naming that ID.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.session.PreviewSeekToView;
import com.rendalor.cn.module.course.play.session.SessionActionsView;
import com.rendalor.h2.player.PLVideoTextureView;
import com.rendalor.ui.widget.AttributeTextView;

/**
 * 课程播放页
 */
public final class ActivitySessionPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * From ID plv_start_or_end_texture_view, a separate view from textureView, which comes from
     * plv_texture_view.
     */
    @NonNull
    public final PLVideoTextureView startOrEndTextureView;

    @NonNull
    public final PLVideoTextureView textureView;

    @NonNull
    public final PreviewSeekToView seekToView;

    @NonNull
    public final SessionActionsView actionsView;

    @NonNull
    public final AttributeTextView jumpToastText;

    /**
     * Typed only as View, from ID view_start_or_end_cover, so no subclass methods are reachable
     * through this field.
     */
    @NonNull
    public final View startOrEndCoverView;

    /**
     * From ID view_video_container; fragmentContainer comes from fragment_container.
     */
    @NonNull
    public final FrameLayout videoContainer;

    public ActivitySessionPlayBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull FrameLayout fragmentContainer,
                                      @NonNull PLVideoTextureView startOrEndTextureView,
                                      @NonNull PLVideoTextureView textureView,
                                      @NonNull PreviewSeekToView seekToView,
                                      @NonNull SessionActionsView actionsView,
                                      @NonNull AttributeTextView jumpToastText,
                                      @NonNull View startOrEndCoverView,
                                      @NonNull FrameLayout videoContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.startOrEndTextureView = startOrEndTextureView;
        this.textureView = textureView;
        this.seekToView = seekToView;
        this.actionsView = actionsView;
        this.jumpToastText = jumpToastText;
        this.startOrEndCoverView = startOrEndCoverView;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySessionPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the attach step follows the flag alone; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_session_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionPlayBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; the error path reads it after a break.
        int id;
        // A break from any failed lookup skips the return at the end and reaches the exception
        // code below.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.plv_start_or_end_texture_view;
            PLVideoTextureView startOrEndTextureView = ViewBindings.findChildViewById(rootView, id);
            if (startOrEndTextureView == null) {
                break missingId;
            }

            id = R.id.plv_texture_view;
            PLVideoTextureView textureView = ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.seek_to_view;
            PreviewSeekToView seekToView = ViewBindings.findChildViewById(rootView, id);
            if (seekToView == null) {
                break missingId;
            }

            id = R.id.session_actions_view;
            SessionActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }

            id = R.id.tv_jump_toast;
            AttributeTextView jumpToastText = ViewBindings.findChildViewById(rootView, id);
            if (jumpToastText == null) {
                break missingId;
            }

            id = R.id.view_start_or_end_cover;
            View startOrEndCoverView = ViewBindings.findChildViewById(rootView, id);
            if (startOrEndCoverView == null) {
                break missingId;
            }

            id = R.id.view_video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ActivitySessionPlayBinding((ConstraintLayout) rootView, fragmentContainer,
                    startOrEndTextureView, textureView, seekToView, actionsView, jumpToastText,
                    startOrEndCoverView, videoContainer);
        }
        // Example: with fragment_container and both texture views found but seek_to_view missing,
        // the fourth check breaks with id at R.id.seek_to_view, and the message ends with that
        // resource name. The remaining four IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
