/*
 * Abstracts a player: play state, Long position and duration, pause, resume, seeking by
 * milliseconds, and a name.
 */
package app.player

interface PlayerControl {

    val isPlaying: Boolean

    val currentPosition: Long

    val duration: Long

    fun pause()

    fun resume()

    fun seek(timeMs: Long)

    fun name(): String

}
