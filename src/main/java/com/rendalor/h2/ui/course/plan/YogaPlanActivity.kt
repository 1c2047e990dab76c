/*
 * Shows a yoga plan's detail screen for the plan id taken from the launching intent. The presenter
 * loads the plan and calls showPlan, which fills three adapters chained in one ConcatAdapter and
 * updates the scroll helper, head helper and bottom view. Play, detail and pay-result screens are
 * started for a result: codes 10 and 102 reload the plan and may prompt for a comment, while 114
 * reloads it with the false flag. Joining or quitting goes through presenter requests that come
 * back through onRequestSuccess. jumpLocked, a shared 2-second tap gate and confirmLeave (shown
 * while the bottom view is downloading) all guard navigation.
 */
package com.rendalor.h2.ui.course.plan

import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickBinder
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityYogaPlanBinding
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.cn.module.paysvip.PayResultActivity
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.planToCoursePlay
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.h2.model.UploadData
import com.rendalor.h2.ui.course.plan.adapter.PlanInfoAdapter
import com.rendalor.h2.ui.course.plan.adapter.PlanScheduleAdapter
import com.rendalor.h2.ui.course.plan.adapter.PlanSessionsAdapter
import com.rendalor.h2.ui.course.play.MeditationSessionPlayActivity
import com.rendalor.h2.ui.course.play.SessionPlayActivity
import com.rendalor.h2.ui.course.session.SessionDetailActivity
import com.rendalor.h2.ui.pay.virtual.PayVirtualFragment
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.rendalor.h2.widget.TopLinearSmoothScroller
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.model.YogaResult
import com.evvavo.http.utils.GsonUtil
import java.util.LinkedHashMap
import app.loading.PageLoadingHelper
import mapper.toItems
import app.payfail.PayFailInfo
import app.plan.detail.PayJumpListener
import app.plan.detail.PlanDetailPresenter
import app.plan.detail.PlanDetailView
import app.plan.detail.PlanHeadHelper
import app.plan.detail.PlanRepository
import app.util3.CommentPrompt
import source.SourceProvider
import ui.toast.ToastUtils
import app.util.UserManager
import session.SessionListener

/**
 * Acts as the presenter's view, the bottom view's interaction listener and the adapters' session
 * listener, so every callback lands on this one instance.
 */
