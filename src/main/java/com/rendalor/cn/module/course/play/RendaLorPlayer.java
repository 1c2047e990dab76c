/*
 * Plays a course as a list of acts: each act is a video file looped a set number of times on a
 * PLVideoTextureView, while narration clips keyed by start time play on a separate MediaPlayer.
 * Acts are read from an XML file, parsed as plain text or, if that fails, after decryption; titles
 * come from a separate strings XML. A PlayerMessageHandler built in the constructor gets this
 * object as its PlayerCallback, whose methods choose the clip for the current progress
 * (onProgressTick), seek the video (syncProgress) and set status. status, wantPlaying and
 * wasPlaying carry the play and pause state between pause, resume and startAct. An act finishes
 * only once its video loops, its last clip and its progress are all done.
 */
package com.rendalor.cn.module.course.play;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Xml;

import com.rendalor.h2.player.PLVideoTextureView;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.evvavo.http.scheduler.RxScheduler;

import app.ctx.AppGlobals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import io.reactivex.Observable;

import app.util.AudioFocusManager;
import app.util.FileUtils;

import org.xmlpull.v1.XmlPullParser;

import app.util3.BuglyUtil;
import app.util3.CommonUtil;
import app.navigation.CipherFactory;
import manager.AppManager;

public class RendaLorPlayer implements PLOnCompletionListener,
        PlayerMessageHandler.PlayerCallback, PLOnSeekCompleteListener {
    /**
     * parseActs appends to this list and nothing here clears it, so each loadActs call adds to the
     * acts already loaded.
     */
    public final List<Act> acts = new ArrayList<>();
    /**
     * Title table filled by loadStrings and read by Act.getTitle.
     */
    public final HashMap<String, String> strings = new HashMap<>();
    /**
     * Every act, clip and icon name is resolved as basePath + "/" + name; if it is empty,
     * prepareVideo and onProgressTick do nothing.
     */
    public String basePath = "";
    public PLVideoTextureView videoView;
    public MediaPlayer mediaPlayer;
    public PlayerMessageHandler progressController;
    public AudioFocusManager lifecycleHelper;
    public PlaybackCallback callback;
    public final Activity activity;
    public Act currentAct;
    /**
     * Set once a clip has been prepared; applyAudioSpeed only changes the MediaPlayer's playback
     * params after that.
     */
    public boolean audioPrepared = false;
    /**
     * startAct sets onPrepare; setPlayStatus, pause and resume move it to onStart or onPause.
     */
    public PlayStatus status = PlayStatus.onPrepare;
    /**
     * 期望播放状态
     * 是否应该播放
     * true: 应该播放
     * false: 应该暂停
     */
    public boolean wantPlaying = false;
    /**
     * 暂停时标志音频是否在播放
     * true: 播放中
     */
    public boolean wasPlaying = false;
    /**
     * Applied to the video by applyVideoSpeed and to each clip by applyAudioSpeed.
     */
    public float speed = 1.0f;

    /**
     * The handler is built before the null-activity check, so with a null activity only
     * progressController exists and every video or audio call hits a null guard. Otherwise the
     * volume comes from the app-wide AppManager setting, this object receives video completion and
     * seek completion, and audio focus is requested with the given listener.
     */
    public RendaLorPlayer(Activity activity, PLVideoTextureView videoView, String basePath, boolean videoShowThumbnail, AudioFocusManager.FocusListener listener) {
        this.activity = activity;
        progressController = new PlayerMessageHandler(videoShowThumbnail, this);
        if (this.activity == null) {
            return;
        }
        this.videoView = videoView;
        videoView.setVolume(getVolume(), getVolume());
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnSeekCompleteListener(this);
        initMediaPlayer();
        this.basePath = basePath;
        if (lifecycleHelper == null) {
            lifecycleHelper = new AudioFocusManager();
        }
        lifecycleHelper.requestFocus(listener);
    }

    public List<Act> getActs() {
        return this.acts;
    }

    public PlayStatus getStatus() {
        return this.status;
    }

    public float getVolume() {
        return AppManager.getInstance().getVolume();
    }

    /**
     * Applies the volume to whichever players exist and stores it in AppManager, where getVolume
     * picks it up for later clips.
     */
    public void setVolume(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
        if (videoView != null) {
            videoView.setVolume(volume, volume);
        }
        AppManager.getInstance().setVolume(volume);
    }

    public void setWantPlaying(boolean wantPlaying) {
        this.wantPlaying = wantPlaying;
    }

    /**
     * Tries the file as plain UTF-8 XML first; an empty path loads nothing.
     */
    public void loadActs(String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        FileInputStream input = new FileInputStream(filePath);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "utf-8");
            parseActs(parser);
            input.close();
        } catch (Exception e) {
            input.close();
            InputStream is = new FileInputStream(filePath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            buffer = CipherFactory.decrypt(AppGlobals.getCipherKey(), buffer);
            ByteArrayInputStream input1 = new ByteArrayInputStream(buffer);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input1, "utf-8");
            parseActs(parser);
            input1.close();
            is.close();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    /**
     * Reads plain XML only; I/O and parse errors go to the caller.
     */
    public void loadStrings(String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        FileInputStream input = new FileInputStream(filePath);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(input, "utf-8");
        parseStrings(parser);
        input.close();
    }

    /**
     * An index at or past the end is ignored; otherwise the act restarts from zero and its video
     * is prepared.
     */
    public void playAct(int index, boolean isFullScreen) {
        if (acts == null || index >= acts.size()) {
            return;
        }
        currentAct = acts.get(index);
        startAct(isFullScreen);
    }

    /**
     * Only marks the act: onVideoPrepared applies the video target when the video next prepares,
     * and the next progress tick consumes the audio target. Cancelling the handler's queue stops
     * ticks that were scheduled for the old position.
     */
    public void seekToAct(int index, long position) {
        if (acts == null || index >= acts.size()) {
            return;
        }
        currentAct = acts.get(index);
        currentAct.mNeedSeek = true;
        currentAct.mTargetVideoProgressPosition = position;
        currentAct.mTargetAudioProgressPosition = position;
        progressController.cancelAll();
    }

    /**
     * Only a running act pauses its players; a paused one is left as is, and a preparing one just
     * has its pending handler messages cancelled.
     */
    public void pause() {
        if (isInvalid()) {
            return;
        }
        wantPlaying = false;
        if (status == PlayStatus.onStart) {
            status = PlayStatus.onPause;
            pausePlayback();
            // Records whether the clip was actually running, so resume restarts audio only in that
            // case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
        } else if (status == PlayStatus.onPause) {
            //do nothing
        } else if (status == PlayStatus.onPrepare) {
            progressController.cancelAll();
        }
    }

    /**
     * From onPause, playback restarts; from onStart, only the wish to play is set; from onPrepare,
     * the act is started over full screen.
     */
    public void resume() {
        if (currentAct == null || videoView == null || mediaPlayer == null) {
            return;
        }
        if (status == PlayStatus.onPause) {
            wantPlaying = true;
            status = PlayStatus.onStart;
            // Example: with playCount 2 and both loops done, the video stays stopped while a clip
            // that was playing still resumes.
            if (currentAct.mCurrentPlayVideoCount < currentAct.getMaxPlayCount()) {
                startPlayback();
            }
            if (wasPlaying) {
                mediaPlayer.start();
            }
        } else if (status == PlayStatus.onStart) {
            wantPlaying = true;
        } else if (status == PlayStatus.onPrepare) {
            // wantPlaying stays false until onVideoPrepared sets it once the restarted video is
            // ready.
            wantPlaying = false;
            startAct(true);
        }
    }

    /**
     * Stops the handler first so no more callbacks reach the players, then the video, the audio
     * and audio focus. The nulled fields make later calls hit their guards. An exception is
     * reported and ends the sequence.
     */
    public void release() {
        try {
            if (null != progressController) {
                progressController.release();
                progressController = null;
            }
            if (videoView != null) {
                videoView.stopPlayback();
                videoView = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (lifecycleHelper != null) {
                lifecycleHelper.release();
            }
        } catch (Exception ex) {
            BuglyUtil.reportCaughtThrowable(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Reuses the existing focus manager and requests focus again with the new listener.
     */
    public void setLifecycleListener(AudioFocusManager.FocusListener listener) {
        if (lifecycleHelper == null) {
            lifecycleHelper = new AudioFocusManager();
        }
        lifecycleHelper.requestFocus(listener);
    }

    /**
     * The callback is stored even after release, but passed to the handler only while the handler
     * exists.
     */
    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
        if (progressController == null) {
            return;
        }
        progressController.setController(callback);
    }

    @Override
    public Act getCurrentAct() {
        return currentAct;
    }

    /**
     * Needs a callback and a MediaPlayer. It clears the previous clip, resets the act's counters,
     * tells the callback, then prepares the video; playback begins in onVideoPrepared.
     */
    public final void startAct(boolean isFullScreen) {
        if (currentAct == null || progressController == null || callback == null || mediaPlayer == null) {
            return;
        }
        resetAudioPlayer();
        currentAct.resetAct();
        callback.onActReset(isFullScreen);
        status = PlayStatus.onPrepare;
        prepareVideo();
    }

    /**
     * If reset throws, a fresh MediaPlayer replaces the old one.
     */
    public final void resetAudioPlayer() {
        try {
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
            initMediaPlayer();
            BuglyUtil.reportCaughtThrowable(e);
        }
    }

    /**
     * True when any object pause relies on is missing, for example after release or with a null
     * activity.
     */
    private boolean isInvalid() {
        return progressController == null || currentAct == null || videoView == null || mediaPlayer == null;
    }

    public final void prepareVideo() {
        if (progressController == null || callback == null || videoView == null || TextUtils.isEmpty(basePath) || currentAct == null) {
            return;
        }
        boolean videoExist = FileUtils.pathExists(basePath + "/" + currentAct.getPlayFileName());

        if (videoExist) {
            videoView.setVideoPath(basePath + "/" + currentAct.getPlayFileName(), CommonUtil.getHeaders());
            videoView.setOnPreparedListener(this::onVideoPrepared);
        } else {
            callback.showMissingFiles(basePath + "/" + currentAct.getPlayFileName());
        }
    }

    /**
     * Seeks the video to the act's progress; onSeekComplete then starts it.
     */
    @Override
    public void syncProgress() {
        if (videoView == null) {
            return;
        }
        videoView.seekTo(currentAct.mProgressPosition);
    }

    @Override
    public void setPlayStatus(PlayStatus playStatus) {
        this.status = playStatus;
    }

    /**
     * Each video end counts one loop. Example: with playCount "3", the first two ends replay the
     * same file and the third calls onPlaybackEnd.
     */
    @Override
    public void onCompletion() {
        //play video completed
        if (currentAct == null || callback == null || videoView == null || TextUtils.isEmpty(basePath)) {
            return;
        }
        currentAct.mCurrentPlayVideoCount++;
        if (currentAct.mCurrentPlayVideoCount < currentAct.getMaxPlayCount()) {
            boolean videoExist = FileUtils.pathExists(basePath + "/" + currentAct.getPlayFileName());
            if (videoExist) {
                videoView.setVideoPath(basePath + "/" + currentAct.getPlayFileName(), CommonUtil.getHeaders());
                // Replays start as soon as they are prepared, skipping onVideoPrepared's seek and
                // status handling.
                videoView.setOnPreparedListener(new PLOnPreparedListener() {
                    @Override
                    public void onPrepared(int preparedTime) {
                        startPlayback();
                    }
                });
            } else {
                callback.showMissingFiles(basePath + "/" + currentAct.getPlayFileName());
            }
        } else {
            onPlaybackEnd();
        }
    }

    /**
     * Called on video completion, clip completion and clip error, so whichever of the three
     * finishes last triggers onActFinished. A null currentAct counts as done.
     */
    @Override
    public void onPlaybackEnd() {
        if (isPlayCountReached() && isLastAudio()
                && isProgressUnset()) {
            if (callback != null) {
                callback.onActFinished();
            }
        }
    }

    public final boolean isLastAudio() {
        return currentAct == null || currentAct.mIsLastAudio; //最后一个音频播放完
    }

    public final boolean isProgressUnset() {
        return currentAct == null || currentAct.mProgressPosition == -1; //进度条播放完
    }

    /**
     * A missing playCount gives 0, so such an act counts as finished after its first video end.
     */
    public final boolean isPlayCountReached() {
        return currentAct == null || currentAct.mCurrentPlayVideoCount >= currentAct.getMaxPlayCount(); //视频播放完
    }

    /**
     * Reports the requested state, not whether either player is actually running.
     */
    @Override
    public boolean isPlaying() {
        return wantPlaying;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void startPlayback() {
        if (videoView == null) {
            return;
        }
        videoView.start();
    }

    @Override
    public void pausePlayback() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Picks the clip that belongs to the current progress or seek target and plays it. The mp3/ogg
     * file check runs in an Observable under RxScheduler.applySchedulers, and its result is then
     * passed to loadAndPlayAudio.
     */
    @Override
    public void onProgressTick() {
        if (activity == null || currentAct == null || currentAct.mAudioHashMap == null || mediaPlayer == null || TextUtils.isEmpty(basePath)) {
            return;
        }
        //seek 时记录的音频目标进度
        int position = 0;
        try {
            position = (int) currentAct.mTargetAudioProgressPosition;
        } catch (Exception e) {
            e.printStackTrace();
            BuglyUtil.reportCaughtThrowable(e);
        }
        // Cleared at once, so a seek target is used for one tick only.
        currentAct.mTargetAudioProgressPosition = 0;

        Audio audio = null;
        int i = 0;
        // Walks the clips from last to first; the LinkedHashMap keeps the order they had in the
        // XML.
        ListIterator it = new ArrayList<>(currentAct.mAudioHashMap.entrySet()).listIterator(currentAct.mAudioHashMap.size());
        while (it.hasPrevious()) {
            Map.Entry entry = (Map.Entry) it.previous();
            long currentPosition = CommonUtil.parseLongSafe((String) entry.getKey());

            //同步进度音频跳转的情况
            if (position > 0) {
                // Example: start times "0", "5000", "9000" and a seek to 6000 pass 9000 (i becomes
                // 1) and pick the clip at 5000.
                if (position >= currentPosition) {
                    audio = currentAct.mAudioHashMap.get(entry.getKey());
                    break;
                }
            } else {
                // Without a seek, a clip starts only when progress equals its start time exactly.
                if (currentAct.mProgressPosition == currentPosition) {
                    audio = currentAct.mAudioHashMap.get(entry.getKey());
                    break;
                }
            }

            i++;
        }
        final Audio finalAudio = audio;
        if (finalAudio == null) {
            return;
        }

        final int finalPosition = position;
        //判断是否是最后一个audio
        currentAct.mIsLastAudio = i == 0;
        // Example: id "@ogg/a1.ogg" gives fileName "ogg-zh/a1.ogg" and bakFileName
        // "ogg-zh/a1.mp3".
        String bakFileName = finalAudio.id.replace("@", "").replace("ogg/", "ogg-zh/").replace(".ogg", ".mp3");
        String fileName = finalAudio.id.replace("@", "").replace("ogg/", "ogg-zh/");
        //mp3 文件不存在时，将 ogg 文件改名为 mp3
        Observable.create(emitter -> {
            boolean bakFileExist = FileUtils.pathExists(basePath + "/" + bakFileName);
            if (!bakFileExist) {
                try {
                    if (FileUtils.pathExists(basePath + "/" + fileName)) {
                        File file = new File(basePath + "/" + bakFileName);
                        if (file.createNewFile()) {
                            bakFileExist = new File(basePath + "/" + fileName).renameTo(file);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    BuglyUtil.reportCaughtThrowable(ex);
                }
            }
            emitter.onNext(bakFileExist);
            emitter.onComplete();
        }).compose(RxScheduler.applySchedulers()).subscribe(bakFileExist -> {
            // Drops the result if release has run in the meantime.
            if (mediaPlayer == null) {
                return;
            }
            loadAndPlayAudio(bakFileName, fileName, finalPosition, finalAudio, (Boolean) bakFileExist);
        });
    }

    /**
     * Plays the mp3 name when it exists, otherwise the ogg name; a missing file is reported to the
     * callback and nothing plays. Errors while setting up the player are reported and swallowed.
     */
    private void loadAndPlayAudio(String bakFileName, String fileName, int finalPosition, Audio finalAudio, Boolean bakFileExist) throws Exception {
        String audioPath = "";
        if (bakFileExist) {
            audioPath = basePath + "/" + bakFileName;
        } else {
            audioPath = basePath + "/" + fileName;
        }
        //文件不存在
        if (!FileUtils.pathExists(audioPath)) {
            if (callback != null) {
                callback.showMissingFiles(audioPath);
            }
            return;
        }
        resetAudioPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            // prepare is synchronous, so the clip is ready when seek and start run.
            mediaPlayer.prepare();

            //设置音频为准备状态
            audioPrepared = true;
            //设置音频播放速度
            applyAudioSpeed();
            //设置音频播放进度
            if (finalPosition > 0) {
                mediaPlayer.seekTo(finalPosition);
            }
            //播放音频
            mediaPlayer.start();
            // Records the clip in mAudioBooleanMap for this run.
            currentAct.audioPlay(finalAudio);
            mediaPlayer.setVolume(getVolume(), getVolume());
            mediaPlayer.setOnCompletionListener(player -> onAudioCompletion(player));
            mediaPlayer.setOnErrorListener((player, what, extra) -> onAudioError(player, what, extra));
        } catch (Exception ignore) {
            ignore.printStackTrace();
            BuglyUtil.reportCaughtThrowable(ignore);
        }
    }

    /**
     * Sets wantPlaying to true and tells the callback the video is ready.
     */
    private void onVideoPrepared(int progress) {
        applyVideoSpeed();
        wantPlaying = true;
        if (callback != null) {
            callback.onVideoPreparedChanged(true);
        }
        //同步进度
        if (currentAct != null && currentAct.mNeedSeek) {
            // A pending seek moves the video target into mProgressPosition, clears it and asks the
            // handler to sync, so the seek is done once.
            currentAct.mProgressPosition = currentAct.mTargetVideoProgressPosition;
            currentAct.mTargetVideoProgressPosition = 0;
            currentAct.mNeedSeek = false;
            progressController.requestSync();
        } else {
            // Without a seek, starts the video only if the callback says it is not already
            // playing, then has the handler schedule its status check.
            if (callback != null && !callback.isVideoPlaying()) {
                startPlayback();
            }
            //设置播放状态回调
            progressController.scheduleStatusCheck();
        }
    }

    /**
     * Needs API 23 or later; any failure is ignored and the current speed is kept.
     */
    public final void applyVideoSpeed() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                videoView.setPlaySpeed(speed);
            }
        } catch (Exception e) {
            //do-noting
        }
    }

    private void onAudioCompletion(MediaPlayer mediaPlayer) {
        onPlaybackEnd();
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so it does not also call the
     * completion listener; onPlaybackEnd then runs once for the clip.
     */
    private boolean onAudioError(MediaPlayer mediaPlayer, int what, int extra) {
        onPlaybackEnd();
        return true;
    }

    /**
     * Needs API 23 or later and a prepared clip; failures are ignored.
     */
    public final void applyAudioSpeed() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioPrepared) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            }
        } catch (Exception e) {
            //do-noting
        }
    }

    /**
     * Every finished seek, including the one from syncProgress, starts the video again.
     */
    @Override
    public void onSeekComplete() {
        startPlayback();
    }

    /**
     * STREAM_MUSIC follows the media volume; the partial wake lock keeps the CPU awake while a
     * clip plays.
     */
    public final void initMediaPlayer() {
        if (activity == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setWakeMode(activity, PowerManager.PARTIAL_WAKE_LOCK);
    }

    /**
     * An Act element starts a new act; each Audio element after it is added to that act's map.
     */
    public final void parseActs(XmlPullParser parser) throws Exception {
        if (parser == null || acts == null) {
            return;
        }
        int event = parser.getEventType();
        Act act = null;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (!TextUtils.isEmpty(parser.getName())) {
                        if (parser.getName().equals("Act")) {
                            act = new Act();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                // Each attribute name must match an Act String field exactly; any
                                // other name throws, which makes loadActs retry on decrypted
                                // bytes.
                                Act.class.getDeclaredField(parser.getAttributeName(i)).set(act, parser.getAttributeValue(i));
                            }
                            acts.add(act);
                        } else if (parser.getName().equals("Audio")) {
                            Audio audio = new Audio();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                Audio.class.getDeclaredField(parser.getAttributeName(i)).set(audio, parser.getAttributeValue(i));
                            }
                            // Audio elements before the first Act are dropped. A repeated
                            // startTime replaces the clip but keeps its first position in the map.
                            if (act != null && act.mAudioHashMap != null) {
                                act.mAudioHashMap.put(audio.startTime, audio);
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            event = parser.next();
        }
    }

    public final void parseStrings(XmlPullParser parser) throws Exception {
        if (parser == null || strings == null) {
            return;
        }
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (!TextUtils.isEmpty(parser.getName()) && parser.getName().equals("string")) {
                        // The key is the first attribute, whatever its name. The value is taken
                        // only when text directly follows the start tag, so an empty element adds
                        // nothing; a later duplicate key overwrites an earlier one.
                        String key = parser.getAttributeValue(0);
                        parser.next();
                        if (parser.getEventType() == XmlPullParser.TEXT) {
                            String value = parser.getText();
                            strings.put(key, value);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            event = parser.next();
        }
    }

    public enum PlayStatus {
        onPrepare,
        onStart,
        onPause
    }

    /**
     * XML attributes fill the String fields through reflection; the m-prefixed fields hold
     * playback state for the current run. As an inner class, it reads the player's basePath and
     * strings.
     */
    public class Act {
        public String playFile;
        public String icon;
        public String playCount;
        public String id;
        public String playTime;
        public String titleString;
        public String score;
        /**
         * Drives clip matching and syncProgress; onPlaybackEnd treats -1 as progress finished.
         */
        public long mProgressPosition = 0;
        /**
         * Seek targets set by seekToAct: onVideoPrepared moves the video one into
         * mProgressPosition, and the next tick consumes the audio one.
         */
        public long mTargetVideoProgressPosition = 0;
        public long mTargetAudioProgressPosition = 0;
        public int mCurrentPlayVideoCount = 0;
        public boolean mIsLastAudio;
        public LinkedHashMap<String, Audio> mAudioHashMap = new LinkedHashMap<>();
        /**
         * Clips started in this run. Audio does not override equals, so entries match by instance.
         */
        public HashMap<Audio, Boolean> mAudioBooleanMap = new HashMap<>();
        /**
         * Set by seekToAct and cleared by onVideoPrepared; resetAct leaves it alone, so a seek
         * survives startAct.
         */
        private boolean mNeedSeek;

        /**
         * A non-numeric playCount throws NumberFormatException.
         */
        public int getMaxPlayCount() {
            if (!TextUtils.isEmpty(playCount)) {
                return Integer.parseInt(playCount);
            }
            return 0;
        }

        public String getPlayFileName() {
            if (!TextUtils.isEmpty(playFile)) {
                return playFile.replace("@", "");
            }
            return "";
        }

        public long getPlayTime() {
            if (!TextUtils.isEmpty(playTime)) {
                return Long.parseLong(playTime);
            }
            return 0;
        }

        public String getTitle() {
            String title = "";
            try {
                if (strings != null && strings.size() > 0 && !TextUtils.isEmpty(titleString)) {
                    title = strings.get(titleString.substring(titleString.indexOf("/") + 1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                BuglyUtil.reportCaughtThrowable(ex);
            }
            return title;
        }

        /**
         * Leaves the seek fields and mIsLastAudio unchanged.
         */
        public void resetAct() {
            mAudioBooleanMap.clear();
            mProgressPosition = 0;
            mCurrentPlayVideoCount = 0;
        }

        /**
         * Returns null when basePath or icon is empty or the file cannot be decoded.
         */
        public Bitmap getIconBitmap() {
            Bitmap bitmap = null;
            try {
                InputStream is;
                if (TextUtils.isEmpty(basePath) || TextUtils.isEmpty(icon)) {
                    is = null;
                } else {
                    is = new FileInputStream(getIconPath());
                }
                if (is != null) {
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
            } catch (Exception ex) {
                BuglyUtil.reportCaughtThrowable(ex);
                ex.printStackTrace();
            }
            return bitmap;
        }

        public void audioPlay(Audio audio) {
            if (audio == null) {
                return;
            }
            mAudioBooleanMap.put(audio, true);
        }

        /**
         * Needs a non-null icon; "@" is removed the same way as for video and clip names.
         */
        public String getIconPath() {
            return basePath + "/" + icon.replace("@", "");
        }
    }

    /**
     * Built from Audio elements; startTime is its key in the act's map and id gives the clip file
     * name.
     */
    public class Audio {
        public String startTime;
        public String id;
    }

    /**
     * Receives act resets and finishes, ready changes and missing file paths, and is asked whether
     * the video is already playing.
     */
    public interface PlaybackCallback {
        void onActReset(boolean triggerFullScreen);

        void onActFinished();

        boolean isVideoPlaying();

        void onVideoPreparedChanged(boolean prepared);

        /**
         * 提示缺少文件
         * @param paths 绝对地址
         */
        void showMissingFiles(String... paths);

        void onProgressChanged(long playTime, long progress);

        void onPlaybackStarted();

        void onPlaybackPaused();
    }
}
