/*
 * The Intent extras decide the mode. newIntent carries only an id, so the session is fetched over
 * HTTP. createIntentWithPlan also carries a session, which is shown at once, and a plan. When both
 * are present they form planSession. showSession stores the session and fans it out to the header,
 * adapter, scroll helper and bottom bar. The ISessionDetailInteraction callbacks all read that
 * stored session and do nothing until it exists. Practice and meditation start the players for
 * result. The action sheet is found again by SHEET_TAG when the coach video returns.
 */
package com.rendalor.h2.ui.course.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.HttpObserver
import click.ClickBinder
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivitySessionDetailBinding
import com.rendalor.cn.module.course.session.fragment.SessionContainerFragment
import com.rendalor.cn.module.course.session.fragment.SessionFloatingDetailsFragment
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail
import com.rendalor.h2.model.Intensity
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.planToCoursePlay
import com.rendalor.h2.model.sessionToCoursePlay
import com.rendalor.h2.ui.course.play.MeditationSessionPlayActivity
import com.rendalor.h2.ui.course.play.SessionPlayActivity
import com.rendalor.h2.ui.course.session.adapter.SessionInfoAdapter
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import config.ApiConfig
import image.ImageLoader
import interaction.ISessionDetailInteraction
import ui.toast.ToastUtils

/**
 * Session detail: intro and action list (or meditation guide), the start/download bar, collect, and
 * the action list / action detail sheet. Opened from a plan it shows the plan's session as given and
 * plays it as part of the plan; otherwise it loads the session by id.
 */
class SessionDetailActivity : BasicActivity(), ISessionDetailInteraction {
    private lateinit var binding: ActivitySessionDetailBinding
    private lateinit var scrollHelper: SessionDetailScrollHelper
    private val adapter by lazy { SessionInfoAdapter(this) }
    /**
     * Stays 0 when the extra is missing, and is then sent as "0" by loadSession.
     */
    private var sessionId = 0
    private var session: Session? = null
    /**
     * Set only when both plan and session extras are present; it switches play to the plan
     * variants.
     */
    private var planSession: Pair<Plan, Session>? = null
    /**
     * Captured in onPause and read in onResume.
     */
    private var downloadCut = false

    companion object {
        /**
         * The tag under which the action sheet is shown, and by which onActivityResult looks it
         * up.
         */
        private const val SHEET_TAG = "session_container"

        @JvmStatic
        fun newIntent(context: Context, sessionId: Int): Intent =
            Intent(context, SessionDetailActivity::class.java).putExtra("session_id", sessionId)

        @JvmStatic
        fun createIntentWithPlan(context: Context, sessionId: Int, plan: Plan?, session: Session): Intent =
            newIntent(context, sessionId).putExtra("plan", plan).putExtra("session", session)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionId = intent.getIntExtra("session_id", 0)
        val plan = intent.getSerializableExtra("plan") as Plan?
        val given = intent.getSerializableExtra("session") as Session?
        if (plan != null && given != null) planSession = Pair(plan, given)
        binding.polymerizeList.layoutManager = LinearLayoutManager(this)
        binding.polymerizeList.adapter = adapter
        scrollHelper = SessionDetailScrollHelper(binding).also { it.setup() }
        ClickBinder.bind({ onBackPressed() }, binding.backImage)
        // A given session skips the network request entirely.
        if (given != null) showSession(given) else loadSession()
    }

    override fun onResume() {
        super.onResume()
        // A download that leaving the page cut goes on; opening the page starts none.
        if (downloadCut) binding.bottomView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Read before resumeDownload is called, so onResume acts only on the state the page left
        // with.
        downloadCut = binding.bottomView.isDownloading
        binding.bottomView.resumeDownload()
    }

