package home

/**
 * A home video card that can be started again and follows the list's mute setting.
 */
interface VideoPlayable {
    fun resumePlayback()

    /**
     * Returns true when playback is blocked and nothing was started.
     */
    fun tryResume(): Boolean

    fun syncMute()

    fun getPlayPosition(): Int
}
