package app.calendar

import com.rendalor.h2.model.Session

/**
 * Taps on a session of the calendar's day card: practice it (schedule mode) or open it (period
 * mode).
 */
interface IntelligenceSessionListener {
    fun onSessionPractice(position: Int, session: Session)

    fun onSessionClick(session: Session)
}
