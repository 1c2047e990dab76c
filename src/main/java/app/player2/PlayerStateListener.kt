/*
 * Receives the player's detach event and the media source callback it should use.
 */
package app.player2

import playback.ActionMediaSource

/**
 * 播放器状态回调。
 */
interface PlayerStateListener {
    fun onDetach()
    fun setPlayerCallback(callback: ActionMediaSource)
}
