/*
 * Binds the activity_session_play_exo layout, a ConstraintLayout root with two FrameLayout
 * children, to typed fields. The inflate overloads inflate the layout and call bind. bind finds
 * fragment_container and then view_video_container, and throws a NullPointerException naming the
 * first one it cannot find.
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

/**
 * 课程播放页（exo）
 */
public final class ActivitySessionPlayExoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * From ID view_video_container, the same ID that ActivitySessionPlayBinding binds.
     */
    @NonNull
    public final FrameLayout videoContainer;

    public ActivitySessionPlayExoBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout videoContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySessionPlayExoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionPlayExoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so only attachToParent decides whether the view is added; parent must
        // be non-null when that flag is true.
        View root = inflater.inflate(R.layout.activity_session_play_exo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionPlayExoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here to the error code after the block, with id still set to the
        // missing ID.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.view_video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            return new ActivitySessionPlayExoBinding((ConstraintLayout) rootView, fragmentContainer,
                    videoContainer);
        }
        // Example: if fragment_container is found but view_video_container is not, id is
        // R.id.view_video_container and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
