/*
 * Commands for playback, closing, screen lock and showing or hiding the control bar.
 */
package app.player2

/**
 * 播放器控制监听（播放/暂停、锁屏、控制条显隐）。
 */
interface PlayerControlListener {
    fun onStart()
    fun onPause()
    fun onStop()
    fun onClose()
    fun setLocked(isLock: Boolean)
    fun setControlsVisible(show: Boolean)
}
