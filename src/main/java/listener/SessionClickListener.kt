package listener

import com.rendalor.h2.model.DownloadWrapper
import com.rendalor.h2.model.Session

/**
 * A tap on a schedule day's session, with its download record and the day it belongs to.
 */
interface SessionClickListener {
    fun onSessionClick(session: Session, downloadWrapper: DownloadWrapper, planId: Long)
}
