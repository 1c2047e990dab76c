package app.plan.detail

import app.util.UserManager
import com.rendalor.h2.model.Session

/**
 * What the plan page's parts (bottom bar, header video) ask of the page.
 */
interface PayJumpListener : UserManager.UserCheckCallback {
    fun onCollect()

    /** Opens the membership purchase for a locked plan or session. */
    fun onPayJump()

    fun onSessionPlay(item: Session, preDownload: Boolean)

    fun onMeditationPlay(item: Session, preDownload: Boolean)

    /** While locked (the header video is full screen) the page starts nothing else. */
    fun setJumpLocked(locked: Boolean)
}
