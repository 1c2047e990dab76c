/*
 * Player gesture callbacks: vertical drags change the volume or the window brightness, plus double
 * tap, gesture start and end, and an enable check.
 */
package app.player2

import android.media.AudioManager
import android.view.Window

/**
 * 播放器手势回调。
 */
interface PlayerGestureListener {
    fun isGestureEnabled(): Boolean
    fun onVolumeChange(distanceY: Float, mAudioManager: AudioManager, currentVolume: Int, isAdjustAudio: Boolean)
    fun onBrightnessChange(distanceY: Float, activityWindow: Window, currentBrightness: Float, isChangePosition: Boolean)
    fun onDoubleTap()
    fun onGestureStart()
    fun onGestureEnd()
}
