/*
 * Carries a video view holder and an associated data object as final fields, for use as a
 * UserManager user-check callback.
 */
package ui.teaching;

import com.rendalor.h2.ui.teaching.holder.VideoViewHolder;

import app.util.UserManager;

public final class VideoHolderListener implements UserManager.UserCheckCallback {
    public final VideoViewHolder holder;
    public final Object data;

    public VideoHolderListener(VideoViewHolder holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

}
