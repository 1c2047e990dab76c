package home

/**
 * A home video card that can be paused. from names the cause (for the log only); state=true
 * forces the pause. A state the video view reports pauses the card with that state as cause.
 */
interface VideoPausable : VideoListener {
    fun pause(from: Int, state: Boolean = false)

    fun isPlaybackBlocked(): Boolean

    fun onVisible()

    fun onInvisible()

    fun onCovered()

    override fun onStateChanged(state: Int) = pause(state)
}
