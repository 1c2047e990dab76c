/*
 * Binds thirteen child views under a root of any View type. These are a progress FrameLayout with
 * a HoloCircularProgressBar, close, play and background images, an info LinearLayout, a volume
 * SeekBar and six text views. bind checks each one by id in a fixed order and throws naming the
 * first missing one. It passes the root through without a cast, so once all children are present
 * no root type can make it fail. getRoot returns that root as a plain View.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.HoloCircularProgressBar;

public final class ViewMeditationSessionControlBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout clProgress;

    @NonNull
    public final HoloCircularProgressBar hcpMeditationProgress;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMeditationBg;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llMeditationInfo;

    @NonNull
    public final SeekBar sbMeditationVolume;

    @NonNull
    public final TextView tvMeditationAuthor;

    @NonNull
    public final TextView tvMeditationName;

    @NonNull
    public final TextView tvRemainedTime;

    @NonNull
    public final TextView tvSwitchLanguage;

    @NonNull
    public final TextView tvTestDownloadProgress;

    @NonNull
    public final TextView tvTestPlayType;

    /**
     * Stores all fourteen references unchecked; only bind guarantees they come from one layout.
     */
    public ViewMeditationSessionControlBinding(@NonNull View rootView,
            @NonNull FrameLayout clProgress, @NonNull HoloCircularProgressBar hcpMeditationProgress,
            @NonNull ImageView ivClose, @NonNull ImageView ivMeditationBg,
            @NonNull ImageView ivPlay, @NonNull LinearLayout llMeditationInfo,
            @NonNull SeekBar sbMeditationVolume, @NonNull TextView tvMeditationAuthor,
            @NonNull TextView tvMeditationName, @NonNull TextView tvRemainedTime,
            @NonNull TextView tvSwitchLanguage, @NonNull TextView tvTestDownloadProgress,
            @NonNull TextView tvTestPlayType) {
        this.rootView = rootView;
        this.clProgress = clProgress;
        this.hcpMeditationProgress = hcpMeditationProgress;
        this.ivClose = ivClose;
        this.ivMeditationBg = ivMeditationBg;
        this.ivPlay = ivPlay;
        this.llMeditationInfo = llMeditationInfo;
        this.sbMeditationVolume = sbMeditationVolume;
        this.tvMeditationAuthor = tvMeditationAuthor;
        this.tvMeditationName = tvMeditationName;
        this.tvRemainedTime = tvRemainedTime;
        this.tvSwitchLanguage = tvSwitchLanguage;
        this.tvTestDownloadProgress = tvTestDownloadProgress;
        this.tvTestPlayType = tvTestPlayType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMeditationSessionControlBinding bind(@NonNull View rootView) {
        // On a missing child, id holds its resource id for the exception below.
        int id;
        // Any break skips the return and goes to the exception, so construction happens only after
        // all thirteen lookups succeed.
        missingId: {
            // Lookups run in this order: if iv_close and tv_remained_time are both absent, only
            // iv_close is named in the message.
            id = R.id.cl_progress;
            FrameLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.hcp_meditation_progress;
            // The generic lookup is cast to HoloCircularProgressBar here. A view with this id of
            // another class throws ClassCastException at this line, not the missing-view
            // exception.
            HoloCircularProgressBar hcpMeditationProgress = ViewBindings.findChildViewById(rootView, id);
            if (hcpMeditationProgress == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_meditation_bg;
            ImageView ivMeditationBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMeditationBg == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_meditation_info;
            LinearLayout llMeditationInfo = ViewBindings.findChildViewById(rootView, id);
            if (llMeditationInfo == null) {
                break missingId;
            }

            id = R.id.sb_meditation_volume;
            SeekBar sbMeditationVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbMeditationVolume == null) {
                break missingId;
            }

            id = R.id.tv_meditation_author;
            TextView tvMeditationAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvMeditationAuthor == null) {
                break missingId;
            }

            id = R.id.tv_meditation_name;
            TextView tvMeditationName = ViewBindings.findChildViewById(rootView, id);
            if (tvMeditationName == null) {
                break missingId;
            }

            id = R.id.tv_remained_time;
            TextView tvRemainedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainedTime == null) {
                break missingId;
            }

            id = R.id.tv_switch_language;
            TextView tvSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchLanguage == null) {
                break missingId;
            }

            id = R.id.tv_test_download_progress;
            TextView tvTestDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTestDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_test_play_type;
            TextView tvTestPlayType = ViewBindings.findChildViewById(rootView, id);
            if (tvTestPlayType == null) {
                break missingId;
            }

            // rootView is passed through as-is, so no cast can fail at this step.
            return new ViewMeditationSessionControlBinding(rootView, clProgress,
                    hcpMeditationProgress, ivClose, ivMeditationBg, ivPlay, llMeditationInfo,
                    sbMeditationVolume, tvMeditationAuthor, tvMeditationName, tvRemainedTime,
                    tvSwitchLanguage, tvTestDownloadProgress, tvTestPlayType);
        }
        // Converts the id of the failed lookup into a package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
