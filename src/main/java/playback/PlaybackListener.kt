package playback

interface PlaybackListener {
    /**
     * By default no source can be played.
     */
    fun canPlaySource(source: ActionMediaSource): Boolean = false
    fun getPosition(): Int = 0
    fun isPlaying(): Boolean = false
    fun isReleased(): Boolean = false
    /**
     * The only member without a default; every implementer must provide reportEvent.
     */
    fun reportEvent(msg: String, position: Long)
    fun pausePlayback() {}
    fun prepareNext() {}
    fun release() {}
    fun restartPlayback() {}
    fun resumePlayback() {}
    fun setAutoPlay(autoPlay: Boolean) {}
    fun setPaused(paused: Boolean) {}
    fun setScreenOn(screenOn: Boolean) {}
    fun stopPlayback() {}
}
