/*
 * Runs a player's pause, status-confirm and progress-tick steps as messages on its own background
 * HandlerThread, and sends controller notifications and some player calls to the main thread.
 * scheduleStatusCheck starts a chain: if the controller reports video playing, a forwarding step
 * waits 4000 ms first; the pause step then pauses through the callback, and after a fast or slow
 * delay a restart step reads isPlaying, sets the play status and starts the tick loop. Each tick
 * schedules the next one and, while playing, advances the current act's position. requestSync runs
 * a shorter version of the restart at once. Nothing is scheduled until setController has been
 * called.
 */
package com.rendalor.cn.module.course.play;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.evvavo.http.scheduler.RxScheduler;

/**
 * 播放器消息调度器。
 *
 * <p>在后台 HandlerThread 上处理播放状态校验与进度推进，
 * 需要在主线程执行的操作统一通过 {@link #postToMain(Runnable)} 投递到主线程。
 */
public class PlayerMessageHandler implements Handler.Callback {

    /**
     * 状态校验间隔时间，用于定时检测播放器状态。
     */
    private static final long STATUS_SCHEDULE_TIME = 500L;

    /**
     * 基础更新间隔时间。
     */
    private static final long BASE_TIME = 100L;

    /**
     * 视频播放中时，转入暂停校验前的等待时间。
     */
    private static final long SYNC_PERIOD = 4000L;

    /**
     * 非快速模式下，暂停后发起状态确认的延迟时间。
     */
    private static final long RESUME_DELAY = 2500L;

    /**
     * 快速模式下，暂停后发起状态确认的延迟时间。
     */
    private static final long FAST_DELAY = 100L;

    /**
     * 自驱动进度/状态消息的标识符。
     */
    private static final int MSG_PROGRESS_TICK = 114;

    /**
     * 视频播放中时，延迟后转入暂停校验的消息标识符。
     */
    private static final int MSG_STATUS_CHECK_RESUME = 111;

    /**
     * 暂停播放并安排状态确认的消息标识符。
     */
    private static final int MSG_STATUS_CHECK_PAUSE = 112;

    /**
     * 播放状态确认并恢复/暂停逻辑的消息标识符。
     */
    private static final int MSG_SYNC_RESTART = 113;

    /**
     * 手动同步消息标识符。
     */
    private static final int MSG_MANUAL_SYNC = 115;

    /**
     * Bound to the background looper, so every message below is handled on that thread.
     */
    public final Handler handler;
    /**
     * Read by the notify methods, which postToMain runs on the main thread.
     */
    public RendaLorPlayer.PlaybackCallback controller;
    /**
     * Picks a 100 ms or 2500 ms gap between pausing and confirming the play status.
     */
    public final boolean fastUpdate;
    public final PlayerCallback callback;

