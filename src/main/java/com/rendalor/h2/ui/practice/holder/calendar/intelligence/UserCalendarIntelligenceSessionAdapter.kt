/*
 * Adapter for a mixed list of Session and Food items. getItemViewType maps each item to a type
 * code, and onCreateViewHolder inflates the matching binding. It passes itself to each holder, so
 * holders read its flags when they bind. Changing a flag does not redraw rows here; new values
 * show only when rows are bound again.
 */
package com.rendalor.h2.ui.practice.holder.calendar.intelligence

import android.view.LayoutInflater
import android.view.ViewGroup
import calendar2.CalendarCallback
import app.calendar.IntelligenceSessionListener
import com.rendalor.cn.lite.databinding.ItemUserCalendarIntelligenceFoodInnerBinding
import com.rendalor.cn.lite.databinding.ItemUserCalendarIntelligenceSessionInnerBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Food
import com.rendalor.h2.model.Session

class UserCalendarIntelligenceSessionAdapter(val mPlayListener: IntelligenceSessionListener) :
    BasicAdapter<Any>() {
    var isSessionUnlocked = false // 用户有权益并且授权了才会正常显示，否者都是锁的状态
    /**
     * Read only by the food holder, together with isFoodVisible, to choose the foot cover over the
     * single cover for non-member users.
     */
    var isPeriod = false
    var isFoodVisible = false
    var selectedPosition = 0

    var playController: CalendarCallback? = null
    var startDate: String = ""
    var endDate: String = ""
    var currentDate: String = ""
    /**
     * Defaults to true. Holders use it to pick vip or period styling, and session clicks use it to
     * pick practice or plain click.
     */
    private var isVip = true

    // 102: food item, 101: session item
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        // Only a Food that is not a Session gets 102. Everything else, null included, gets the
        // session type, whose holder ignores non-Session data.
        return if (data !is Session && data is Food) {
            102
        } else 101
    }

    fun getIsVip(): Boolean {
        return isVip
    }

    /**
     * Only stores the value; bound rows are not refreshed.
     */
    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<Any> {
        return if (viewType == 102) {
            val binding = ItemUserCalendarIntelligenceFoodInnerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            UserCalendarIntelligenceFoodViewHolder(binding, this)
        } else {
            val binding = ItemUserCalendarIntelligenceSessionInnerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            UserCalendarIntelligenceSessionViewHolder(binding, this, mPlayListener)
        }
    }
}
