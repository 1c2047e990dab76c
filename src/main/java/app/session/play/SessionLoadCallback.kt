package app.session.play

import app.base.BaseView
import com.rendalor.h2.model.Session

/**
 * Session加载回调
 *
 * 接收Session加载结果
 */
interface SessionLoadCallback : BaseView {

    /**
     * Session加载成功回调（默认无操作）
     */
    fun onSessionLoaded(session: Session) {
    }
}
