/*
 * Shows, hides or resets the seek overlay; second defaults to 0.
 */
package app.player2

/**
 * “跳转”浮层的显隐控制。
 */
interface SeekToViewController {
    fun showSeekToView(show: Boolean)
    fun showOrHideSeekToView(isShow: Boolean, second: Int = 0)
    fun hideSeekToView()
    fun resetSeekToView()
}
