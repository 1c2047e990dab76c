/*
 * Shows a pre-download screen for a practice's media and reports to the host when the download
 * reaches 100%. newInstance packs the DownloadWrapper, media type, cover and session flag into the
 * arguments, and onCreate reads them back. onActivityCreated wires the buttons and lays out a
 * landscape or a portrait variant. onResume clears `paused`, registers the fragment with the
 * DownloadManager singleton and resumes the download; onPause sets `paused` and cancels it.
 * Progress callbacks update the text and the bar, and at 100 notify the CompleteListener once; an
 * error shows the reload text, which attaches again.
 */
package com.rendalor.cn.module.course.practice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.cn.base.BaseFragment;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.plugin.droidassist.LogTransform;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import download.DownloadListener;
import download.DownloadManager;
import download.DownloadMessages;

import java.util.Locale;
import java.util.Random;

import image.ImageLoader;

import app.util3.CommonUtil;
import app.util3.WindowUtil;

import click.ClickBinder;

public class PreDownloadFragment extends BaseFragment implements DownloadListener {
    public static final String TAG = PreDownloadFragment.class.getName();
    /**
     * Argument key built from the wrapper's class name, so it cannot collide with the plain string
     * keys below.
     */
    private static final String ARG_DOWNLOAD_WRAPPER = DownloadWrapper.class.getName();
    private static final String ARG_MEDIA_TYPE = "media_type";
    private static final String ARG_COVER = "cover";
    private static final String ARG_IS_SESSION = "isSession";

    public Toolbar toolbar;
    public TextView currentText;
    public TextView statusText;
    public ProgressBar progressBar;
    public LinearLayout motto;
    public ConstraintLayout loadingLayout;
    public TextView tips;
    public TextView reloadText;
    public FrameLayout orientationLayout;
    public ImageView sessionBg;
    public SimpleDraweeView landscapeCover;
    public FrameLayout portraitLayout;
    public SimpleDraweeView portraitCover;

    public DownloadWrapper downloadWrapper;
    public CompleteListener listener;
    /**
     * Besides tracking onPause/onResume, this flag stops onFinished from firing twice, because the
     * first 100% callback also sets it.
     */
    public boolean paused;
    /**
     * Only ever flips from false to true, in markFinished.
     */
    public boolean finished;
    public long startTime;

    public String mediaType;
    public String cover;
    public boolean isSession;
    public String[] tipArray;

