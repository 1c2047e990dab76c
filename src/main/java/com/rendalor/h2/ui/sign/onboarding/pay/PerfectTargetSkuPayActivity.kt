/*
 * Runs a full-screen paywall that loads an onboarding pay configuration, renders its header media,
 * banner, SKU list, pay types and countdown, and starts payment for the selected SKU through a
 * headless PayVirtualFragment. Setup runs in a fixed order: initIntent reads the scene and either
 * asks PayPresenter to load data or binds a bean passed in the Intent. initView adjusts layout and
 * stored flags, and the observers and listeners follow. Pay results and failures come back as
 * LiveData from the fragment, and retrieve dialogs answer through FragmentResult keys. Shared
 * flags such as popupRetrieveShown, exitRetrieveShown, retrieveHandled and forcePageId decide
 * which retrieve dialog may appear and where the page goes after success or exit.
 */
package com.rendalor.h2.ui.sign.onboarding.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPerfectTargetSkuPayBinding
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.cn.module.paysvip.PayResultActivity
import com.rendalor.cn.widget.dialog.CommonScaleDialog
import com.rendalor.cn.widget.dialog.YogaCommonDialog
import com.rendalor.cn.widget.loading.YogaStateView
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.components.analytics.ViewDealDetailAnalytics
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.ConfigCertInfoBean
import com.rendalor.h2.model.NewUserPayOnBoardingBean
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.model.ObPayResultInfo
import com.rendalor.h2.model.PayInfo
import com.rendalor.h2.model.PaymentRetrieve
import com.rendalor.h2.model.ProductImageSize
import com.rendalor.h2.model.ProductInfoBean
import com.rendalor.h2.model.getPopCountTime
import com.rendalor.h2.ui.FrameworkActivity
import com.rendalor.h2.ui.pay.PayAlerter
import com.rendalor.h2.ui.pay.dialog.PayAgreementDialog
import com.rendalor.h2.ui.pay.virtual.PayVirtualFragment
import com.rendalor.h2.ui.sign.LoginDisposeInterface
import com.rendalor.h2.util.sensor.VipSourceUtil
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import onboarding.PayPresenter
import onboarding.PayView
import app.analytics.ClickEventBuilder
import app.analytics.PageViewEvent
import app.payfail.PayFailInfo
import app.util.PrefsStore
import app.util.UserManager
import app.util3.ActivityStack
import app.util3.CommonUtil
import ui.toast.ToastUtils
import executor.TaskExecutor
import statusbar.StatusBarUtil
import image.ImageLoader
import click.ClickBinder
import density.DensityUtils
import java.io.File
import kotlin.Pair

// The names this page reads for the binding's views.
private val ActivityPerfectTargetSkuPayBinding.closeImage get() = ivClose
private val ActivityPerfectTargetSkuPayBinding.countDownView get() = cdv
private val ActivityPerfectTargetSkuPayBinding.countDownLayout get() = clCountDown
private val ActivityPerfectTargetSkuPayBinding.countDownTitle get() = tvCountDownTitle
private val ActivityPerfectTargetSkuPayBinding.nextStepImage get() = sdvNextStep
private val ActivityPerfectTargetSkuPayBinding.topVideo get() = vvTop
private val ActivityPerfectTargetSkuPayBinding.topImage get() = sdvTop
private val ActivityPerfectTargetSkuPayBinding.payType get() = viewPayType
private val ActivityPerfectTargetSkuPayBinding.subscribeDesc get() = tvSubscribeDesc
private val ActivityPerfectTargetSkuPayBinding.obBottomGroup get() = groupBottomObStyle
private val ActivityPerfectTargetSkuPayBinding.otherBottomGroup get() = groupBottomOtherStyle
private val ActivityPerfectTargetSkuPayBinding.otherWhiteStrokeBg get() = viewBottomBgWhiteStrokeOtherStyle
private val ActivityPerfectTargetSkuPayBinding.obBottomBg get() = viewBottomBgObStyle
private val ActivityPerfectTargetSkuPayBinding.obBottomGradient get() = viewBottomGradientObStyle
private val ActivityPerfectTargetSkuPayBinding.otherBottomBg get() = viewBottomBgOtherStyle
private val ActivityPerfectTargetSkuPayBinding.kolBannerLayout get() = clKolBanner
private val ActivityPerfectTargetSkuPayBinding.contentChip get() = cvContent
private val ActivityPerfectTargetSkuPayBinding.skuRecycler get() = rcySku
private val ActivityPerfectTargetSkuPayBinding.agreementLine get() = viewAgreementLine
private val ActivityPerfectTargetSkuPayBinding.operationImage get() = sdvOperation

/**
 * 完美目标 SKU 支付页
 */
class PerfectTargetSkuPayActivity : BasicActivity(), PayView {
   private lateinit var mBinding: ActivityPerfectTargetSkuPayBinding
   /**
    * Created lazily with supportFragmentManager on first use, which is observeViewModel during
    * onCreate. Every payment call on this page goes through this one instance.
    */
   private val mPayVirtualFragment by lazy { PayVirtualFragment.newInstance(supportFragmentManager, true) }
   private var pageId: String? = null
   /**
    * One of the SCENE_* constants read from the Intent. Nearly every branch below (analytics ids,
    * back handling, exit routing, force-payment checks) keys off it.
    */
   private var sceneType = SCENE_DEFAULT
   /**
    * Only read by getPayBranchId, and only when sceneType is SCENE_LAST_ORDER, so a last-order
    * page can still report the branch of the scene that opened it.
    */
   private var originSceneType = SCENE_ERROR_DEFAULT
   private var paymentOrderType = 0
   /**
    * Passed to PayVirtualFragment.setLastOrder before every payment. It stays empty outside
    * SCENE_LAST_ORDER.
    */
   private var lastOrderNumber = ""
   private var lastPaymentOrderType = 0
   /**
    * The SKU that pay actions use. bindData sets it from the product list and the adapter's
    * onSkuSelected callback replaces it; it stays null when the list is empty.
    */
   private var mSelectSkuInfo: ProductInfoBean? = null
   private var onBoardingData: NewUserPayOnBoardingBean? = null
   private val mAdapter: SkuAdapter by lazy { SkuAdapter(false) }
   /**
    * Seconds left before the auto retrieve popup, reset to autoPopupTime on each start of the job.
    */
   private var autoPopupCountdown = 0
   private var autoPopupJob: Job? = null
   private var popupRetrieveShown = false //是否已弹自动挽留
   private var directPaySelected = false
   /**
    * Holds the PayFailInfo.payType of a contract payment that failed; -1 means no such failure
    * yet. Once set, the no-money retrieve variants replace the normal ones.
    */
   private var noMoneyRetrieveType = -1
   /**
    * Set once the exit retrieve is shown, after which the auto popup job will no longer start or
    * show.
    */
   private var exitRetrieveShown = false
   /**
    * True after the user chose to pay again from a retrieve. A later failure then only toasts.
    * onPayClick clears it so a fresh attempt can get a retrieve again.
    */
   private var retrieveHandled = false
   private var vipSource: VipSourceUtil.SourceBean? = null
   /**
    * Forced page id recorded for the current attempt. It comes from the SKU, its retention page or
    * the retrieve type. retentionSkuCheck reads it after a successful payment.
    */
   private var forcePageId = 0
   /**
    * Order number from the last pay result, forwarded to the last-order page when onSuccessConfirm
    * redirects.
    */
   private var orderNumber = ""