    /** Coming back from the full-screen coach video, the action detail goes on where it was. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 returning result 100 with data carries video state.
        if (requestCode != 1001 || resultCode != 100 || data == null) return
        // Returns when the sheet is not showing; the details fragment inside it may also be
        // absent.
        val sheet = supportFragmentManager.findFragmentByTag(SHEET_TAG) as? SessionContainerFragment ?: return
        val details = sheet.childFragmentManager
            .findFragmentByTag(SessionFloatingDetailsFragment::class.java.simpleName) as? SessionFloatingDetailsFragment
        // Missing extras fall back to unmuted, false state and position 0.
        details?.controlVideo(
            data.getBooleanExtra("video_mute", false),
            data.getBooleanExtra("video_state", false),
            data.getLongExtra("current_progress", 0)
        )
    }

    private fun loadSession() {
        // Fetches by session_id; the lifecycle transformer ties the request to this activity.
        YogaHttp.get("course/session/detail").baseUrl(ApiConfig.getBaseUrl())
            .params(HttpParams("session_id", sessionId.toString()))
            .generateObservable(Session::class.java)
            .compose(RxScheduler.applyGlobalSchedulers<Session>(getLifecycleTransformer<Session>()))
            .subscribe(object : HttpObserver<Session>() {
                override fun onNext(t: Session) {
                    showSession(t)
                }

                override fun onError(e: YogaApiException) {
                    // The base observer runs first, then the message is toasted; the page stays
                    // empty.
                    super.onError(e)
                    ToastUtils.showToast(e.message)
                }
            })
    }

    private fun showSession(s: Session) {
        // Stored before any view work; until this runs, every callback that reads session returns
        // early.
        session = s
        ImageLoader.load(binding.headBinding.sdvCourseCover, s.logoDetail)
        binding.headBinding.tvPracticeTimes.text = getString(R.string.practice_circle, s.practiceTimes.toString())
        // The practice count is hidden at 0.
        binding.headBinding.tvPracticeTimes.visibility = if (s.practiceTimes > 0) View.VISIBLE else View.GONE
        binding.titleText.text = s.title
        // Row 0 is the intro, row 1 the action list or the meditation guide.
        adapter.setItems(listOf(s, s))
        scrollHelper.bindSession(s)
        // planSession is null outside plan mode.
        binding.bottomView.bind(s, planSession, this)
    }

    fun getCurrentSession(): Session? = session

    fun getPlanSessionPair(): Pair<Plan, Session>? = planSession

    override fun openVipPurchase() {
        startActivity(PerfectTargetSkuPayActivity.createDefaultIntent(this, ""))
    }

    override fun collect() {
        val s = session ?: return
        setLoading(true)
        // Sends 3 when the session is already joined and 1 when it is not.
        YogaHttpCommonRequest.setSessionSchedule<String>(getLifecycleTransformer<String>(), s.sessionId,
            if (s.isJoin) 3 else 1, object : HttpObserver<String>() {
                override fun onNext(t: String) {
                    setLoading(false)
                    // Example: isJoin false sends 1, flips to true and plays the collect
                    // animation; true sends 3, flips to false and toasts un_collected for 3000 ms.
                    s.isJoin = !s.isJoin
                    binding.bottomView.bind(s, planSession, this@SessionDetailActivity)
                    if (s.isJoin) binding.collectToastView.translate(lifecycleScope, 1)
                    else ToastUtils.showToastResDuration(R.string.un_collected, 3000)
                }

                override fun onError(e: YogaApiException) {
                    // Loading is cleared on both success and failure.
                    setLoading(false)
                    ToastUtils.showToast(e.message)
                }
            })
    }

    override fun startPractice(intensity: Intensity, needDownload: Boolean) {
        val s = session ?: return
        // In plan mode the plan variant is used with 2 and the plan; otherwise the session variant
        // is used with 1. Both start with request code 10.
        val play = planSession?.let { planToCoursePlay(needDownload, 2, intensity.durationXml(), it.first, s) }
            ?: sessionToCoursePlay(needDownload, 1, intensity.durationXml(), s)
        startActivityForResult(SessionPlayActivity.createIntent(this, play), 10)
    }

    override fun startMeditation(language: String, needDownload: Boolean) {
        val s = session ?: return
        // The player picks the Chinese track by this text, as the plan page passes it.
        val track = if (language == "zh") getString(R.string.cn_meditation_chinese_text) else language
        val play = planSession?.let { planToCoursePlay(needDownload, 2, track, it.first, s) }
            ?: sessionToCoursePlay(needDownload, 1, track, s)
        startActivityForResult(MeditationSessionPlayActivity.createIntent(this, play), 10)
    }

    /** A download started from the sheet goes on showing in the page's own bar. */
    override fun onFloatingDownloadStart() {
        // Rebinds the bar so it picks up the download the sheet started.
        session?.let { binding.bottomView.bind(it, planSession, this) }
    }

    override fun showActionList(actions: ArrayList<Action>, isVip: Boolean, sessionId: String) {
        // Index 0 opens the sheet on the list, with an empty detail and no action id.
        SessionContainerFragment.newInstance(actions, 0, ActionDetail(), isVip, session, session?.pageName ?: "", "")
            .show(supportFragmentManager, SHEET_TAG)
    }

    override fun showActionDetail(detail: ActionDetail, isVip: Boolean, sessionId: String, actionId: String) {
        // Falls back to an empty list when no session has loaded; index 1 opens the given detail.
        val actions = session?.actionList ?: arrayListOf()
        SessionContainerFragment.newInstance(actions, 1, detail, isVip, session, session?.pageName ?: "", actionId)
            .show(supportFragmentManager, SHEET_TAG)
    }
}
