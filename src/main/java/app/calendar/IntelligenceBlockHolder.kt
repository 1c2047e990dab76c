/*
 * Drives the calendar's day card from a UserCalendarForm. bind shows or hides the card's parts,
 * passes the form to the three period sub-holders and fills the session adapter. Period days list
 * the period sessions; schedule days list the schedule sessions, and "more" opens the schedule.
 * The form saved in bind is read later, when the adapter calls back into onSessionPractice. The
 * session tap opens the session detail page. The root listener, set through setRootListener,
 * becomes the adapter's play controller, which the "try another" button calls.
 */
package app.calendar

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.period.PeriodAdvanceEndHolder
import app.calendar.period.PeriodAdvanceStartHolder
import app.calendar.period.PeriodSetHolder
import app.navigation.AppNavigator
import app.util.UserManager
import calendar2.CalendarCallback
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.IncludeUserCalendarIntelligenceContainerBinding
import com.rendalor.cn.module.course.play.SessionPlayActivity
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UserCalendarForm
import com.rendalor.h2.model.practiceIntelligenceToCoursePlay
import com.rendalor.h2.ui.course.play.MeditationSessionPlayActivity
import com.rendalor.h2.ui.intellgence.detail.IntelligenceDetailActivity
import com.rendalor.h2.ui.practice.holder.calendar.intelligence.UserCalendarIntelligenceSessionAdapter
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import ui.toast.ToastUtils

/**
 * The day card: the day's schedule sessions (or period sessions) with the meals, the period
 * prompts, "try another" for today's period sessions and "more" for the whole schedule.
 */
class IntelligenceBlockHolder(private val binding: IncludeUserCalendarIntelligenceContainerBinding,
                              private val context: Context,
                              listener: CalendarCallback) : IntelligenceSessionListener {
    /**
     * The period sub-holders get their own include views and are bound again on each bind.
     */
    private val advanceStartHolder = PeriodAdvanceStartHolder(binding.periodAdvanceStart, context, listener)
    private val advanceEndHolder = PeriodAdvanceEndHolder(binding.periodAdvanceEnd, context, listener)
    private val periodSetHolder = PeriodSetHolder(binding.periodSet, context)
    private val sessionAdapter = UserCalendarIntelligenceSessionAdapter(this)
    /**
     * Null until the first bind; onSessionPractice does nothing while it is null.
     */
    private var form: UserCalendarForm? = null

    init {
        binding.rvIntelligenceSession.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so the list moves with the enclosing page instead of scrolling
        // by itself.
        binding.rvIntelligenceSession.isNestedScrollingEnabled = false
        binding.rvIntelligenceSession.adapter = sessionAdapter
        // Until setRootListener runs, playController is null and this tap does nothing.
        ClickBinder.bindClick({ sessionAdapter.playController?.onRefresh() }, binding.periodChangeOneChange.root)
        ClickBinder.bindClick({
            context.startActivity(IntelligenceDetailActivity.createIntent(context, null, true))
        }, binding.intelligenceSeeMore.root)
    }

    fun setRootListener(listener: CalendarCallback) {
        // The same calendar callback acts as the adapter's play controller.
        sessionAdapter.playController = listener
    }

    fun bind(userCalendarForm: UserCalendarForm) {
        form = userCalendarForm
        binding.root.visibility = View.VISIBLE
        advanceStartHolder.bind(userCalendarForm)
        advanceEndHolder.bind(userCalendarForm)
        periodSetHolder.bind(userCalendarForm)
        val info = userCalendarForm.userCalendarDateInfoBean
        val isPeriod = userCalendarForm.isPeriodView
        // A period day always shows its sessions; on other days canShowIntelligenceView decides.
        val showSessions = isPeriod || userCalendarForm.canShowIntelligenceView()
        binding.rvIntelligenceSession.visibility = if (showSessions) View.VISIBLE else View.GONE
        binding.intelligenceSeeMore.root.visibility = if (showSessions && !isPeriod) View.VISIBLE else View.GONE
        binding.periodChangeOneChange.root.visibility =
            if (isPeriod && userCalendarForm.selectDateIsToday()) View.VISIBLE else View.GONE
        // When sessions are hidden, the adapter keeps its previous items and flags untouched.
        if (!showSessions) return
        // Non-members see the meal card too, as its unlock cover.
        val items: MutableList<Any> = ArrayList(if (isPeriod) info.periodDetailInfo.sessionList else info.intelligence.sessionList.sessions)
        // The meal list goes in as one item after all the sessions. It is added when it has
        // entries, or for any non-member even when it is empty.
        if (info.food.isNotEmpty() || !UserManager.isVip()) items.add(info.food)
        // setIsVip gets schedule mode (not period) rather than membership; membership only decided
        // the meal item above.
        sessionAdapter.setIsVip(!isPeriod)
        sessionAdapter.isPeriod = isPeriod
        sessionAdapter.isFoodVisible = info.food.isNotEmpty()
        // Any logged-in user counts as having the sessions unlocked.
        sessionAdapter.isSessionUnlocked = UserManager.isLoggedIn()
        sessionAdapter.currentDate = userCalendarForm.userCalendarSelectDate
        sessionAdapter.setItems(items)
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    override fun onSessionPractice(position: Int, session: Session) {
        val form = form ?: return
        // Anonymous users are redirected and go no further.
        if (UserManager.redirectIfAnonymous(context)) return
        if (!session.available()) {
            context.startActivity(PerfectTargetSkuPayActivity.createUnlockIntent(context, true))
            return
        }
        // Days after today are not open yet.
        if (form.userCalendarSelectDateStamp * 1000 > form.mTodayStamp || session.intensity.isEmpty()) {
            ToastUtils.showToastRes(R.string.intelligence_un_practice_toast_1)
            return
        }
        val intelligence = form.userCalendarDateInfoBean.intelligence
        val downloadWrapper = session.downloadWrapper
        // The first argument is true when the download is unfinished or needs an update.
        // Meditation sessions get a fixed label instead of the first intensity's duration.
        // memberLevel above 1 gives true.
        val coursePlay = practiceIntelligenceToCoursePlay(
            !downloadWrapper.completed() || downloadWrapper.needUpdate(), 9,
            if (session.isMeditation) context.getString(R.string.cn_meditation_chinese_text) else session.intensity[0].durationXml(),
            session, intelligence.userScheduleId, intelligence.memberLevel > 1)
        // Meditation sessions open the meditation player; all other sessions open the regular
        // session player.
        context.startActivity(if (session.isMeditation) MeditationSessionPlayActivity.createIntent(context, coursePlay)
                              else SessionPlayActivity.createIntent(context, coursePlay))
    }

    override fun onSessionClick(session: Session) {
        // Only the session id is passed, as a string.
        AppNavigator.openSessionDetail(context, session.sessionId.toString(), 0)
    }
}