class YogaPlanActivity : BasicActivity(), ClickBinder.ClickListener<View>, PlanDetailView,
    PayJumpListener, SessionListener {
    // ── 基本信息 ──────────────────────────────────────────────
    var planId = 0
    private var fromSource = ""
    /**
     * Comes from SourceProvider rather than the intent; it is stamped onto every loaded plan and
     * sent with the first page-view event.
     */
    private var actionSource = 0
    /**
     * Stays null until the first showPlan; that null check makes the page view fire only once, and
     * refreshPlanView does nothing while it is null.
     */
    private var plan: Plan? = null

    // ── 页面状态 ──────────────────────────────────────────────
    private var jumpLocked = false
    /**
     * Shared by both play handlers, so a session tap and a meditation tap within 2000 ms of each
     * other also block each other.
     */
    private var lastClickTime = 0L
    private var playStarted = false

    // ── 支付 Fragment ─────────────────────────────────────────
    val payFragment: PayVirtualFragment by lazy {
        // The payment fragment is created or looked up through the support FragmentManager on
        // first access, which happens in initListener.
        PayVirtualFragment.obtain(supportFragmentManager)
    }

    // ── Providers ─────────────────────────────────────────────
    lateinit var presenter: PlanDetailPresenter
    /**
     * Assigned in initView; onPause and onBackPressed use headHelper, so initView must run inside
     * onCreate.
     */
    lateinit var loadingView: PageLoadingHelper
    lateinit var scrollHelper: YogaPlanScrollHelper
    lateinit var headHelper: PlanHeadHelper

    /**
     * Adapter order in the ConcatAdapter fixes their list order: info rows, then schedule rows,
     * then sessions.
     */
    lateinit var infoAdapter: PlanInfoAdapter
    lateinit var scheduleAdapter: PlanScheduleAdapter
    lateinit var sessionsAdapter: PlanSessionsAdapter
    /** ViewBinding 实例 */
    lateinit var binding: ActivityYogaPlanBinding

    // ── 生命周期 ──────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYogaPlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before initView because the loading view's network-check override calls the
        // presenter.
        presenter = PlanDetailPresenter(this)
        // Sets planId before loadPlan runs; without it the plan would load with id 0.
        readIntent()
        initView()
        initListener()
        // The first load passes true, as do returns from play and detail screens; network retries
        // and pay results pass false.
        presenter.loadPlan(planId, true)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the bottom view on every return to the screen, for example after a join status
        // change made elsewhere.
        refreshPlanView()
    }

    override fun onPause() {
        super.onPause()
        headHelper.onPause()
        // Clears any download progress shown, so a paused screen does not keep a stale download
        // state.
        binding.planBottomView.resetDownloadView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10,
            102 -> {
                // Compares the schedule upload time from before with the repository's copy. For
                // example, 1000 before and 1200 now counts as changed; a plan that was never
                // loaded (null) also counts as changed.
                val prev = plan?.programSchedule?.uploadTime
                val changed = prev == null || prev != PlanRepository.getPlan(planId).programSchedule!!.uploadTime
                if (changed) CommentPrompt.showCommentDialogIfNeeded(this)
                presenter.loadPlan(planId, true)
            }
            // 114 is the request code used by openPayResult.
            114 -> presenter.loadPlan(planId, false)
        }
    }

    override fun onVolumeUp() {
        super.onVolumeUp()
        headHelper.handleVolumeUp()
    }

    override fun onBackPressed() {
        // 先让 HeadHelper 处理返回
        if (headHelper.handleBackPress()) return
        // 课程即将开始时给出确认对话框
        if (confirmLeave { super.onBackPressed() }) return
        super.onBackPressed()
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // Every launch in this class passes through here. The lambda calls super so that a
        // confirmed leave does not open the dialog again.
        if (confirmLeave { super.startActivityForResult(intent, requestCode) }) return
        super.startActivityForResult(intent, requestCode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape swaps in FLAG_FULLSCREEN and portrait swaps it back out. Each branch clears
        // the opposite flag first so the two never coexist.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    // ── 初始化 ────────────────────────────────────────────────
    fun readIntent() {
        // With no intent, planId stays 0 and no action is logged.
        val intent = intent ?: return
        // A missing "id" extra gives 0.
        planId = intent.getIntExtra("id", 0)
        fromSource = intent.getStringExtra("from") ?: ""
        actionSource = SourceProvider.get()
        // Logs a user-action record for this plan id; this runs once per readIntent.
        requestPlanDetail()
    }

    fun initView() {
        loadingView = object : PageLoadingHelper(this, R.id.coordinator_layout) {
            // When the base check reports a connection, this also starts a reload with the false
            // flag. It always returns true, even offline.
            override fun isNetworkConnected(): Boolean {
                if (super.isNetworkConnected()) presenter.loadPlan(planId, false)
                return true
            }
        }
        scrollHelper = YogaPlanScrollHelper(binding).also { it.setup() }
        headHelper = PlanHeadHelper(this, binding).also { it.attach(this) }

        // Smooth scrolling goes through TopLinearSmoothScroller aimed at the requested position
        // instead of the default scroller.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                val scroller = TopLinearSmoothScroller(mContext)
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        infoAdapter = PlanInfoAdapter(this)
        scheduleAdapter = PlanScheduleAdapter()
        sessionsAdapter = PlanSessionsAdapter(this)
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(infoAdapter)
            addAdapter(scheduleAdapter)
            addAdapter(sessionsAdapter)
        }
        binding.recyclerView.adapter = concatAdapter
        // Bottom-view taps (play, collect, pay) call back into this activity.
        binding.planBottomView.setInteractionListener(this)
        ClickBinder.bind(this, binding.ivBack, binding.ivVideoBack)
    }

    fun initListener() {
        // Payment failures show a toast, and results open the pay-result screen with code 114.
        payFragment.payState.observe(this) { showErrorToast(it) }
        payFragment.payResult.observe(this) { openPayResult(it) }
    }
    // ── 页面回调 ──────────────────────────────────────────────
    override fun showPlan(plan: Plan) {
        // Set on every plan the presenter delivers, including reloads.
        plan.actionSource = actionSource
        if (this.plan == null) {
            PageViewEvent.factory.create(plan.pageName)
                .withPageInfo(plan.programId.toString())
                .withPageInfoExtra(plan.joinInfo)
                .withActionSource(actionSource)
                .send()
        }
        this.plan = plan
        // Both adapters receive the same plan.toItems() mapping; each takes what it renders from
        // it.
        infoAdapter.setItems(plan.toItems())
        scheduleAdapter.setItems(plan.toItems())
        sessionsAdapter.setPlan(plan)
        sessionsAdapter.setItems(plan.sessions)
        scrollHelper.setPlan(plan)
        refreshPlanView()
    }

    override fun onSessionPlay(item: Session, free: Boolean) {
        if (jumpLocked) return
        // Example: a tap at t=0 is accepted, a tap at t=1500 is ignored, and a tap at t=2001
        // passes. The time is updated only for accepted taps.
        if (System.currentTimeMillis() - lastClickTime <= 2000) return
        lastClickTime = System.currentTimeMillis()
        val p = plan ?: return
        // Anonymous users are redirected and nothing is played.
        if (UserManager.redirectIfAnonymous(mContext)) return
        val level = planToCoursePlay(free, 2, item.playFile, p, item)
        // Request code 10 triggers the reload and the comment-prompt check on return.
        startActivityForResult(SessionPlayActivity.createIntent(mContext, level), 10)
        playStarted = true
    }

    override fun onMeditationPlay(item: Session, free: Boolean) {
        if (jumpLocked) return
        if (System.currentTimeMillis() - lastClickTime <= 2000) return
        lastClickTime = System.currentTimeMillis()
        val p = plan ?: return
        if (UserManager.redirectIfAnonymous(mContext)) return
        // Meditation passes a localized title where session play passes item.playFile.
        val title = mContext.getString(R.string.cn_meditation_chinese_text)
        val level = planToCoursePlay(free, 2, title, p, item)
        startActivityForResult(MeditationSessionPlayActivity.createIntent(mContext, level), 10)
        playStarted = true
    }

    /** 点击课程项，跳转课程详情 */
    override fun onSession(item: Session) {
        // The click event is reported only once a plan is loaded, but the detail screen opens even
        // while plan is null.
        plan?.let {
            ClickEventBuilder.factory.create(600011)
                .withPageInfo(it.programId.toString())
                .withSourceUrl(item.sessionId.toString())
                .report()
        }
        val intent = SessionDetailActivity.createIntentWithPlan(
            context, item.sessionId, plan, item
        )
        startActivityForResult(intent, 102)
    }

    override fun showLoadingView(isLoading: Boolean) {
        if (isLoading) loadingView.showLoading() else loadingView.hideLoading()
    }

    override fun showError(e: YogaApiException) {
        // This error code shows its message and closes the screen instead of showing the error
        // view.
        if (e.errorCode == 50021) {
            ToastUtils.showToast(e.message)
            finish()
            return
        }
        // itemCount sums all three chained adapters, so any loaded row keeps the content visible
        // rather than the network error view.
        if (binding.recyclerView.adapter!!.itemCount > 0) {
            // 已有数据时只隐藏加载视图
            loadingView.hideLoading()
        } else {
            loadingView.showNetworkErrorWithTips(e.message)
        }
    }

    override fun onRequestSuccess(collect: Boolean) {
        // true means the plan was joined: the join state updates and the collect toast view runs
        // with argument 2. false means the user left the plan.
        if (collect) {
            joinPlan()
            binding.collectToastView.translate(lifecycleScope, 2)
        } else {
            setLoading(false)
            plan?.updateJoinStatus(false)
            refreshPlanView()
            ToastUtils.showToastResDuration(R.string.un_collected, 3000)
        }
        // Writes the current plan back to the repository; if none is loaded, a new Plan() is
        // stored.
        PlanRepository.updatePlan(plan ?: Plan())
    }

    override fun onRequestResult(result: YogaResult?) {
        val data = GsonUtil.parseJson(result?.result, UploadData::class.java)
        // The toast shows only when the result parses and its status equals "success".
        if (data != null && "success" == data.status) {
            ToastUtils.showToast(result?.error_desc)
        }
    }

    override fun setJumpLocked(locked: Boolean) {
        jumpLocked = locked
    }

    override fun onPayJump() {
        startActivity(PerfectTargetSkuPayActivity.createDefaultIntent(context, ""))
    }

    override fun onCollect() {
        // Stops when ensureRealAccount returns false.
        if (!UserManager.ensureRealAccount(context, this)) return
        // A joined plan is quit; otherwise type 15 is posted, which requestPlanAction routes to
        // postUserActionLog.
        if (plan?.isJoin == true) {
            quitPlan(false)
        } else {
            requestPlanAction(15)
        }
    }

    // ── 其他 ──────────────────────────────────────────────────
    fun confirmLeave(onLeave: YogaCommonDialog.DialogListener): Boolean {
        // Returns true after showing the dialog, so the caller skips its default action until the
        // dialog listener runs it.
        if (binding.planBottomView.isDownloading) {
            YogaCommonDialog.create(mContext)
                .title("温馨提示")
                .content("课程即将开始，你确定要离开吗？")
                .cancelText("残忍离开")
                .confirmText("等待开练")
                .listener(onLeave)
                .build()
                .show()
            return true
        }
        return false
    }

    /** 返回按钮点击 */
    override fun accept(view: View?) {
        // Both back buttons behave like the system back, with the same head-helper and leave
        // checks.
        when (view?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.iv_video_back -> onBackPressed()
        }
    }

    /** 刷新 bottomView 并调整 RecyclerView 的 paddingBottom */
    fun refreshPlanView() {
        val plan = this.plan ?: return
        binding.planBottomView.visibility = View.VISIBLE
        binding.planBottomView.setPlan(plan)
        // post 里再测量，确保已完成布局
        binding.planBottomView.post { adjustBottomPadding(binding) }
        headHelper.bindPlan(mContext, plan)
    }

    private fun adjustBottomPadding(binding: ActivityYogaPlanBinding) {
        // height 可能为 0（尚未 layout），取较大值以 dp_88 兜底
        val height = maxOf(
            binding.planBottomView.height.toFloat(),
            resources.getDimension(R.dimen.dp_88)
        )
        binding.recyclerView.setPadding(0, 0, 0, height.toInt())
    }

    fun joinPlan() {
        // Clears the loading state first, then marks the plan joined so the bottom view redraws in
        // its joined state.
        setLoading(false)
        plan?.updateJoinStatus(true)
        refreshPlanView()
    }

    fun quitPlan(firstTimeQuit: Boolean) {
        val params = LinkedHashMap<String, String>()
        params["program_id"] = planId.toString()
        // Sends status "3" for this program; the loading state stays on until
        // onRequestSuccess(false) clears it.
        params["status"] = "3"
        setLoading(true)
        presenter.sendCommonRequest(params)
    }

    fun requestPlanDetail() {
        val params = HttpParams()
        params.put("type", 102)
        params.put("objId", planId)
        YogaHttpCommonRequest.logUserActionParams(params)
    }

    fun requestPlanAction(type: Int) {
        val params = LinkedHashMap<String, String>()
        params["type"] = type.toString()
        params["objId"] = planId.toString()
        // Only type 15 goes to postUserActionLog; any other type goes to sendYogaRequest.
        if (type == 15) {
            presenter.postUserActionLog(params)
        } else {
            presenter.sendYogaRequest(params)
        }
    }

    private fun showErrorToast(value: PayFailInfo) {
        ToastUtils.showToast(value.payFailMessage)
    }

    private fun openPayResult(value: Pair<*, *>) {
        // Expects the pair's second element to be a PayResultBean and passes its order number
        // along.
        val result = value.second as PayResultBean
        val intent = PayResultActivity.createIntent(mContext, result, result.orderNumber)
        startActivityForResult(intent, 114)
    }
}
