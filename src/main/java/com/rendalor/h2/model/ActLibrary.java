/*
 * Plain data model for a library of acts, each with a play file, text, title, audio cues and
 * playback limits, plus per-act playback counters that callers advance and clear with resetAct.
 * getActList lazily creates the list, so callers never receive null from it.
 */
package com.rendalor.h2.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc：文字声音库
 */
public class ActLibrary {

    public List<Act> actList;

    public List<Act> getActList() {
        return actList == null ? (actList = new ArrayList<>()) : actList;
    }

    public static class Act {

        public String id;
        public String playFile;
        public String icon;
        public String textString;
        public String titleString;
        public List<Audio> audioList;
        public long playTime;
        public int playCount;

        public Bitmap getIconBitmap() {
            return null;
        }

        public long getPlayTime() {
            return playTime;
        }

        public int getMaxPlayCount() {
            return playCount;
        }

        public String getPlayFileName() {
            // Strips every "@" from the play file name; a null or empty playFile yields "" rather
            // than null.
            return !TextUtils.isEmpty(playFile) ? playFile.replace("@", "") : "";
        }

        public String getTitle() {
            return titleString;
        }

        public long mProgressPosition = 0;
        public int mCurrentPlayVideoCount = 0;
        public int mCurrentPlayAudioCount = 0;

        /**
         * Zeroes only the three playback counters; the configured playTime and playCount limits
         * are left untouched.
         */
        public void resetAct() {
            mProgressPosition = 0;
            mCurrentPlayVideoCount = 0;
            mCurrentPlayAudioCount = 0;
        }
    }

    public static class Audio {

        public String id;
        public long startTime;
    }
}
