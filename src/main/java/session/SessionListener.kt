/*
 * Single-method callback through which a Session is delivered to a listener.
 */
package session

import com.rendalor.h2.model.Session

interface SessionListener {
    fun onSession(session: Session)
}