    public interface CompleteListener {
        void onFinished();
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they are read back in
     * onCreate whenever the fragment is created; the wrapper must be Serializable for
     * putSerializable.
     */
    public static PreDownloadFragment newInstance(DownloadWrapper downloadWrapper,
                                                  String mediaType, String cover, boolean isSession) {
        PreDownloadFragment fragment = new PreDownloadFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DOWNLOAD_WRAPPER, downloadWrapper);
        args.putString(ARG_MEDIA_TYPE, mediaType);
        args.putString(ARG_COVER, cover);
        args.putBoolean(ARG_IS_SESSION, isSession);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements CompleteListener; otherwise reaching
        // 100% updates the UI but notifies nobody.
        if (context instanceof CompleteListener) {
            listener = (CompleteListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null or false, and onActivityCreated then returns
        // early.
        if (getArguments() != null) {
            downloadWrapper = (DownloadWrapper) getArguments().getSerializable(ARG_DOWNLOAD_WRAPPER);
            mediaType = getArguments().getString(ARG_MEDIA_TYPE);
            cover = getArguments().getString(ARG_COVER);
            isSession = getArguments().getBoolean(ARG_IS_SESSION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fr_pre_download, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both early returns leave the toolbar and reload text without click handlers and the
        // layout in its inflated state.
        if (getArguments() == null) {
            return;
        }
        if (downloadWrapper == null) {
            return;
        }
        // An empty or null media type falls back to "media".
        if (TextUtils.isEmpty(mediaType)) {
            mediaType = "media";
        }

        startTime = System.currentTimeMillis();

        //点击返回按钮
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        //重新加载
        ClickBinder.of(reloadText).subscribe(v -> onReloadClick());

        Configuration mConfiguration = getResources().getConfiguration();
        ConstraintLayout.LayoutParams mottoParams = (ConstraintLayout.LayoutParams) motto.getLayoutParams();
        ConstraintLayout.LayoutParams loadingParams = (ConstraintLayout.LayoutParams) loadingLayout.getLayoutParams();
        //区分横竖屏
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mottoParams.setMargins(getResources().getDimensionPixelSize(R.dimen.pre_download_landscape_margin_left),
                    getResources().getDimensionPixelSize(R.dimen.pre_download_landscape_margin_top), 0, 0);
            loadingParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.pre_download_landscape_margin_bottom));

            orientationLayout.setVisibility(View.VISIBLE);
            portraitLayout.setVisibility(View.GONE);

            // The landscape variant shows the cover in its own view and, for sessions only, a
            // background chosen from the wrapper's resourceId parsed by parseIntSafe.
            ImageLoader.load(landscapeCover, cover);
            if (isSession) {
                sessionBg.setVisibility(View.VISIBLE);
                sessionBg.setImageResource(WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(downloadWrapper.resourceId)));
            } else {
                sessionBg.setVisibility(View.GONE);
            }
        } else {
            //竖屏
            mottoParams.setMargins(getResources().getDimensionPixelSize(R.dimen.pre_download_portrait_margin_left),
                    getResources().getDimensionPixelSize(R.dimen.pre_download_portrait_margin_top), 0, 0);
            loadingParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.pre_download_portrait_margin_bottom));

            orientationLayout.setVisibility(View.GONE);
            portraitLayout.setVisibility(View.VISIBLE);

