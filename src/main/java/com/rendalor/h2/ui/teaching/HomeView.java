/*
 * Callbacks the home screen view receives from its data loading: an API error, the header, and the
 * course and container lists. HomeVideoView2 adds video pause, resume and release, plus getters
 * and setters for the playing position and progress.
 */
package com.rendalor.h2.ui.teaching;

import app.base.BaseView;

import com.rendalor.h2.model.HomeHeader;
import com.evvavo.http.exception.YogaApiException;

import java.util.List;

public interface HomeView extends BaseView {

    void showError(YogaApiException e);

    void showHomeHeader(HomeHeader data);

    void showCourseList(List<Object> data);

    void showContainerList(List<Object> data);

    interface HomeVideoView2 extends HomeView {

        void onVideoPause();

        void onVideoResume();

        void onVideoRelease();

        void setVideoPosition(int position);

        void setVideoProgress(long position);

        int getVideoPosition();

        long getVideoProgress();

        boolean isVideoPlaying();
    }

}