    /**
     * 构造方法，接收播放器回调。
     *
     * @param fastUpdate 是否启用快速更新
     * @param callback   播放器操作回调
     */
    public PlayerMessageHandler(boolean fastUpdate, PlayerCallback callback) {
        this.fastUpdate = fastUpdate;
        this.callback = callback;
        // Each instance starts its own thread; release quits its looper.
        HandlerThread handlerThread = new HandlerThread("RendaLorPlayerHandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With a null callback every message is consumed and nothing in the chain runs.
        if (callback == null) return true;
        switch (msg.what) {
            case MSG_STATUS_CHECK_RESUME:
                // The playing path takes 500 ms plus 4000 ms before pausing.
                handler.sendEmptyMessageDelayed(MSG_STATUS_CHECK_PAUSE, SYNC_PERIOD);
                break;
            case MSG_STATUS_CHECK_PAUSE:
                postToMain(this::notifyPlaybackPaused);
                // Called directly on the background thread, while the controller notification
                // above runs later on the main thread.
                callback.pausePlayback();
                long syncDelay = fastUpdate ? FAST_DELAY : RESUME_DELAY;
                handler.sendEmptyMessageDelayed(MSG_SYNC_RESTART, syncDelay);
                break;
            case MSG_SYNC_RESTART: {
                RendaLorPlayer.PlayStatus status;
                // The real playing state, read after the delay, decides whether the main thread
                // restarts or re-pauses the player; in both cases the controller is told playback
                // started and ticks resume.
                if (callback.isPlaying()) {
                    status = RendaLorPlayer.PlayStatus.onStart;
                    postToMain(callback::startPlayback);
                } else {
                    status = RendaLorPlayer.PlayStatus.onPause;
                    postToMain(callback::pausePlayback);
                }
                callback.setPlayStatus(status);
                postToMain(this::notifyPlaybackStarted);
                sendProgressTick();
                break;
            }
            case MSG_PROGRESS_TICK:
                // Rescheduled before any check, so the loop keeps running with no act or while
                // paused; only removeMessages, cancelAll or release stop it.
                scheduleProgressUpdate();
                RendaLorPlayer.Act act = callback.getCurrentAct();
                if (act == null) return true;
                if (callback.isPlaying()) {
                    if (act.mProgressPosition != -1) {
                        act.mProgressPosition += BASE_TIME;
                        // Reports once per whole second: stepping 100 at a time, 900 to 1000 posts
                        // a report, and positions that are not multiples of 100 never report.
                        if (act.mProgressPosition % 1000 == 0) {
                            // Copied because the lambda runs later on the main thread, while this
                            // thread keeps changing the field.
                            final long position = act.mProgressPosition;
                            postToMain(() -> controller.onProgressChanged(act.getPlayTime(), position));
                        }
                    }

                    // With play time 5000, the tick that reaches 5100 sets the position to -1 and
                    // posts the end once, so later ticks stop advancing it.
                    if (act.getPlayTime() < act.mProgressPosition) {
                        act.mProgressPosition = -1;
                        postToMain(callback::onPlaybackEnd);
                    } else {
                        callback.onProgressTick();
                    }
                }
                break;
            case MSG_MANUAL_SYNC:
                postToMain(this::notifyPausedForSync);
                // Unlike the restart step, this forces onStart without asking isPlaying.
                callback.setPlayStatus(RendaLorPlayer.PlayStatus.onStart);
                postToMain(this::notifyStartedForSync);
                callback.syncProgress();
                sendProgressTick();
                break;
        }
        return true;
    }

    /**
     * 安排进度更新消息，间隔为 BASE_TIME 按播放速度换算后的值。
     */
    public void scheduleProgressUpdate() {
        // Keeps a single pending tick, so the extra immediate ticks from restart and sync merge
        // into one loop.
        handler.removeMessages(MSG_PROGRESS_TICK);
        // Speed 2.0 gives 50 ms and speed 0.5 gives 200 ms, while each tick still adds 100, so the
        // position moves at speed times real time; speed 0 yields an infinite quotient that the
        // cast turns into Long.MAX_VALUE.
        handler.sendEmptyMessageDelayed(
                MSG_PROGRESS_TICK, (long) (BASE_TIME / callback.getSpeed()));
    }

    /**
     * 安排播放状态校验任务。
     */
    public void scheduleStatusCheck() {
        if (controller == null) return;
        Message msg = handler.obtainMessage();
        // Both branches fire after 500 ms; only the playing branch adds the 4000 ms forward.
        if (controller.isVideoPlaying()) {
            msg.what = MSG_STATUS_CHECK_RESUME;
        } else {
            msg.what = MSG_STATUS_CHECK_PAUSE;
        }
        handler.sendMessageDelayed(msg, STATUS_SCHEDULE_TIME);
    }

    /**
     * 发送同步消息以执行事件、进度同步等操作。
     */
    public void requestSync() {
        if (controller == null) return;
        handler.sendEmptyMessage(MSG_MANUAL_SYNC);
    }

    private void notifyPlaybackPaused() {
        controller.onPlaybackPaused();
    }

    private void notifyPlaybackStarted() {
        controller.onPlaybackStarted();
    }

    private void notifyPausedForSync() {
        controller.onPlaybackPaused();
    }

    private void notifyStartedForSync() {
        controller.onPlaybackStarted();
    }

    /**
     * 清理所有待处理的消息。
     */
    public void cancelAll() {
        // Also stops the tick loop, but the thread stays alive, so messages can be scheduled
        // again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 释放调度器任务资源。
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        // After the looper quits, later messages sent to this handler are not delivered.
        handler.getLooper().quit();
    }

    /**
     * 将操作投递到主线程执行。
     *
     * @param runnable 主线程中需要执行的操作
     */
    public void postToMain(Runnable runnable) {
        if (runnable == null) return;
        RxScheduler.main().scheduleDirect(runnable);
    }

    /**
     * 立即发送进度消息以驱动进度循环。
     */
    public void sendProgressTick() {
        handler.sendEmptyMessage(MSG_PROGRESS_TICK);
    }

    /**
     * 设置播放器回调（进度、状态校验等操作）。
     *
     * @param controller 播放器控制器
     */
    public void setController(RendaLorPlayer.PlaybackCallback controller) {
        this.controller = controller;
    }

    /**
     * 播放器操作抽象回调。
     */
    public interface PlayerCallback {
        /**
         * setPlayStatus, isPlaying, getSpeed, onProgressTick, getCurrentAct and syncProgress are
         * called on the background thread; startPlayback and onPlaybackEnd only through
         * postToMain; pausePlayback both ways.
         */
        void setPlayStatus(RendaLorPlayer.PlayStatus status);

        boolean isPlaying();

        float getSpeed();

        void pausePlayback();

        void startPlayback();

        void onProgressTick();

        void onPlaybackEnd();

        RendaLorPlayer.Act getCurrentAct();

        void syncProgress();
    }
}
