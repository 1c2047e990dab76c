/*
 * Contract for a controller attached to a PlayerControl: key dispatch, first-frame notification,
 * show timeout, show and hide.
 */
package app.player

import android.view.KeyEvent

interface PlaybackController {

    val isControllerVisible: Boolean

    fun dispatchKeyEvent(keyCode: Int, event: KeyEvent?)

    var showTimeoutMs: Int

    fun setPlayer(player: PlayerControl)

    fun onRenderedFirstFrame()

    fun show()

    fun hide()

}