   private lateinit var mPresenter: PayPresenter

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setTransparentStatusBar()
      mBinding = ActivityPerfectTargetSkuPayBinding.inflate(layoutInflater)
      setContentView(mBinding.root)
      // initIntent reads the scene first, so initView sees it; retry needs the presenter it
      // assigns.
      initIntent()
      initView()
      observeViewModel()
      initListener()
   }

   override fun onResume() {
      super.onResume()
      // Re-applies the source captured in initIntent each time the page comes to the front, so
      // payments started here report that source.
      vipSource?.let {
         VipSourceUtil.getInstance().restoreSource(it.id, it.url)
      }
   }

   private fun initIntent() {
      sceneType = intent.getIntExtra(KEY_SCENE_TYPE, SCENE_DEFAULT)
      originSceneType = intent.getIntExtra(KEY_ORIGIN_SCENE_TYPE, SCENE_ERROR_DEFAULT)
      pageId = intent.getStringExtra(EXTRA_PAGE_ID)
      // Only the last-order and retrieve scenes carry extra data. Other scenes load everything
      // through the presenter.
      when (sceneType) {
         SCENE_LAST_ORDER -> {
            lastOrderNumber = intent.getStringExtra(EXTRA_LAST_ORDER_NUMBER) ?: ""
            lastPaymentOrderType = intent.getIntExtra(EXTRA_LAST_PAYMENT_ORDER_TYPE, 0)
         }
         SCENE_RETRIEVE -> {
            // The retrieve scene carries the whole bean, stored by createRetrieveIntent under the
            // bean's class name. The cast assumes the extra is present.
            onBoardingData =
               intent.getSerializableExtra(NewUserPayOnBoardingBean::class.java.name) as NewUserPayOnBoardingBean
         }
      }
      ObBranch.notifyBranch()
      vipSource = VipSourceUtil.getInstance().source
      // The presenter must exist before the load below and before the retry listener set in
      // initView can call it.
      mPresenter = PayPresenter(this)
      YogaHttpCommonRequest.fetchCertInfo()
      // A bean from the Intent is bound at once with no network load. Otherwise the presenter
      // loads data and calls back onOnBoardingLoaded.
      if (onBoardingData == null) {
         mPresenter.loadOnBoarding(pageId, sceneType)
      } else {
         onOnBoardingLoaded(onBoardingData!!)
      }
   }

   fun initView() {
      this.initStateView()
      val layoutParams = mBinding.closeImage.layoutParams
      if (layoutParams is ConstraintLayout.LayoutParams) {
         // Because setTransparentStatusBar lays content under the status bar, the close button is
         // pushed down by the status bar height plus 10dp.
         layoutParams.topMargin =
            StatusBarUtil.getStatusBarHeight(this) + DensityUtils.dpToPx(10)
         mBinding.closeImage.layoutParams = layoutParams
      }
      // For a returning user in the onboarding scene the stored OB count is reported, then the
      // three uid-keyed report entries are removed so they are not reported again.
      if (sceneType == SCENE_ON_BOARDING) {
         if (ObBranch.obEntity.isNewUser.not()) {
            YogaHttpCommonRequest.reportObCount(
               ObBranch.obEntity.obProcessType,
               ObBranch.obEntity.processId
            )
            KVDataStore.getInstance().remove("REPORT_OB_COUNT" + UserManager.getUid())
            KVDataStore.getInstance().remove("REPORT_OB_PROCESS_TYPE" + UserManager.getUid())
            KVDataStore.getInstance().remove("REPORT_OB_PROCESS_ID" + UserManager.getUid())
         }
      }
      // Removed on every entry, whatever the scene.
      KVDataStore.getInstance().remove("OB_NEED_COMPLETE_INFO_7" + UserManager.getUid())
      //如果是存量用户ROP实验
      if (ObBranch.obEntity.isNewUser.not()) {
         // The key joins the uid and the biz id, so the flag is kept per user and per experiment.
         KVDataStore.getInstance().put(
            "HAS_ENTER_ROP_EXPERIMENT" + UserManager.getUid() + ObBranch.obEntity.bizId,
            true
         )
      }
   }

   fun initListener() {
      ClickBinder.setOnClickListener(
         ClickBinder.OnClickListener<View> { onCloseClick(it) },
         mBinding.closeImage
      )
      // Four result keys from child dialogs. Registering with this activity as lifecycle owner
      // delivers results only while it is at least started.
      supportFragmentManager.setFragmentResultListener(
         "RESULT_CLOSE_EXIT_RETRIEVE", this
      ) { requestKey: String, result: Bundle ->
         onCloseExitRetrieve(requestKey, result)
      }
      supportFragmentManager.setFragmentResultListener(
         "RESULT_RETRIEVE_CONTINUE_PAY",
         this
      ) { requestKey: String, result: Bundle ->
         onRetrieveContinuePay(requestKey, result)
      }
      supportFragmentManager.setFragmentResultListener(
         "RESULT_RESET_COUNT_DOWN",
         this
      ) { requestKey: String, result: Bundle ->
         onResetCountDown(requestKey, result)
      }
      supportFragmentManager.setFragmentResultListener(
         "PAY_AGREEMENT",
         this
      ) { requestKey: String, result: Bundle ->
         onPayStateEvent(requestKey, result)
      }
   }

   private fun observeViewModel() {
      // The fragment reports failures, successful results and loading changes. Any loading change
      // restarts the auto popup countdown, whatever its value.
      mPayVirtualFragment.payState.observe(this) { payFailInfo: PayFailInfo -> onPayFailEvent(payFailInfo) }
      mPayVirtualFragment.payResult.observe(this) { pair: Pair<PayInfo, PayResultBean> ->
         onPayResult(
            pair
         )
      }
      mPayVirtualFragment.loading.observe(this) { loading: Boolean -> startAutoPopupRetrieveJob() }
   }

   override fun onOnBoardingLoaded(data: NewUserPayOnBoardingBean) {
      ViewDealDetailAnalytics.create("600017")
         .addDealInfoId(data.id.toString())
         .trackViewDealDetail()
      // Unavailable data is only reported; binding goes on regardless.
      if (!data.available()) {
         PayAlerter.reportSkuError(getPayPageName())
      }
      onBoardingData = data
      val payCountTimeBean = getPopCountTime()
      // The countdown is turned into milliseconds here. The vertical SKU page takes its value from
      // the pop count time config, 0 when absent. Other scenes multiply the bean's value by 60
      // 000, so 5 becomes 300 000 ms.
      if (sceneType == SCENE_SKU_PAGE_VERTICAL) {
         data.countDown = payCountTimeBean?.skuPaymentPage?.countDown ?: 0L
      } else {
         data.countDown = data.countDown * 60 * 1000L
      }
      bindData(data)
      // The pay button gets its listener only once data is bound, so it does nothing before the
      // first load.
      ClickBinder.setOnClickListener(
         ClickBinder.OnClickListener<View> { onPayButtonClick(it) },
         mBinding.nextStepImage
      )
      // A countdown of zero or less hides the countdown block. Otherwise the onboarding scene uses
      // the theme text color and other scenes use orange with the rounded style.
      if (isCountDownExpired(data)) {
         mBinding.countDownLayout.visibility = View.GONE
      } else {
         mBinding.countDownTitle.setTextColor(
            if (isOnBoardingFlow(data)) resources.getColor(
               R.color
                  .cn_textview_theme_color
            ) else resources
               .getColor(R.color.color_FF7200)
         )
         if (isOnBoardingFlow(data).not()) {
            mBinding.countDownView.setPerfectTargetCountDownRadius8()
         }
         mBinding.countDownTitle.text = data.countDownText
         countDownFiveMinutes(data)
      }
      startAutoPopupRetrieveJob()
   }

   override fun showPaySuccess(data: ObPayResultInfo, order: PayResultBean) {
      // The dialog cannot be cancelled. Its only way out is confirm, which routes through
      // onSuccessConfirm.
      YogaCommonDialog.Builder(this)
         .setType(1)
         .setTitle(getString(R.string.pay_success))
         .setContent(
            String.format(
               getString(R.string.ob_pay_success_message),
               data.productName,
               data.price,
               data.remainDay
            )
         )
         .setSubmitText(getString(R.string.confirm))
         .setSubmitListener { onSuccessConfirm() }
         .setCancelable(false)
         .build()
         .show()
   }

   override fun onPayError(e: Exception) {
      // Only parse errors are reported as SKU errors. Any error shows the state view's error tips,
      // whose retry reloads.
      if (PayAlerter.isParseError(e)) {
         PayAlerter.reportSkuError(getPayPageName(), e.message)
      }
      mBinding.yogaStateView.showErrorTips(e.message)
   }

   /**
    * 退出页面，OB 流程需要回到首页或登录
    */
   fun exitPage(fromCloseClick: Boolean) {
      // A close-initiated exit first tries the force-payment redirect. Reading that property
      // starts the last-order page and finishes this one when needed, so nothing else runs.
      if (fromCloseClick && this.isForcePaymentRedirect) return
      // Onboarding and last-order exits go to login when the user is anonymous, or open the
      // framework screen when none is on the stack, then finish.
      when (sceneType) {
         SCENE_ON_BOARDING, SCENE_LAST_ORDER -> {
            if (UserManager.isAnonymous()) {
               LoginDisposeInterface.newLauncher(mContext).setClearTop(true).launch()
            } else if (ActivityStack.containsActivity(FrameworkActivity::class.java.name)
                  .not()
            ) {
               //避免重复打开FrameworkActivity
               startActivity(FrameworkActivity.createIntent(context))
            }
            finish()
         }
         else -> {
            finish()
         }
      }
   }

   /**
    * OB 流程中不响应返回键
    */
   override fun onBackPressed() {
      // Back is swallowed in the onboarding scene. Last-order routes like exitPage before the
      // normal back handling finishes the page.
      when (sceneType) {
         SCENE_ON_BOARDING -> {
         }
         SCENE_LAST_ORDER -> {
            if (UserManager.isAnonymous()) {
               LoginDisposeInterface.newLauncher(mContext).setClearTop(true).launch()
            } else if (ActivityStack.containsActivity(FrameworkActivity::class.java.name)
                  .not()
            ) {
               startActivity(FrameworkActivity.createIntent(context))
            }
            super.onBackPressed()
         }
         else -> {
            super.onBackPressed()
         }
      }
   }

   private fun getPayBranchId(): Int {
      // A last-order page takes the branch of its origin scene. Example: origin SCENE_ON_BOARDING
      // with a new user gives 1000; any other combination gives 1.
      val scene = if (sceneType == SCENE_LAST_ORDER) originSceneType else sceneType
      return if (scene == SCENE_ON_BOARDING && ObBranch.obEntity
            .isNewUser
      )
         1000
      else 1
   }

   /**
    * 透明状态栏
    */
   private fun setTransparentStatusBar() {
      val window = window
      val decorView = window.decorView
      // Layout-stable plus layout-fullscreen lets content draw behind the status bar, and the
      // status bar color is made transparent.
      val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      decorView.systemUiVisibility = option
      window.statusBarColor = Color.TRANSPARENT
   }

   private fun retentionSkuCheck(): Boolean {
      // True only when a forced page id was recorded for this attempt and
      // ConfigCertInfoBean.isSwitch() is false.
      return forcePageId != 0 && !ConfigCertInfoBean.isSwitch()
   }

   /**
    * Derived from the -1 sentinel of noMoneyRetrieveType.
    */
   private val isNoMoneyRetrieve: Boolean
      get() = noMoneyRetrieveType != -1

   /**
    * 获取底部按钮图片
    */
   private fun updatePayButtonImage() {
      val sku = mSelectSkuInfo ?: return
      // An empty button image shows the default placeholder shape instead.
      if (TextUtils.isEmpty(sku.content.buttonImage)) {
         ImageLoader.loadPlaceholder(mBinding.nextStepImage, R.drawable.shape_default)
      } else {
         ImageLoader.loadImage(mBinding.nextStepImage, sku.content.buttonImage)
      }
   }

   private fun onPayResult(pair: Pair<PayInfo, PayResultBean>) {
      // Order number and order type are kept for a later last-order redirect from
      // onSuccessConfirm.
      orderNumber = pair.second.orderNumber
      paymentOrderType = pair.first.paymentOrderType
      // The onboarding scene hands the order to the presenter. Other scenes open the pay result
      // page and close this one.
      if (sceneType == SCENE_ON_BOARDING) {
         mPresenter.create(pair.second)
      } else {
         startActivity(
            PayResultActivity.createIntent(
               this,
               pair.second,
               pair.second.orderNumber
            )
         )
         finish()
      }
   }

   private fun updateAutoPay() {
      mSelectSkuInfo?.let {
         mBinding.payAgreementView.setAutoPay(it.isAutoPay, getPayBranchId())
      }
   }

   /**
    * 仅判断是否是当前的流程
    *
    * @return true 属于 false 不属于
    */
   private fun isOnBoardingFlow(data: NewUserPayOnBoardingBean): Boolean {
      // Decides from sceneType alone; the data argument is not read.
      return sceneType == SCENE_ON_BOARDING
   }

   /**
    * Fixed source ids per scene, used for VipSourceUtil and the cancel/fail retrieve. The event id
    * and name helpers below follow the same scene grouping.
    */
   private fun getSourceId(): Int {
      return when (sceneType) {
         SCENE_ON_BOARDING -> 60005
         SCENE_LAST_ORDER -> 60007
         else -> 60009
      }
   }

   private fun getPageEventId(): Int {
      return when (sceneType) {
         SCENE_ON_BOARDING, SCENE_LAST_ORDER -> 600016
         SCENE_SKU_PAGE, SCENE_SKU_PAGE_VERTICAL, SCENE_RETRIEVE -> 600018
         else -> 600020
      }
   }

   private fun getPageEventName(): String {
      return when (sceneType) {
         SCENE_ON_BOARDING, SCENE_LAST_ORDER -> "600019"
         SCENE_SKU_PAGE, SCENE_SKU_PAGE_VERTICAL, SCENE_RETRIEVE -> "600021"
         else -> "600023"
      }
   }

   private fun getRetrieveEventId(): Int {
      return when (sceneType) {
         SCENE_ON_BOARDING, SCENE_LAST_ORDER -> 600015
         SCENE_SKU_PAGE, SCENE_SKU_PAGE_VERTICAL, SCENE_RETRIEVE -> 600017
         else -> 600019
      }
   }

   private fun getRetrieveEventName(): String {
      return when (sceneType) {
         SCENE_ON_BOARDING, SCENE_LAST_ORDER -> "600018"
         SCENE_SKU_PAGE, SCENE_SKU_PAGE_VERTICAL, SCENE_RETRIEVE -> "600020"
         else -> "600022"
      }
   }

   private fun getRetrieveSourceId(): Int {
      return when (sceneType) {
         SCENE_ON_BOARDING -> 60004
         SCENE_LAST_ORDER -> 60006
         else -> 60008
      }
   }

   /**
    * 顶部视频或图片
    *
    * @param data
    */
   private fun bindHeadMedia(data: NewUserPayOnBoardingBean) {
      // headType 2 plays the head as a looping, muted video. Any other value shows it as an image,
      // or the placeholder when empty.
      if (data.headType == 2) {
         mBinding.topVideo.visibility = View.VISIBLE
         mBinding.topImage.visibility = View.GONE
         mBinding.topVideo.setLoop(true)
         mBinding.topVideo.setRatio(2)
         mBinding.topVideo.setVolume(0F, 0F)
         mBinding.topVideo.setMediaPath(data.head)
      } else {
         mBinding.topVideo.visibility = View.GONE
         mBinding.topImage.visibility = View.VISIBLE
         if (TextUtils.isEmpty(data.head)) {
            ImageLoader.loadPlaceholder(mBinding.topImage, R.drawable.shape_default)
         } else {
            ImageLoader.loadImage(mBinding.topImage, data.head)
         }
      }
   }

   /**
    * 支付方式展示
    *
    * @param data
    */
   private fun displayPayType(data: NewUserPayOnBoardingBean) {
      // Does nothing until a SKU is selected. The pay type callback writes the choice back into
      // that SKU, which startPay then reads.
      if (mSelectSkuInfo != null) {
         mBinding.payType.bindPayTypes(
            mSelectSkuInfo!!.createPayPagePayTypeList()
         ) {
            if (mSelectSkuInfo != null) {
               mSelectSkuInfo!!.selectedPayType = it
            }
         }
         // The subscribe note shows only for an auto-pay SKU with a non-empty description.
         mBinding.subscribeDesc.text = data.paySubscribeDesc
         mBinding.subscribeDesc.visibility =
            if (mSelectSkuInfo!!.isAutoPay && data.paySubscribeDesc.length > 0) View.VISIBLE else View.GONE
      }
   }

   /**
    * 处理支付失败:
    * 1. 是否需要弹窗提醒
    * 2. 是否需要toast提醒
    *
    * @param info
    */
   private fun handlePayFailure(info: PayFailInfo) {
      // A contract payment that was signed but failed to charge switches later retrieves to their
      // no-money variants.
      if (info.aliWechatContractAutoBy && info.contractDonePayFail) {
         noMoneyRetrieveType = info.payType
      }
      val sku = mSelectSkuInfo
      // The order of checks decides the outcome. No SKU, retrieve disabled or a non-retrievable
      // failure only toasts. A retrieve already handled, or isSwitch() true, also only toasts.
      // Then an available cancel retrieve shows, and without one the generic fail dialog appears.
      if (sku == null || sku.isDisplayCancelRetrieve.not() || info.cannotRetrieve) {
         ToastUtils.showToast(info.payFailMessage)
         // These toast-only paths restart the auto popup countdown, because the job was cancelled
         // when paying began.
         startAutoPopupRetrieveJob()
      } else if (retrieveHandled || ConfigCertInfoBean.isSwitch()) {
         ToastUtils.showToast(info.payFailMessage)
         startAutoPopupRetrieveJob()
      } else if (sku.cancelRetrieve.available()) {
         // In the no-money case nothing is shown when the variant for this pay type is
         // unavailable.
         if (isNoMoneyRetrieve) {
            val noMoneyCancelRetrieve: PaymentRetrieve =
               sku.getNoMoneyCancelRetrieveList(info.payType)
            if (noMoneyCancelRetrieve.available()) {
               showCancelPayRetrieve(noMoneyCancelRetrieve, info.payCancel)
            }
         } else {
            showCancelPayRetrieve(sku.cancelRetrieve, info.payCancel)
         }
      } else {
         showPayFailDialog(info.payCancel)
      }
   }

   private fun startPay() {
      mSelectSkuInfo?.let {
         // The last-order data is set before every payment, even when it is empty.
         mPayVirtualFragment.setLastOrder(lastOrderNumber, lastPaymentOrderType)
         PayAlerter.scene = getPayPageName()
         // Without a selected pay type the page only toasts and no payment starts.
         if (it.selectedPayType == null) {
            ToastUtils.showToastRes(R.string.pay_type_list_is_empty)
            return
         }
         mPayVirtualFragment.payWithType(it.payInfo, it.selectedPayType)
      }
   }

   /**
    * 显示自动弹窗召回
    */
   private fun showAutoPopupRetrieve(retrieve: PaymentRetrieve) {
      // Skipped when isSwitch() is true or after the exit retrieve has shown. Once shown,
      // popupRetrieveShown blocks later auto popups and the close-time exit retrieve.
      if (ConfigCertInfoBean.isSwitch()) return
      if (exitRetrieveShown) return
      popupRetrieveShown = true
      // The expiry passed on is now plus the countdown view's remaining milliseconds, so the
      // popup's timer can match the page countdown.
      val fragment = OBAutoPopupRetrieveFragment.newInstance(
         retrieve,
         getRetrieveEventName(),
         getRetrieveEventId(),
         getRetrieveSourceId(),
         System.currentTimeMillis() + mBinding.countDownView.mMillisInFuture,
         PaymentRetrieve.getRetrieveProductInfo(
            retrieve,
            onBoardingData?.retrieveProductList,
            mSelectSkuInfo?.payInfo
         ),
         getPayBranchId()
      )
      fragment.show(supportFragmentManager, "javaClass")
   }

   /**
    * 显示支付取消或失败召回
    */
   private fun showCancelPayRetrieve(retrieve: PaymentRetrieve, userCancel: Boolean) {
      // Unlike the auto and exit retrieves, this one uses the page event helpers and passes
      // whether the user cancelled.
      val fragment = OBCancelPayRetrieveFragment.newInstance(
         retrieve,
         getPageEventName(),
         getPageEventId(),
         getSourceId(),
         userCancel,
         PaymentRetrieve.getRetrieveProductInfo(
            retrieve,
            onBoardingData?.retrieveProductList,
            mSelectSkuInfo?.payInfo
         ),
         getPayBranchId()
      )
      fragment.show(supportFragmentManager, "javaClass")
   }

   /**
    * 点击关闭时显示退出召回
    */
   private fun showExitRetrieve(retrieve: PaymentRetrieve) {
      // The flag is set and the pending auto popup job is cancelled before showing, so an auto
      // popup cannot stack on the exit retrieve.
      exitRetrieveShown = true
      cancelAutoPopupJob()
      val fragment = OBExitRetrieveFragment.newInstance(
         retrieve,
         getRetrieveEventName(),
         getRetrieveEventId(),
         getRetrieveSourceId(),
         System.currentTimeMillis() + mBinding.countDownView.mMillisInFuture,
         PaymentRetrieve.getRetrieveProductInfo(
            retrieve,
            onBoardingData?.retrieveProductList,
            mSelectSkuInfo?.payInfo
         ),
         getPayBranchId()
      )
      fragment.show(supportFragmentManager, "javaClass")
   }

   /**
    * 开启自动弹窗召回倒计时，页面在前台时每秒递减，到零时弹出
    */
   fun startAutoPopupRetrieveJob() {
      // Any running job is cancelled first, so every call restarts the count from the full
      // autoPopupTime.
      cancelAutoPopupJob()
      val c = onBoardingData ?: return
      // Returns without starting when no data is loaded, when either retrieve has already shown,
      // when the auto retrieve is unavailable or when autoPopupTime is zero or less.
      if (exitRetrieveShown) return
      if (popupRetrieveShown) return
      if (c.autoPopupRetrieve.available().not()) return
      if (c.autoPopupTime <= 0) return
      autoPopupCountdown = c.autoPopupTime
      autoPopupJob?.cancel()
      // Bound to lifecycleScope, so the loop stops when the activity is destroyed.
      autoPopupJob = lifecycleScope.launch {
         repeat(Int.MAX_VALUE) {
            delay(1000)
            // A tick only counts while the page is resumed. Example: autoPopupTime 10 shows the
            // popup after ten resumed seconds, however long the page spent in the background.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
               autoPopupCountdown--
               if (autoPopupCountdown == 0 && isActive) {
                  if (isNoMoneyRetrieve) {
                     if (c.getNoMoneyAutoRetrieve(noMoneyRetrieveType).available()) {
                        showAutoPopupRetrieve(c.getNoMoneyAutoRetrieve(noMoneyRetrieveType))
                     }
                  } else {
                     showAutoPopupRetrieve(c.autoPopupRetrieve)
                  }
                  // Ends this coroutine, whose repeat bound would otherwise keep it looping.
                  cancel()
               }
            }
         }
      }
   }

   /**
    * 根据场景获取支付页名称
    *
    * @return
    */
   private fun getPayPageName(): String {
      // The page name is set as PayAlerter.scene and used in SKU error reports.
      return when (sceneType) {
         SCENE_ON_BOARDING -> "onBoarding流程"
         SCENE_UNLOCK_INTELLIGENCE -> "onBoarding流程智能课表"
         SCENE_RETRIEVE -> "全屏弹窗"
         else -> "onBoarding流程其他"
      }
   }

   /**
    * 取消倒计时
    */
   private fun cancelAutoPopupJob() {
      autoPopupJob?.cancel()
   }

   /**
    * 修改背景
    *
    * @param data
    */
   private fun bindBackground(data: NewUserPayOnBoardingBean) {
      // The root background is recolored in place and only when it is a GradientDrawable. Non-OB7
      // data, or missing colors, get a plain white fill.
      val bg = mBinding.rootView.background
      if (bg is GradientDrawable) {
         if (data.isOb7() && !TextUtils.isEmpty(data.bgColorStart) && !TextUtils.isEmpty(
               data.bgColorEnd
            )
         ) {
            // Color.parseColor throws IllegalArgumentException on a bad string, so a bad color
            // falls back to a fixed color.
            try {
               bg.colors = intArrayOf(
                  Color.parseColor(data.bgColorStart),
                  Color.parseColor(data.bgColorEnd)
               )
            } catch (e: IllegalArgumentException) {
               bg.setColor(resources.getColor(R.color.color_3F3B99))
            }
         } else {
            bg.setColor(resources.getColor(R.color.cn_white_base_color))
         }
         mBinding.rootView.background = bg
      }
      // The onboarding scene shows its own bottom group with a white fill and a clear-to-white
      // gradient. Other scenes use the other group, sized and tinted by the countdown.
      val isOnBoardingFlow = isOnBoardingFlow(data)
      if (isOnBoardingFlow) {
         mBinding.obBottomGroup.visibility = View.VISIBLE
         mBinding.otherBottomGroup.visibility = View.GONE
         mBinding.otherWhiteStrokeBg.visibility = View.GONE
         (mBinding.obBottomBg.background as? GradientDrawable)?.let {
            it.setColor(resources.getColor(R.color.cn_white_base_color))
            mBinding.obBottomBg.background = it
         }
         (mBinding.obBottomGradient.background as? GradientDrawable)?.let {
            it.colors = intArrayOf(
               resources.getColor(R.color.cn_white_0_color),
               resources.getColor(R.color.cn_white_base_color)
            )
            mBinding.obBottomGradient.background = it
         }
      } else {
         mBinding.obBottomGroup.visibility = View.GONE
         mBinding.otherBottomGroup.visibility = View.VISIBLE
         // The white stroke shows only while a countdown is running.
         mBinding.otherWhiteStrokeBg.visibility =
            if (isCountDownExpired(data).not()) View.VISIBLE else View.GONE
         (mBinding.otherBottomBg.background as? GradientDrawable)?.let {
            it.colors = intArrayOf(
               resources.getColor(if (isCountDownExpired(data)) R.color.cn_white_base_color else R.color.color_FFE8CC),
               resources.getColor(R.color.cn_white_base_color)
            )
            mBinding.otherBottomBg.background = it
         }
         val layoutParams = mBinding.otherBottomBg.layoutParams
         // Example: the bottom background is 142dp with a running countdown and 84dp once it has
         // expired. countDownFiveMinutes applies the 84dp form when the timer ends.
         layoutParams.height =
            DensityUtils.dpToPx(if (isCountDownExpired(data)) 84 else 142)
         mBinding.otherBottomBg.layoutParams = layoutParams
      }
   }

   /**
    * 静态图
    *
    * @param data
    */
   private fun bindStaticDiagram(data: NewUserPayOnBoardingBean) {
      // The banner block is hidden only when both the static image and the slideshow are empty.
      if (TextUtils.isEmpty(data.staticDiagram) && data.slideshow.isEmpty()) {
         mBinding.kolBannerLayout.visibility = View.GONE
         return
      }
      mBinding.kolBannerLayout.visibility = View.VISIBLE
      var kolBannerHeight = 0
      if (TextUtils.isEmpty(data.staticDiagram)) {
         mBinding.sdvKol.visibility = View.GONE
      } else {
         mBinding.sdvKol.visibility = View.VISIBLE
         loadImage(data.staticDiagram, data.staticDiagramImageSize, mBinding.sdvKol)
         // Height scales to the window width. Example: window width 1080 and a 750×1000 image give
         // 1080/750×1000 = 1440.
         kolBannerHeight += (CommonUtil.getWindowWidth(this) * 1.0f / data.staticDiagramImageSize.width * data.staticDiagramImageSize.height).toInt()
      }
      // The slideshow view is always hidden, so with only a slideshow the block stays visible at
      // height 0.
      mBinding.bannerKol.visibility = View.GONE
      val layoutParams = mBinding.kolBannerLayout.layoutParams
      layoutParams.height = kolBannerHeight
      mBinding.kolBannerLayout.layoutParams = layoutParams
   }

   /**
    * 按屏宽等比加载图片
    *
    * @param url
    * @param size
    */
   private fun loadImage(
      url: String?,
      size: ProductImageSize,
      view: SimpleDraweeView
   ) {
      // An empty URL or a zero dimension hides the view. The check also keeps the ratio below from
      // dividing by zero.
      if (TextUtils.isEmpty(url) || size.width == 0 || size.height == 0) {
         view.visibility = View.GONE
         ImageLoader.loadPlaceholder(view, R.drawable.shape_default)
         return
      }
      val layoutParams = view.layoutParams
      layoutParams.width = CommonUtil.getWindowWidth(this)
      // Height is width divided by the aspect ratio. Example: width 1080 and size 750×500 give
      // ratio 1.5 and height 720.
      layoutParams.height = (layoutParams.width / (size.width * 1f / size.height)).toInt()
      view.layoutParams = layoutParams
      view.visibility = View.VISIBLE
      ImageLoader.loadResizedImage(view, url, layoutParams.width, layoutParams.height)
   }

   /**
    * 商品信息构建
    *
    * @param data
    */
   private fun bindData(data: NewUserPayOnBoardingBean) {
      // Background comes first because the bottom style it picks depends on the same countdown
      // value.
      bindBackground(data)
      mBinding.yogaStateView.hideErrorView()
      resources.getBoolean(R.bool.isSw600)
      // The sprinkle chip shows only in the onboarding or unlock scenes for OB7 data with
      // sprinkleFlowers, and it is stopped after 500 ms.
      if ((sceneType == SCENE_ON_BOARDING || sceneType == SCENE_UNLOCK_INTELLIGENCE)
         && data.isOb7() && data.sprinkleFlowers
      ) {
         mBinding.contentChip.visibility = View.VISIBLE
         mBinding.contentChip.postDelayed({ stopSprinkleAnimation() }, 500)
      } else {
         mBinding.contentChip.visibility = View.GONE
      }
      //顶部图片
      bindHeadMedia(data)
      loadImage(data.rightImage, data.rightImageSize, mBinding.sdvRights)
      bindStaticDiagram(data)

      //SKU Page
      if (data.productList.isNotEmpty()) {
         // Change animations are turned off so rebinding the selected item does not run the
         // cross-fade change animation.
         if (mBinding.skuRecycler.itemAnimator != null) {
            (mBinding.skuRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
               false
         }
         // When several products have isSelect set, the last one wins. Every product's normal and
         // selected images are downloaded ahead of time.
         data.productList.forEachIndexed { index, sku ->
            if (sku.isSelect) {
               mAdapter.selectedSkuId = sku.pageSkuId
               mSelectSkuInfo = sku
               mAdapter.selectedPosition = index
            }
            loadProductImage(sku.content.productImage)
            loadProductImage(sku.content.productSelectImage)
         }
         // Without any isSelect the first product is chosen. productList is not empty in this
         // branch, so the non-null assertion holds.
         if (mSelectSkuInfo == null) {
            mSelectSkuInfo = data.productList.firstOrNull()
            mAdapter.selectedSkuId = mSelectSkuInfo!!.pageSkuId ?: ""
            mAdapter.selectedPosition = 0
         }
         mBinding.nextStepImage.visibility = View.VISIBLE
         mBinding.skuRecycler.adapter = mAdapter
         var scrollToSelected = false
         // Styles 3 and 5 with more than one product give a vertical list. Styles 2, 4 and 6 with
         // more than one product give a horizontal row. Anything else, including a single product,
         // is vertical.
         if (data.productList.size > 1 &&
            (data.styleType == 3 || data.styleType == 5)
         ) {
            displaySkuVerticalUi(data)
         } else if (data.productList.size > 1 &&
            (data.styleType == 2 || data.styleType == 4 || data.styleType == 6)
         ) {
            displaySkuTwoHorizontalUi(data)
            // 超过3个时可横向滑动，需滚动到选中项
            scrollToSelected = data.productList.size > 3
         } else if (data.productList.isNotEmpty()) {
            displaySkuVerticalUi(data)
         }

         mAdapter.setItems(data.productList)
         // Posted after setItems so the scroll targets the new list. Scrolling is needed only in
         // the horizontal row with more than 3 items.
         if (scrollToSelected) {
            mBinding.skuRecycler.postDelayed({ scrollToSelectedSku() }, 100)
         }
         // These three refresh the pay types, button image and auto-pay state for the initial SKU.
         // The selection callbacks repeat them on each change.
         displayPayType(data)
         updatePayButtonImage()
         updateAutoPay()
      }
      // The agreement and operation image are shown even when the product list is empty.
      displayPayAgreement(data)
      loadOperationImage(data)
   }

   /**
    * 支付协议及其背景
    */
   private fun displayPayAgreement(data: NewUserPayOnBoardingBean) {
      mBinding.payAgreementView.visibility = View.VISIBLE
      val background = mBinding.agreementLine.background
      // The divider color depends on isOb7().
      if (background is GradientDrawable) {
         background.setColor(
            resources.getColor(if (data.isOb7()) R.color.color_e5_10 else R.color.color_e5)
         )
         mBinding.agreementLine.background = background
      }
   }

   private fun isCountDownExpired(model: NewUserPayOnBoardingBean): Boolean {
      // Zero or negative means no countdown. The value is in milliseconds once onOnBoardingLoaded
      // has converted it.
      return model.countDown <= 0L
   }

   /**
    * 倒计时
    *
    * @param data
    */
   private fun countDownFiveMinutes(data: NewUserPayOnBoardingBean) {
      mBinding.countDownLayout.visibility = View.VISIBLE
      // data.countDown is already in milliseconds here.
      mBinding.countDownView.startCountDown(data.countDown)
      // When the timer ends, the block hides and non-onboarding scenes switch the bottom to the
      // expired form: no stroke, all-white fill and 84dp height, matching bindBackground.
      mBinding.countDownView.setOnCancelAction {
         mBinding.countDownLayout.visibility = View.GONE
         if (!isOnBoardingFlow(data)) {
            mBinding.otherWhiteStrokeBg.visibility = View.GONE
            (mBinding.otherBottomBg.background as? GradientDrawable)?.let {
               it.colors = intArrayOf(
                  resources.getColor(R.color.cn_white_base_color),
                  resources.getColor(R.color.cn_white_base_color)
               )
               mBinding.otherBottomBg.background = it
            }

            val layoutParams = mBinding.otherBottomBg.layoutParams
            layoutParams.height = DensityUtils.dpToPx(84)
            mBinding.otherBottomBg.layoutParams = layoutParams
         }
      }
   }

   /**
    * 关闭按钮，按条件显示退出召回
    */
   private fun onCloseClick(view: View) {
      ViewDealDetailAnalytics.create("600017")
         .addClickType(400)
         .addDealInfoId(onBoardingData?.id.toString())
         .trackClickDealDetail()
      // The exit retrieve is shown at most once per on-boarding id, tracked in PrefsStore. It is
      // also skipped after the auto popup has shown, or before data has loaded.
      if (!PrefsStore.getBoolean(
            "show_ob_exit_retrieve${onBoardingData?.id}",
            true
         ) || popupRetrieveShown || onBoardingData == null
      ) {
         exitPage(true)
         return
      }
      // The exit retrieve shows only when its variant is available and isSwitch() is false.
      // Otherwise the page exits. The per-id flag is cleared before showing so the next close
      // exits directly.
      if (isNoMoneyRetrieve) {
         if (onBoardingData!!.getNoMoneySignOutRetrieve(noMoneyRetrieveType)
               .available() && ConfigCertInfoBean.isSwitch().not()
         ) {
            PrefsStore.putBoolean("show_ob_exit_retrieve${onBoardingData?.id}", false)
            showExitRetrieve(onBoardingData!!.getNoMoneySignOutRetrieve(noMoneyRetrieveType))
         } else {
            exitPage(true)
         }
      } else {
         if (onBoardingData!!.signOutRetrieve.available() && ConfigCertInfoBean.isSwitch().not()) {
            PrefsStore.putBoolean("show_ob_exit_retrieve${onBoardingData?.id}", false)
            showExitRetrieve(onBoardingData!!.signOutRetrieve)
         } else {
            exitPage(true)
         }
      }
   }

   /**
    * 召回弹窗中继续支付：按召回类型记录强制页，选择了其他 sku 时改用该 sku 支付
    *
    * @param data
    */
   private fun onRetrieveContinuePay(requestKey: String, data: Bundle) {
      // Marks the retrieve as used, so a further failure only toasts.
      retrieveHandled = true
      val skuId = data.getString(RESULT_KEY_SKU_ID)
      val payType = data.getString(RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE)
      // Records the forced page for the retrieve type: the SKU's retention page for pay, or the
      // bean's sign-out or auto-out page. An unknown type leaves forcePageId unchanged.
      if (TextUtils.isEmpty(payType).not()) {
         when (payType) {
            RETRIEVE_TYPE_PAY -> {
               forcePageId = mSelectSkuInfo?.retentionForcePageId ?: 0
            }
            RETRIEVE_TYPE_EXIT -> {
               forcePageId = onBoardingData?.signOutForcePageId ?: 0
            }
            RETRIEVE_TYPE_AUTO -> {
               forcePageId = onBoardingData?.autoOutForcePageId ?: 0
            }
         }
      }
      // forcePageId is already recorded above, but payment needs loaded data. The code below also
      // assumes a selected SKU.
      if (onBoardingData == null) return
      mPayVirtualFragment.setLastOrder(lastOrderNumber, lastPaymentOrderType)
      PayAlerter.scene = getPayPageName()
      // An empty SKU id, or one equal to the selected SKU's package id, pays the selected SKU
      // directly.
      if (TextUtils.isEmpty(skuId) || skuId == mSelectSkuInfo!!.productInfo.packageProductId) {
         mPayVirtualFragment.payWithType(mSelectSkuInfo!!.payInfo, mSelectSkuInfo!!.selectedPayType)
         return
      }
      // A different SKU id is looked up by package id in the retrieve product list, first match
      // wins, and the pay type chooser opens for it.
      var retrieveProductInfo: ProductInfoBean? = null
      for (p in onBoardingData!!.retrieveProductList) {
         if (p.productInfo.packageProductId == skuId) {
            retrieveProductInfo = p
            break
         }
      }
      // An id that matches no retrieve product only shows an error toast.
      if (retrieveProductInfo == null) {
         ToastUtils.showToast("获取数据错误")
      } else {
         mPayVirtualFragment.showPayTypes(
            retrieveProductInfo.createPayTypeList(),
            retrieveProductInfo.productInfo,
            retrieveProductInfo.payInfo,
            retrieveProductInfo.isAutoPay,
            false,
            getPayBranchId()
         )
      }
   }

   /**
    * 关闭退出召回
    *
    * @param data
    */
   private fun onCloseExitRetrieve(requestKey: String, data: Bundle) {
      // The exit goes through the force-payment check like a close click.
      exitPage(true)
   }

   /**
    * 重新开始自动弹窗召回倒计时
    *
    * @param data
    */
   private fun onResetCountDown(requestKey: String, data: Bundle) {
      startAutoPopupRetrieveJob()
   }

   /**
    * 同意支付协议后继续支付
    *
    * @param type
    * @param data
    */
   private fun onPayStateEvent(type: String, data: Bundle) {
      // Reached after the agreement dialog is accepted. The checkbox is ticked first, and payment
      // starts without checking it again.
      mBinding.payAgreementView.setSelect(true)
      onPayClick()
   }

   /**
    * @param info
    */
   private fun onPayFailEvent(info: PayFailInfo) {
      // Step 1 only toasts and restarts the auto popup. Steps 2 and 3 go through handlePayFailure.
      // Other step values are ignored.
      when (info.step) {
         1 -> {
            startAutoPopupRetrieveJob()
            ToastUtils.showToast(info.payFailMessage)
         }
         2 -> {
            handlePayFailure(info)
         }
         3 -> {
            handlePayFailure(info)
         }
      }
   }

   /**
    * 支付取消或失败后的挽留弹窗
    *
    * @param payCancel
    */
   private fun showPayFailDialog(payCancel: Boolean) {
      // The page view event records whether the user cancelled or the payment failed.
      PageViewEvent.create(getPageEventName())
         .withPageInfoExtra(if (payCancel) "支付取消" else "支付失败")
         .report()
      // Reset so that dismissing without choosing direct pay restarts the auto popup countdown.
      directPaySelected = false
      CommonScaleDialog.builder(mContext)
         .setType(35)
         .setTopBgRes(R.drawable.img_on_boarding_ab5_pay_stay)
         .setTitle(getString(R.string.unlock_now))
         .setSubmitText(getString(R.string.cruel_reject))
         .setSubmitListener { onDirectPayClick() }
         .setCancelListener { onRejectClick() }
         .setCloseListener {
            ClickEventBuilder.create(getPageEventId())
               .withSourceUrl("关闭弹窗")
               .report()
         }
         .setDismissListener { onDialogDismiss() }
         .build()
         .show()
   }

   /**
    * 取消或失败后选择直接支付
    */
   private fun onDirectPayClick() {
      // Set before the dialog dismisses so onDialogDismiss does not restart the countdown while
      // the new payment runs.
      directPaySelected = true
      VipSourceUtil.getInstance().setSourceId(getSourceId(), 0)
      // Marks the retrieve as used and records the SKU's retention page as the forced page for
      // this attempt.
      retrieveHandled = true
      forcePageId = mSelectSkuInfo?.retentionForcePageId ?: 0
      ClickEventBuilder.create(getPageEventId())
         .withSourceUrl("直接支付")
         .report()
      startPay()
   }

   /**
    * 取消或失败后残忍拒绝
    */
   private fun onRejectClick() {
      ClickEventBuilder.create(getPageEventId())
         .withSourceUrl("残忍拒绝")
         .report()
      // Reading isForcePaymentRedirect may already open the last-order page and finish. In the
      // unlock scene, rejecting leaves the page open.
      if (isForcePaymentRedirect) return
      if (sceneType != SCENE_UNLOCK_INTELLIGENCE) {
         exitPage(true)
      }
   }

   /**
    * 弹窗关闭时，未选择直接支付则重新开始自动弹窗倒计时
    */
   private fun onDialogDismiss() {
      // Each dismissal without direct pay restarts the auto popup countdown from its full length.
      if (!directPaySelected) {
         startAutoPopupRetrieveJob()
      }
   }

   /**
    * 竖版UI
    *
    * @param data
    */
   private fun displaySkuVerticalUi(data: NewUserPayOnBoardingBean) {
      mBinding.skuRecycler.setPadding(
         DensityUtils.dpToPx(0),
         DensityUtils.dpToPx(0),
         DensityUtils.dpToPx(0),
         DensityUtils.dpToPx(0)
      )
      // Padding is cleared and the list lays out vertically. Selecting a SKU refreshes pay types,
      // button image and auto-pay.
      mBinding.skuRecycler.layoutManager = LinearLayoutManager(this)
      mAdapter.mIsHorizontal = false
      mAdapter.onSkuSelected = { item, position ->
         mSelectSkuInfo = item
         displayPayType(data)
         updatePayButtonImage()
         updateAutoPay()
      }
   }

   /**
    * 横版UI
    *
    * @param data
    */
   private fun displaySkuTwoHorizontalUi(data: NewUserPayOnBoardingBean) {
      // Horizontal padding is 16dp for exactly two products and 12dp for more.
      val padding = if (data.productList.size == 2) 16 else 12
      mBinding.skuRecycler.setPadding(
         DensityUtils.dpToPx(padding),
         DensityUtils.dpToPx(0),
         DensityUtils.dpToPx(padding),
         DensityUtils.dpToPx(0)
      )
      mBinding.skuRecycler.layoutManager = LinearLayoutManager(
         this,
         RecyclerView.HORIZONTAL,
         false
      )
      mAdapter.mIsHorizontal = true
      mAdapter.onSkuSelected = { item, position ->
         mSelectSkuInfo = item
         displayPayType(data)
         updatePayButtonImage()
         updateAutoPay()
      }
   }

   /**
    * 滚动到商品选中 pos
    */
   private fun scrollToSelectedSku() {
      // Uses the position bindData stored for the initially selected SKU.
      mBinding.skuRecycler.scrollToPosition(mAdapter.selectedPosition)
   }

   //停止烟花
   private fun stopSprinkleAnimation() {
      // Called 500 ms after the chip is shown in bindData.
      mBinding.contentChip.stopped = true
   }

   /**
    * 处理支付点击：
    * 1. 是否选中协议
    * 2. 是否需要弹窗
    */
   private fun onPayButtonClick(view: View) {
      ViewDealDetailAnalytics.create("600017")
         .addClickType(401)
         .addDealInfoId(onBoardingData?.id.toString())
         .trackClickDealDetail()
      // An unchecked agreement opens the agreement dialog. Payment resumes only through the
      // PAY_AGREEMENT result.
      if (mBinding.payAgreementView.isChecked().not()) {
         PayAgreementDialog.newVipInstance(mSelectSkuInfo?.isAutoPay ?: false)
            .show(supportFragmentManager, PayAgreementDialog::class.java.name)
         return
      }
      onPayClick()
   }

   /**
    * 预下载商品图片
    */
   private fun loadProductImage(url: String?) {
      // Pre-downloads with no listener, so the SKU images are cached before the adapter shows
      // them.
      ImageLoader.downloadFile(context, url, null)
   }

   /**
    * 发起支付
    */
   private fun onPayClick() {
      // The pending auto popup is cancelled so it cannot appear during payment. Failure handling
      // restarts it later.
      cancelAutoPopupJob()
      retrieveHandled = false
      if (vipSource != null) {
         VipSourceUtil.getInstance().restoreSource(vipSource!!.id, vipSource!!.url)
      }
      // Each fresh attempt starts with the SKU's own forced page; retrieve paths overwrite it with
      // their own ids.
      forcePageId = mSelectSkuInfo?.skuForcePageId ?: 0
      startPay()
   }

   /**
    * 运营图下载完成后按屏宽等比显示
    */
   private fun loadOperationImage(data: NewUserPayOnBoardingBean) {
      // The image becomes visible only after its file downloads. A download error changes nothing.
      ImageLoader.downloadFile(
         context,
         data.operationDisplayImage,
         object : ImageLoader.DownloadListener {
            override fun onComplete(file: File) {
               // The download callback is moved onto the main thread before touching views. Any
               // exception while sizing or loading is dropped.
               TaskExecutor.mainThread().scheduleDirect {
                  try {
                     val layoutParams = mBinding.operationImage.layoutParams
                     layoutParams.width = CommonUtil.getWindowWidth(this@PerfectTargetSkuPayActivity)
                     // Height keeps the image ratio at window width. Example: width 1080 and size
                     // 1080×540 give height 540.
                     layoutParams.height =
                        (layoutParams.width / (1f * data.operationDisplayImageSize.width / data.operationDisplayImageSize.height)).toInt()
                     mBinding.operationImage.layoutParams = layoutParams
                     mBinding.operationImage.visibility = View.VISIBLE
                     ImageLoader.loadResizedImage(
                        mBinding.operationImage,
                        data.operationDisplayImage,
                        layoutParams.width,
                        layoutParams.height
                     )
                  } catch (ignore: Exception) {
                  }
               }
            }

            override fun onError() {}
         })
   }

   /**
    * Scene values are passed as the KEY_SCENE_TYPE extra and read back in initIntent. The
    * factories below set the VipSourceUtil source before building the Intent, so initIntent
    * captures it.
    */
   companion object {
      private const val SCENE_ON_BOARDING = 1
      private const val SCENE_UNLOCK_INTELLIGENCE = 2
      private const val SCENE_LAST_ORDER = 3
      private const val SCENE_DEFAULT = 4
      private const val SCENE_SKU_PAGE = 5
      private const val SCENE_SKU_PAGE_VERTICAL = 6
      private const val SCENE_RETRIEVE = 7
      private const val SCENE_ERROR_DEFAULT = -1
      private const val KEY_SCENE_TYPE = "SCENE_TYPE"
      private const val KEY_ORIGIN_SCENE_TYPE = "ORIGIN_SCENE_TYPE"
      private const val EXTRA_UNLOCK_INTELLIGENCE = "EXTRA_UNLOCK_INTELLIGENCE"
      private const val EXTRA_LAST_ORDER_NUMBER = "EXTRA_LAST_ORDER_NUMBER"
      private const val EXTRA_LAST_PAYMENT_ORDER_TYPE =
         "EXTRA_LAST_PAYMENT_ORDER_TYPE"
      private const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
      private const val RETRIEVE_TYPE_PAY = "RETRIEVE_TYPE_PAY"
      private const val RETRIEVE_TYPE_EXIT = "RETRIEVE_TYPE_EXIT"
      private const val RETRIEVE_TYPE_AUTO = "RETRIEVE_TYPE_AUTO"
      private const val RESULT_KEY_SKU_ID = "RESULT_KEY_SKU_ID"
      private const val RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE =
         "RESULT_KEY_RETRIEVE_CONTINUE_PAY_TYPE"

      /**
       * All other factories build on this one. A null pageId is still put, so getStringExtra
       * returns null.
       */
      fun newIntent(
         context: Context,
         sceneType: Int,
         pageId: String? = null
      ): Intent {
         val intent = Intent(context, PerfectTargetSkuPayActivity::class.java)
         intent.putExtra(KEY_SCENE_TYPE, sceneType)
         intent.putExtra(EXTRA_PAGE_ID, pageId)
         return intent
      }

      @JvmOverloads
      @JvmStatic
      fun createLastOrderIntent(
         context: Context,
         originSceneType: Int?,
         pageId: String?,
         lastOrderNumber: String? = "",
         lastPaymentOrderType: Int? = 0
      ): Intent {
         // The page id is parsed into the source when present and is 0 otherwise. Last-order
         // number, order type and origin scene are added on top of the base Intent.
         VipSourceUtil.getInstance()
            .setSourceId(60003, if (pageId != null) CommonUtil.parseIntSafe(pageId) else 0)
         val intent = newIntent(context, SCENE_LAST_ORDER, pageId)
         intent.putExtra(EXTRA_LAST_ORDER_NUMBER, lastOrderNumber)
         intent.putExtra(EXTRA_LAST_PAYMENT_ORDER_TYPE, lastPaymentOrderType)
         intent.putExtra(KEY_ORIGIN_SCENE_TYPE, originSceneType)
         return intent
      }

      @JvmStatic
      fun createOnBoardingIntent(context: Context, obVipSourceType: Int): Intent {
         VipSourceUtil.getInstance().setSourceId(obVipSourceType, 0)
         return newIntent(context, SCENE_ON_BOARDING)
      }

      @JvmStatic
      fun createUnlockIntent(context: Context, unlock: Boolean): Intent {
         // The unlock flag is put into the Intent, but initIntent does not read it.
         VipSourceUtil.getInstance().setSourceUrl(60013, "")
         val intent =
            newIntent(context, SCENE_UNLOCK_INTELLIGENCE)
         intent.putExtra(EXTRA_UNLOCK_INTELLIGENCE, unlock)
         return intent
      }

      @JvmStatic
      fun createRetrieveIntent(
         context: Context,
         model: NewUserPayOnBoardingBean
      ): Intent {
         // The bean travels in the Intent, so the retrieve scene binds it without loading.
         VipSourceUtil.getInstance().setSourceId(60012, model.id)
         val intent = newIntent(context, SCENE_RETRIEVE)
         intent.putExtra(
            NewUserPayOnBoardingBean::class.java.name,
            model
         )
         return intent
      }

      @JvmStatic
      fun createIntent(context: Context, pageId: String?): Intent {
         return newIntent(context, SCENE_DEFAULT, pageId)
      }

      @JvmStatic
      fun createDefaultIntent(context: Context, pageId: String?) = createIntent(context, pageId)

      @JvmStatic
      fun createIntent(
         context: Context,
         isDefault: Boolean,
         pageId: String?
      ): Intent {
         // isDefault true gives SCENE_SKU_PAGE and false gives SCENE_SKU_PAGE_VERTICAL, which
         // takes its countdown from the pop count time config.
         return newIntent(
            context,
            if (isDefault) SCENE_SKU_PAGE else SCENE_SKU_PAGE_VERTICAL,
            pageId
         )
      }
   }

   /**
    * Reading this property can navigate. When a forced payment is needed it opens the last-order
    * page with forcePaymentId, finishes this page and returns true.
    */
   private val isForcePaymentRedirect: Boolean
      /**
       * 需要强制支付时跳转强制支付页并关闭当前页
       *
       * @return
       */
      get() {
         if (ConfigCertInfoBean.isSwitch()) return false
         if (isForcePaymentNeeded(false)) {
            startActivity(
               createLastOrderIntent(
                  mContext,
                  sceneType,
                  onBoardingData!!.forcePaymentId.toString()
               )
            )
            finish()
            return true
         }
         return false
      }

   /**
    * 是否需要跳转强制支付页
    *
    * @return
    */
   private fun isForcePaymentNeeded(success: Boolean): Boolean {
      if (ConfigCertInfoBean.isSwitch()) return false
      val onBoardingData = onBoardingData ?: return false
      // After success the forcePaymentIdSuccess target is checked, otherwise forcePaymentId. A
      // redirect happens only in the onboarding scene with a non-zero target.
      val targetId =
         if (success) onBoardingData.forcePaymentIdSuccess else onBoardingData.forcePaymentId
      return sceneType == SCENE_ON_BOARDING && targetId != 0
   }

   private fun initStateView() {
      // Retry repeats the same load initIntent made, with the same page id and scene.
      mBinding.yogaStateView.yogaStateViewListener = object : YogaStateView.OnRetryListener {
         override fun onRetry() {
            mPresenter.loadOnBoarding(pageId, sceneType)
         }
      }
   }

   private fun onSuccessConfirm() {
      // After a confirmed success the retention forced page comes first, passing the saved order
      // number and type. Next comes the success force-payment target. Otherwise the page exits,
      // skipping the close-time redirect check.
      if (retentionSkuCheck()) {
         //进入支付界面处理下一个流程
         startActivity(
            createLastOrderIntent(
               mContext,
               sceneType,
               forcePageId.toString(),
               orderNumber,
               paymentOrderType
            )
         )
         finish()
      } else if (isForcePaymentNeeded(true)) {
         startActivity(
            createLastOrderIntent(
               mContext,
               sceneType,
               onBoardingData!!.forcePaymentIdSuccess.toString()
            )
         )
         finish()
      } else {
         exitPage(false)
      }
   }
}
