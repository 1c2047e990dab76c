/*
 * Lists the callbacks a playback host can receive. Only reportEvent must be implemented; every
 * other member defaults to a no-op, false or 0, so implementers override just what they need.
 */
package playback

interface PlaybackListener {
    /**
     * By default no step is skipped.
     */
    fun shouldSkip(source: ActionMediaSource): Boolean = false
    fun getPosition(): Int = 0
    fun isPlaying(): Boolean = false
    fun isReleased(): Boolean = false
    fun reportEvent(msg: String, position: Long)
    fun pausePlayback() {}
    fun onActionPlayCompletion() {}
    fun release() {}
    fun onLastActionCompletion() {}
    fun resumePlayback() {}
    fun setAutoPlay(autoPlay: Boolean) {}
    fun onActionReady(initial: Boolean) {}
    fun setScreenOn(screenOn: Boolean) {}
    fun stopPlayback() {}
}
