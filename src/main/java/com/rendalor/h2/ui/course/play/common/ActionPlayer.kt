/*
 * Runs a session step by step with two ExoPlayer instances: the video player plays the current
 * step, and the audio player plays clips that belong to that step. A countdown handler takes 100
 * from the current step's offset on each tick and loads an audio clip once its elapsed position is
 * reached. When the countdown completes, it reports the remaining time to the listeners. Listeners
 * on both players tie the play state to the countdown and the screen lock, and they call playNext
 * once the step reports isReady() after a video or audio end. Each step change goes through
 * playWithIndex, which replaces currentStep and then calls setPlayWhenReady, loadMediaSource and
 * prepare in that order.
 */
package com.rendalor.h2.ui.course.play.common

import com.rendalor.h2.model.Action
import com.rendalor.plugin.droidassist.LogTransform
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.evvavo.http.scheduler.RxScheduler
import manager.AppManager
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import playback.ActionMediaSource
import playback.PlaybackListener
import playback.SessionMediaSource
import app.util3.BuglyUtil
import app.util3.DurationFormatter

class ActionPlayer(val videoPlayer: SimpleExoPlayer,
                   private val audioPlayer: SimpleExoPlayer,
                   windowIndex: Int,
                   private val sessionMediaSource: SessionMediaSource
) {
    // Stays true until the video player first reaches STATE_READY
    private val playPending = AtomicBoolean(true)

    /**
     * Created on first use, when init assigns onTick and onComplete. startCountdown and
     * stopCountdown start and release it, and release() quits it for good.
     */
    private val handler: ActionPlayerHandler by lazy { ActionPlayerHandler() }

    /**
     * Only playWithIndex replaces this. Every callback below reads it when it fires, so it acts on
     * whichever step is active at that moment.
     */
    var currentStep: ActionMediaSource = sessionMediaSource.playlist[windowIndex]
        private set

    /**
     * addListener removes a listener before adding it, so the list holds no duplicates and a
     * listener that is added again moves to the end.
     */
    private var listeners = ArrayList<PlaybackListener>()

    /**
     * Keyed by the step's previousIndex(), so completing the same step twice counts once in
     * getCompletedCount.
     */
    private val completedActions = LinkedHashMap<Int, Action>()

    init {
        // The offset is clamped at zero, so 250 goes to 150, then 50, then 0 rather than -50. The
        // audioPlaying flag makes sure each source found for the elapsed time is loaded only once.
        handler.onTick = {
            currentStep.offset -= 100
            if (currentStep.offset < 0) currentStep.offset = 0
            val audioSource = currentStep.findSourceAtElapsed()
            if (audioSource != null && !audioSource.audioPlaying) {
                audioSource.audioPlaying = true
                currentStep.currentSource = audioSource
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$1.invoke()",
                        "SessionPlayActivity",
                        "onCuntDown()--playTime:${currentStep.action.playTime}--countdown:${currentStep.offset}--startPositionMs:${audioSource.mediaSource.mediaItem.clippingProperties.startPositionMs}")
                // ExoPlayer instances are meant to be used from their application thread, so the
                // loading is posted to the main scheduler instead of running inside the tick
                // callback.
                RxScheduler.main().scheduleDirect {
                    audioPlayer.setMediaSource(audioSource.mediaSource)
                    audioPlayer.prepare()
                }
            }
        }
        // Only timed steps react here. The step may advance first, and the remaining time is then
        // computed per listener, so getRemainingTimes (and its retryDownload call) runs once for
        // each listener.
        handler.onComplete = {
            if (currentStep.isTimed) {
                RxScheduler.main().scheduleDirect {
                    if (currentStep.isReady()) playNext()
                    listeners.forEach {
                        val elapsedTimes = getRemainingTimes()
                        val remainTime = DurationFormatter.formatMinutesSeconds(elapsedTimes.first)
                        // Matches the exact formatted countdown. At "00:03" listeners pause unless
                        // the step is action type 5 or the last type-3 step is to be skipped. At
                        // "00:10" they stop, and every listener still gets reportEvent.
                        if (remainTime == "00:03" && !currentStep.isActionType5 && !isNearLastStep()) {
                            it.pausePlayback()
                        }
                        if (remainTime == "00:10") {
                            it.stopPlayback()
                        }
                        it.reportEvent(remainTime, elapsedTimes.second)
                    }
                }
            }
        }
        videoPlayer.addListener(object : Player.EventListener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$3.onPlayWhenReadyChanged(boolean,int)",
                        "SessionPlayActivity",
                        "onPlayWhenReadyChanged()--playWhenReady:$playWhenReady--reason:$reason--windowIndex:${currentStep.index}")
                if (playWhenReady) {
                    AppManager.getInstance().acquireScreenLock()
                    // The countdown starts only after playPending has been cleared by the first
                    // READY of a timed step. Until then, playWhenReady alone only takes the screen
                    // lock.
                    if (!playPending.get()) startCountdown()
                } else {
                    AppManager.getInstance().releaseScreenLock()
                    stopCountdown()
                }
                // isPlaying() covers both players, so the screen stays on while either one plays.
                listeners.forEach { it.setScreenOn(isPlaying()) }
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$3.onPlaybackStateChanged(int)",
                        "SessionPlayActivity", "onPlaybackStateChanged()--videoPlayer：$state")
                when (state) {
                    Player.STATE_READY -> {
                        LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$3.onPlaybackStateChanged(int)",
                                "SessionPlayActivity", "state_ready()--currentPosition:${videoPlayer.currentPosition}")
                        // Untimed steps return before touching the countdown or playPending, so
                        // onActionReady is only sent for timed steps.
                        if (!currentStep.isTimed) return
                        if (videoPlayer.isPlaying) startCountdown() else stopCountdown()
                        // getAndSet(false) clears the pending flag on this READY, so the first
                        // READY of a timed step reports initial as true and later READY events
                        // report false.
                        val initial = playPending.getAndSet(false)
                        listeners.forEach {
                            it.onActionReady(initial)
                        }
                    }
                    Player.STATE_ENDED -> {
                        LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$3.onPlaybackStateChanged(int)",
                                "SessionPlayActivity", "videoPlayerEnded()")
                        // Advancing also requires isReady(); the audio end handler below checks
                        // the same condition, so whichever end event finds it true calls playNext.
                        currentStep.ready = true
                        if (currentStep.isReady()) {
                            playNext()
                        }
                    }
                    Player.STATE_BUFFERING -> {
                        if (!currentStep.isTimed) return
                        if (videoPlayer.isPlaying) startCountdown() else stopCountdown()
                    }
                }
            }
        })
        audioPlayer.addListener(object : Player.EventListener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                listeners.forEach { it.setScreenOn(isPlaying()) }
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // The error is checked on every state change. When it is set, it is reported and
                // the step's played sources are synced against the playlist, and handling then
                // continues to the state switch.
                val playerError = audioPlayer.playerError
                playerError?.run {
                    printStackTrace()
                    BuglyUtil.reportCaughtThrowable(this)
                    currentStep.syncPlayedSources(sessionMediaSource.playlist)
                }
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$4.onPlaybackStateChanged(int)",
                        "SessionPlayActivity",
                        "onPlaybackStateChanged()--audioPlayer：$state--error:${playerError?.message}")
                when (state) {
                    Player.STATE_ENDED -> {
                        LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer\$4.onPlaybackStateChanged(int)",
                                "SessionPlayActivity", "audioPlayerEnded()")
                        // Marks the step's last audio as done before the same isReady() check the
                        // video end handler uses.
                        currentStep.markLastAudioDone()
                        if (currentStep.isReady()) playNext()
                    }
                }
            }
        })
    }
    /**
     * Resets the step to the start position and loads the video there. If an audio source covers
     * that position, it is loaded with the pair's second value as its start. Nothing is prepared
     * here, so prepare() has to follow.
     */
    fun loadMediaSource(startPositionMs: Long) {
        LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer.setMediaSource(long)",
                "SessionPlayActivity", "setMediaSource()--startPositionMs:$startPositionMs--index:${currentStep.index}")
        currentStep.resetPlayback(startPositionMs)
        videoPlayer.setMediaSource(currentStep.videoSource.mediaSource, startPositionMs)

        // first is the audio source, second is the position handed to the audio player.
        currentStep.audioSourceByStartPositionMs(startPositionMs )?.apply {
            first.audioPlaying = true
            currentStep.currentSource = first
            LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer.setMediaSource(long)",
                    "SessionPlayActivity",
                    "setMediaSource()--playTime:${currentStep.action.playTime}--countdown:${currentStep.offset}--startPositionMs:${first.mediaSource.mediaItem.clippingProperties.startPositionMs}")
            audioPlayer.setMediaSource(first.mediaSource, second)
        }
        if (!currentStep.isTimed) {
            // An untimed step plays no countdown audio, so a clip left over from the previous step
            // is paused.
            if (audioPlayer.isPlaying) audioPlayer.pause()
        } else {
            listeners.forEach {
               val elapsedTimes = getRemainingTimes()
                it.reportEvent(DurationFormatter.formatMinutesSeconds(elapsedTimes.first), elapsedTimes.second)
           }
        }
    }

    /**
     * Both players always share one playWhenReady value.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        videoPlayer.playWhenReady = playWhenReady
        audioPlayer.playWhenReady = playWhenReady
    }

    fun setVolume(volume: Float) {
        videoPlayer.volume = volume
        audioPlayer.volume = volume
    }

    /**
     * The array holds running sums for every action except the last, and the second value is the
     * total. Play times 30, 20, 10 give [30, 50] and 60.
     */
    fun getCumulativeTimes(): Pair<LongArray, Long> {
        val array = LongArray(sessionMediaSource.actions.size - 1)
        var cumulativeTimes = 0L
        var totalDuration = 0L
        for (i in 0 until sessionMediaSource.actions.size) {
            val action = sessionMediaSource.actions[i]
            totalDuration+=action.playTime
            cumulativeTimes+=action.playTime
            if (i < sessionMediaSource.actions.size - 1) array[i] = cumulativeTimes
        }
        return Pair(array, totalDuration)
    }

    fun addListener(playbackListener: PlaybackListener) {
        listeners.remove(playbackListener)
        listeners.add(playbackListener)
    }

    /**
     * A type-4 step ends the session: the countdown stops and the listeners are released without
     * advancing. Other steps record timed completions, then move on to the next playlist index.
     */
    private fun playNext() {
        when (currentStep.actionType) {
            4-> {
                stopCountdown()
                listeners.forEach {
                    it.release()
                }
            }
            else ->{
                if (currentStep.isTimed) {
                    completedActions[currentStep.previousIndex()] = currentStep.action
                    // A type-3 step fires onLastActionCompletion before the general
                    // onActionPlayCompletion.
                    if (currentStep.isActionType3) {
                        listeners.forEach {
                            it.onLastActionCompletion()
                        }
                    }
                    listeners.forEach {
                        it.onActionPlayCompletion()
                    }
                }
                var nextIndex = currentStep.index + 1
                // When the last type-3 step is to be skipped, the index moves two ahead. With a
                // playlist of 6 and index 3, it goes to 5 instead of 4.
                if (isNearLastStep()) {
                    nextIndex++
                    listeners.forEach {
                        it.onLastActionCompletion()
                    }
                }
                playWithIndex(nextIndex, playWhenReady = true, autoPlay = true)
            }
        }
    }

    fun pause() {
        videoPlayer.pause()
        audioPlayer.pause()
    }

    fun play() {
        videoPlayer.play()
        audioPlayer.play()
    }

    // At the third-to-last step, asks the listeners whether the last type-3 step is to be skipped
    fun isNearLastStep(): Boolean {
        // The check only runs at index size-3. It returns true as soon as any listener asks to
        // skip the last type-3 step, and false if no such step exists.
        if (currentStep.index == sessionMediaSource.playlist.size - 3) {
            val lastActionType3 = sessionMediaSource.playlist.lastOrNull { it.isActionType3 }
            for (listener in listeners) {
                if (lastActionType3 != null && listener.shouldSkip(lastActionType3)) return true
            }
            return false
        }
        return false
    }

    /**
     * back2Begin true means the step is not switched. From a type-0 step, any listener's position
     * above 0 replaces the index and resets the seek to 0, and the last such listener wins.
     */
    fun playWithIndex(index: Int, seekToMilliseconds: Long = 0, playWhenReady: Boolean = true, autoPlay: Boolean = false) {
        var currentIndex = index
        var milliseconds = seekToMilliseconds
        try {
            val back2Begin = if (currentStep.isActionType0) {
                listeners.forEach {
                    val audioSourceIndex = it.getPosition()
                    if (audioSourceIndex > 0) {
                        currentIndex = audioSourceIndex
                        milliseconds = 0
                    }
                }
                false
            } else if (currentStep.isActionType3) {
                val nextStep = sessionMediaSource.playlist[currentIndex]
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer.playWithIndex(int,long,boolean,boolean)",
                        "SessionPlayActivity","nextMediaSource.isPlayEnd():${nextStep.isActionType4}")
                // Going from a type-3 step to a type-4 step at seek 0 does not switch when a
                // listener is released. If a listener is still playing, every listener turns the
                // screen off and resumes, and the countdown stops.
                if (milliseconds == 0L && nextStep.isActionType4) {
                    if (!listeners.any { it.isReleased() }) {
                        val playerView = listeners.find { it.isPlaying() }
                        playerView?.run {
                            listeners.forEach {
                                it.setScreenOn(false)
                                it.resumePlayback()
                            }
                            stopCountdown()
                        } != null
                    } else true
                } else false
            }else if (currentStep.index == sessionMediaSource.playlist.size - 3
                && isNearLastStep()
                && milliseconds == 0L) {
                val playerView = listeners.find { it.isPlaying() }
                playerView?.run {
                    listeners.forEach {
                        it.setScreenOn(false)
                        it.resumePlayback()
                    }
                    stopCountdown()
                } != null
            } else {
                false
            }
            // The order matters: loadMediaSource reads the new currentStep, prepare relies on the
            // currentSource that loadMediaSource sets, and setAutoPlay comes last.
            if (!back2Begin) {
                currentStep = sessionMediaSource.playlist[currentIndex]
                LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer.playWithIndex(int,long,boolean,boolean)",
                        "SessionPlayActivity","playWithIndex()--$currentStep")
                setPlayWhenReady(playWhenReady)
                loadMediaSource(milliseconds)
                prepare()
                listeners.forEach {
                    it.setAutoPlay(autoPlay)
                }
            }
        } catch (e: Exception) {
            // Any exception, such as an index outside the playlist, is reported. If it is thrown
            // before the assignment, currentStep stays unchanged.
            e.printStackTrace()
            BuglyUtil.reportCaughtThrowable(e)
        }
    }

    fun prepare() {
        videoPlayer.prepare()
        // The audio player is prepared only when loadMediaSource found a source for the start
        // position.
        if (currentStep.currentSource != null) {
            audioPlayer.prepare()
        }
    }

    /**
     * Returns the step's offset and the session's elapsed time. That elapsed time is the play
     * times before previousIndex() plus playTime minus offset. Times 30000 and 20000 with
     * previousIndex 1 and offset 5000 give (5000, 45000).
     */
    private fun getRemainingTimes(): Pair<Long, Long> {
        var elapsedTimes = 0L
        sessionMediaSource.actions.forEachIndexed { index, action ->
            if (index < currentStep.previousIndex()) {
                elapsedTimes += action.playTime
            }
        }
        val countdown = currentStep.offset
        elapsedTimes += (currentStep.action.playTime - currentStep.offset)
        sessionMediaSource.retryDownload()
        return Pair(countdown, elapsedTimes)
    }

    /**
     * Both players are released before the countdown handler is stopped and quit.
     */
    fun release() {
        videoPlayer.release()
        audioPlayer.release()
        stopCountdown()
        handler.quit()
    }

    /**
     * Action index i maps to playlist entry i+1. playTime minus milliseconds is the seek, so 60000
     * and 15000 seek 45000 into that entry.
     */
    fun seekTo(index: Int, milliseconds: Long) {
        val duration = sessionMediaSource.actions[index].playTime - milliseconds
        LogTransform.d("com.rendalor.h2.ui.course.play.common.ActionPlayer.seekTo(int,long)", "SessionPlayActivity",
                "seekTo()--index:$index--time:$milliseconds--playTime:$duration")
        playWithIndex(index + 1, duration)
    }

    fun setHandleAudioFocus(handleAudioFocus: Boolean) {
        // Only the video player gets these attributes and the focus-handling flag.
        videoPlayer.setAudioAttributes(AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build(), handleAudioFocus)
    }

    fun stopCountdown() {
        handler.release()
    }

    fun startCountdown() {
        handler.startTicking()
    }

    fun getCurrentPlayTime() = currentStep.action.playTime

    /**
     * The time spent so far in the current step, because the offset counts down from playTime.
     */
    fun getElapsedTime() = getCurrentPlayTime() - currentStep.offset

    fun getCompletedCount() = completedActions.size

    fun isPlaying() = videoPlayer.isPlaying || audioPlayer.isPlaying

    fun getPlaybackState() = videoPlayer.playbackState

    companion object
}
