/*
 * Holds four section holders built from one root binding and passes every bind call to each of
 * them in a fixed order: block, last report, current report, then create. The block and create
 * sections also get the calendar callback right after construction. release hides the block, last
 * report and create sections.
 */
package app.calendar

import android.content.Context
import calendar2.CalendarCallback
import com.rendalor.cn.lite.databinding.ItemUserCalendarRootBinding
import com.rendalor.h2.model.UserCalendarForm

class UserCalendarIntelligenceHolder(mBinding: ItemUserCalendarRootBinding,
                                     mContext: Context,
                                     mUserCalendarRootListener: CalendarCallback) {
    private var blockSection = IntelligenceBlockHolder(mBinding.intelligenceContainerBinding, mContext,mUserCalendarRootListener)
    private var lastReportSection = IntelligenceLastReportHolder(mBinding.lastReportBinding, mContext)
    private val currentReportSection = IntelligenceCurrentReportHolder(mBinding.currentReportBinding, mContext)
    private var createSection = IntelligenceCreateHolder(mBinding.intelligenceCreateBinding, mContext)

    init {
        // The block section receives the callback twice, once in its constructor and once here;
        // the create section receives it only through this call.
        blockSection.setRootListener(mUserCalendarRootListener)
        createSection.setRootListener(mUserCalendarRootListener)
    }

    fun bind(userCalendarForm: UserCalendarForm) {
        blockSection.bind(userCalendarForm)
        lastReportSection.bind(userCalendarForm)
        currentReportSection.bind(userCalendarForm)
        createSection.bind(userCalendarForm)
    }

    fun release() {
        blockSection.hide()
        lastReportSection.hide()
        createSection.hide()
    }
}