            ImageLoader.load(portraitCover, cover);
        }
        // The margin changes are made on the params objects, and reassigning them here applies
        // them to the views.
        motto.setLayoutParams(mottoParams);
        loadingLayout.setLayoutParams(loadingParams);

        tipArray = getResources().getStringArray(R.array.inc_session_play_pre_download_array);
        // Picks one tip at random: with five entries, nextInt(5) gives an index from 0 to 4. The
        // array must be non-empty, since nextInt(0) throws IllegalArgumentException.
        String tipText = tipArray[new Random().nextInt(tipArray.length)];
        tips.setText(tipText);

        downloadWrapper.isPause();

        // In state 6 the stored progress is reset to zero, so the first onDownloadProgress call
        // from attachDownloadListener shows 0%.
        if (downloadWrapper.state == 6) {
            downloadWrapper.progress = 0;
        }
    }

    /**
     * Each id must exist in fr_pre_download; the download callbacks use `currentText` being null
     * to detect that this has not run yet.
     */
    public final void bindViews(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        currentText = rootView.findViewById(R.id.tv_current);
        statusText = rootView.findViewById(R.id.tv_status);
        progressBar = rootView.findViewById(R.id.progressBar);
        motto = rootView.findViewById(R.id.ll_motto);
        loadingLayout = rootView.findViewById(R.id.cl_loading);
        tips = rootView.findViewById(R.id.tv_tips);
        reloadText = rootView.findViewById(R.id.tv_reload);
        orientationLayout = rootView.findViewById(R.id.fl_orientation);
        sessionBg = rootView.findViewById(R.id.iv_session_bg);
        landscapeCover = rootView.findViewById(R.id.sdv_cover_ori);
        portraitLayout = rootView.findViewById(R.id.fl_portrait);
        portraitCover = rootView.findViewById(R.id.sdv_cover_por);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the singleton manager stops calling into a destroyed fragment.
        DownloadManager.getInstance().removeListener(this);
        markFinished();
    }

    @Override
    public void onPause() {
        // `paused` is set before the cancel, so a 100% callback arriving while paused does not
        // call onFinished.
        this.paused = true;
        super.onPause();
        DownloadManager.getInstance().cancelDownload(downloadWrapper);
    }

    @Override
    public void onResume() {
        // `paused` is cleared before attaching, so a download already at 100 calls onFinished
        // right away through the synchronous progress call in attachDownloadListener.
        this.paused = false;
        super.onResume();
        attachDownloadListener();
    }

    /**
     * Repeated calls are harmless; only the first changes the flag.
     */
    public final void markFinished() {
        if (finished) {
            return;
        }
        finished = true;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reload needs no separate path: attaching pushes the current progress, registers the listener
     * and resumes the download.
     */
    private void onReloadClick() throws Exception {
        attachDownloadListener();
    }

    /**
     * `size` is in bytes and becomes whole MiB by integer division: 5,242,880 gives 5, and
     * anything under 1 MiB gives 0. The title is the header string, that number and the footer
     * string.
     */
    public void showNoSpaceDialog(long size) {
        if (getContext() == null) {
            return;
        }

        long freeSize = size / (1024 * 1024);

        String title = getResources().getString(R.string.cn_device_no_space_header_text) +
                freeSize + getResources().getString(R.string.cn_device_no_space_footer_text);
        String message = getString(R.string.guide_bt_text);
        new YogaCommonDialog.Builder(getContext())
                .setContent(title)
                .setStyle(1)
                .setPositiveText(message)
                .build()
                .show();

    }

    /**
     * The stored progress is shown before registering and resuming, so the bar is correct before
     * the first real callback arrives.
     */
    public final void attachDownloadListener() {
        if (downloadWrapper == null) {
            return;
        }
        onDownloadProgress(downloadWrapper, downloadWrapper.progress);
        DownloadManager.getInstance().addListener(this);
        DownloadManager.getInstance().resumeDownload(downloadWrapper);
    }

    @Override
    public void onDownloadProgress(DownloadWrapper downloadWrapper, int progress) {
        LogTransform.d("com.rendalor.cn.module.course.practice.PreDownloadFragment.onProgress(com.rendalor.h2.model.DownloadWrapper,int)", TAG, "progress:" + progress);

        // Callbacks can arrive before onCreateView has bound the views, and those are dropped.
        if (currentText == null) {
            return;
        }

        // The manager reports every download, so events for other wrappers are ignored.
        if (!DownloadWrapper.equals(downloadWrapper, this.downloadWrapper)) {
            return;
        }

        currentText.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        // For example, a progress of 42 is shown as "42%".
        currentText.setText(String.format(Locale.CHINA, "%d%%", progress));
        progressBar.setProgress(progress);
        statusText.setText(R.string.loading);
        reloadText.setVisibility(View.GONE);

        // Only exactly 100 counts, and only while not paused. Setting `paused` here turns later
        // 100% callbacks into display-only updates.
        if (progress == 100) {
            if (listener != null) {
                if (!paused) {
                    paused = true;
                    markFinished();
                    listener.onFinished();
                }
            }
        }
    }

    @Override
    public void onDownloadError(DownloadWrapper downloadWrapper, int errorCode, long freeSize) {
        LogTransform.d("com.rendalor.cn.module.course.practice.PreDownloadFragment.onError(com.rendalor.h2.model.DownloadWrapper,int,long)", TAG, "errorCode:" + errorCode);

        if (currentText == null) {
            return;
        }

        if (!DownloadWrapper.equals(downloadWrapper, this.downloadWrapper)) {
            return;
        }

        // The percentage and status are hidden and the reload text is shown. Because the listener
        // stays registered, a later progress callback hides reload again.
        currentText.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        reloadText.setVisibility(View.VISIBLE);

        // error code 5: not enough storage space
        if (errorCode == 5) {
            showNoSpaceDialog(freeSize);
        }
    }

    @Override
    public void onDownloadCancelled(DownloadWrapper downloadWrapper) {
        // Cancellation handling is passed on to DownloadMessages with this fragment as the
        // listener.
        DownloadMessages.handleDownloadEvent(this, downloadWrapper);
    }
}
