/*
 * Callbacks the presenter invokes after its requests succeed. Every method has an empty default
 * body, so an implementer overrides only the results it needs.
 */
package app.period

import app.base.BaseView
import com.rendalor.h2.model.PeriodHistoryBean

interface PeriodScheduleView : BaseView {
    // 操作类回调（默认空实现）
    fun onTypeChanged() {}
    fun onSessionChanged() {}
    fun onDisplaySwitched() {}

    // 数据加载回调（默认空实现）
    fun onHistoryLoaded(history: PeriodHistoryBean) {}
    fun onOnOffChanged(isValid: Boolean) {}
    fun onScheduleSaved(startDate: Long, endDate: Long, status: Int) {}
    fun onSettingDaySaved(isValid: Boolean, cycle: String, duration: String) {}
}
