/*
 * Shows the result screen of onboarding, built from the answers passed in as JSON under the
 * "OB_DATA" intent extra. initView parses those answers once, fills every text and icon, and sets
 * videoFileName. It then copies that video asset on a background scheduler, and both the success
 * and error callbacks hand off to playResultVideo. It also adds remote images from the
 * "program_finish" scene config and sends the page-view event. Tapping the next button sends the
 * click event and routes either to FrameworkActivity or to the pay screen, closing this one.
 * copyDisposable is disposed in onDestroy before the video view is released, and back presses are
 * swallowed.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPerfectTargetOb9CreatedScheduleAbtBinding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.CommonAbtBean
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.FrameworkActivity
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import app.analytics.OnboardEvent
import app.ctx.AppGlobals
import app.util.FileUtils
import app.util.UserManager
import app.util3.CommonUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import image.ImageLoader
import click.ClickBinder
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

class PerfectTargetOb9CreatedScheduleAbtActivity : BasicActivity() {
    private lateinit var mBinding: ActivityPerfectTargetOb9CreatedScheduleAbtBinding
    /**
     * Read from the "OB_SHOW_JUMP" extra in initView.
     */
    private var showJump: Boolean = false
    private var vipSourceType: Int = 0
    /**
     * Stays 0 unless the "gender" extra parses to a number or the first "gender" answer has value
     * "1"; 1 selects the male images and URLs.
     */
    private var gender: Int = 0

    /**
     * Keyed by question name, such as "height" or "level". If parsing fails, the empty map stays
     * and every lookup below returns null.
     */
    private var obOptions: Map<String, List<ObQuestionOptionBean>> = HashMap()

    /**
     * A TypeToken subclass keeps the generic Map type at runtime, so Gson can build the nested
     * lists of ObQuestionOptionBean.
     */
    private class OptionMapType : TypeToken<Map<String, List<ObQuestionOptionBean>>>()

    // 根据增重还是减重 确定展示的视频
    private var videoFileName: String = "videoOb9ResultDown.mov"

    private var copyDisposable: Disposable? = null

    /**
     * Plays the copied video once and muted. Nothing happens if the file is absent, so a failed
     * copy still plays a copy left from an earlier run.
     */
    fun playResultVideo() {
        val path = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        val file = File(path, videoFileName)
        if (file.exists()) {
            mBinding.videoView.setLoop(false)
            mBinding.videoView.setRatio(2)
            mBinding.videoView.setVolume(0f, 0f)
            mBinding.videoView.setMediaPath(file.absolutePath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPerfectTargetOb9CreatedScheduleAbtBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView must run before initListener, because goNextStep relies on gender and
        // vipSourceType set there.
        initView()
        initListener()
    }

    fun initListener() {
        ClickBinder.bind({
            goNextStep()
        }, mBinding.tvNextStep)
    }

    /**
     * The click event shares the button name and "ob9" version with the page view sent at the end
     * of initView.
     */
    fun goNextStep() {
        val buttonName = "fourWeeksSolutionsGenerate"
        val sourceUrl = "下一步"
        val obVersion = "ob9"
        val event = OnboardEvent.create(
            OnboardEvent.getGenderLabel(gender),
            buttonName,
            OnboardEvent.getVipSourceLabel(vipSourceType)
        ).withSourceUrl(sourceUrl).withObVersion(obVersion)

        val obId = ObBranch.obEntity.processId
        event.withObId(obId).sendClick()

        // Only a new user who is already VIP finishes onboarding here. Everyone else goes to the
        // pay screen, and finish() closes this screen on both paths.
        if (isNewUserEntry()) {
            //新用户完成OB
            ObBranch.notifyBranch()
            startActivity(FrameworkActivity.createIntent(this))
        } else {
            startActivity(PerfectTargetSkuPayActivity.createOnBoardingIntent(this, vipSourceType))
        }
        finish()
    }

    /**
     * The same check also chooses the button label in initView, so the label and the route stay in
     * step.
     */
    fun isNewUserEntry(): Boolean {
        //新用户完成OB
        return ObBranch.obEntity.isNewUser && UserManager.isVip()
    }

    override fun onDestroy() {
        // Disposing first stops the copy callbacks from calling playResultVideo on a view that is
        // about to be released.
        copyDisposable?.dispose()
        super.onDestroy()
        mBinding.videoView.release()
    }

    fun initView() {
        // 如果是新用户完成ob的情况,按钮文案改为完成
        mBinding.tvNextStep.text =
            getString(if (isNewUserEntry()) R.string.complete else R.string.ob_9_get_private_plan)
        showJump = intent.getBooleanExtra("OB_SHOW_JUMP", false)
        vipSourceType = intent.getIntExtra("OB_VIP_SOURCE_TYPE", 0)

        // A non-empty "gender" extra takes precedence over the "gender" answer in obOptions.
        val optionGender = intent.getStringExtra("gender") ?: ""

        // 选择结果选择的数据
        try {
            val gson = Gson()
            val obData = intent.getStringExtra("OB_DATA")
            // A null extra is passed as an empty string. Any exception is only printed, and
            // obOptions keeps its previous value.
            obOptions = gson.fromJson(obData ?: "", OptionMapType().type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(optionGender)) {
            gender = CommonUtil.parseIntSafe(optionGender)
        } else {
            val options = obOptions["gender"]
            if (options != null && options.isNotEmpty() && TextUtils.equals("1", options[0].value)) {
                gender = 1
            }
        }

        mBinding.ivTop.setImageResource(if (gender == 1) R.drawable.bg_ob9_created_abt_top_male else R.drawable.bg_ob9_created_abt_top_female)

        // 获取身高
        val heightOptions = obOptions["height"]
        // 获取当前体重
        val currentWeightOptions = obOptions["weightCurrent"]
        // 获取目标体重
        val targetWeightOptions = obOptions["weightTarget"]
        // 身高
        val height = if (heightOptions != null && heightOptions.size > 0) {
            CommonUtil.parseIntSafe(heightOptions[0].value)
        } else {
            0
        }
        // 当前体重
        val currentWeight =
            if (currentWeightOptions != null && currentWeightOptions.size > 0) {
                CommonUtil.parseIntSafe(currentWeightOptions[0].value)
            } else {
                0
            }
        // 目标体重
        val targetWeight =
            if (targetWeightOptions != null && targetWeightOptions.size > 0) {
                CommonUtil.parseIntSafe(targetWeightOptions[0].value)
            } else {
                0
            }
        // 当前bmi，用来计算文案偏瘦还是偏胖
        val bmi = CommonUtil.divideBySquare(
            CommonUtil.divideInts(height, 100, 2),
            currentWeight.toFloat(),
            1
        ).coerceAtLeast(0f)
        // 当前体重减去目标体重除以当前体重 -》 减重比例
        val diffPercent =
            abs((CommonUtil.divideScaled(currentWeight.toFloat() - targetWeight, currentWeight.toFloat(), 3) * 100).roundToInt())
        // 副标题文案
        val bottomSB = StringBuilder()
        // 当前体重过胖还是过轻
        if (bmi < 18.5f) {
            bottomSB.append("当前偏瘦，")
        } else if (bmi > 22f) {
            bottomSB.append("当前偏胖，")
        }
        bottomSB.append("智能课表每周为你安排")

        // Buckets are below 10, from 10 to 20, and 21 or more.
        if (diffPercent < 10) {
            bottomSB.append("2~3次20分钟左右")
        } else if (10 <= diffPercent && diffPercent < 21) {
            bottomSB.append("3~5次30分钟左右")
        } else {
            // diffPercent >= 21
            bottomSB.append("5次30分钟以上")
        }

        // 增重还是减重
        val isAddWeight = targetWeight > currentWeight
        mBinding.tvCenterText.text = getString(
            R.string.more_train_promote_power, if (isAddWeight) {
                "增肌"
            } else {
                "减脂"
            }
        )

        // 拼接增重优化的文案
        if (bmi < 18.5f) {
            // 偏瘦
            if (isAddWeight) {
                // 增重
                bottomSB.append("增肌课，收获健康身形!")
            } else {
                // 减重
                bottomSB.append("减脂&增肌组合课!")
            }
        } else {
            // 正常或偏胖
            if (isAddWeight) {
                // 增重
                bottomSB.append("增肌课，收获目标身材!")
            } else {
                // 减重
                bottomSB.append("减脂课，变瘦就现在!")
            }
        }

        // 拼接底部text
        mBinding.tvCreatedSubtitle.text = bottomSB.toString()
        // 设置bmi 图标
        mBinding.ivBmi.setImageResource(
            when {
                bmi < 18.5f -> {
                    R.drawable.img_ob9_created_bmi_low
                }
                18.5f <= bmi && bmi <= 22f -> {
                    R.drawable.img_ob9_created_bmi_normal
                }
                else -> {
                    R.drawable.img_ob9_created_bmi_high
                }
            }
        )
        // 训练场地
        obOptions["practiceSite"]?.run {
            val practiceSiteSB = StringBuilder()
            this.forEachIndexed { index, obQuestionOptionBean ->
                practiceSiteSB.append(obQuestionOptionBean.title)
                if (index != size - 1) {
                    practiceSiteSB.append(" ")
                }
            }
            mBinding.tvSite.text = practiceSiteSB.toString()
        }
        // 当平板支撑能量评分
        obOptions["plank_support"]?.run {
            if (this.isNotEmpty()) {
                // A value of 2 maps to poor and 3 to normal. Any other value, including 1, shows
                // better.
                when (CommonUtil.parseIntSafe(this[0].value)) {
                    2 -> {
                        mBinding.tvEnergy.text = getString(R.string.poor)
                        mBinding.tvEnergyBottom.text = getString(R.string.suit_poor_practice)
                    }
                    3 -> {
                        mBinding.tvEnergy.text = getString(R.string.normal)
                        mBinding.tvEnergyBottom.text = getString(R.string.suit_normal_practice)
                    }
                    else -> {
                        mBinding.tvEnergy.text = getString(R.string.better)
                        mBinding.tvEnergyBottom.text = getString(R.string.suit_better_practice)
                    }
                }
            }
        }
        // 课程难度
        obOptions["level"]?.run {
            if (this.isNotEmpty()) {
                // Values 1, 2 and 3 have their own labels, and any other value falls to the last
                // label.
                when (CommonUtil.parseIntSafe(this[0].value)) {
                    1 -> {
                        mBinding.tvDifficulty.text = "零基础"
                    }
                    2 -> {
                        mBinding.tvDifficulty.text = "初级\n入门"
                    }
                    3 -> {
                        mBinding.tvDifficulty.text = "中级\n进阶"
                    }
                    else -> {
                        mBinding.tvDifficulty.text = "瑜伽\n大师"
                    }
                }
            }
        }
        // 拼接底部时间的减脂或者增肌文案
        // 四周
        val addedTime = 28 * 24 * 60 * 60 * 1000L
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.coming))
        builder.append(CommonUtil.formatMonthDay(System.currentTimeMillis() + addedTime))
        builder.append(getString(R.string.arrow_right))
        // The span starts after the date and arrow, so only the label, the amount and the unit are
        // coloured. For example, 60 to 55 colours 减重5 plus the Kg string.
        val spanStart = builder.length
        builder.append(if (targetWeight > currentWeight) "增肌" else "减重")
        builder.append(abs(targetWeight - currentWeight).toString())
        builder.append(getString(R.string.Kg))
        builder.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_F56141)),
            spanStart,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvBottomTitle.text = builder
        mBinding.tvBottomTitle.movementMethod = LinkMovementMethod.getInstance()
        // 根据增肌还是减脂设置视频文件名
        videoFileName = if (targetWeight > currentWeight) "videoOb9ResultUp.mov" else "videoOb9ResultDown.mov"
        // 异步拷贝
        copyDisposable = Observable.create<Any> {
            FileUtils.copyAssetToVideoDir(videoFileName)
            it.onNext(Any())
            it.onComplete()
        }.compose(RxScheduler.applySchedulers())
            .subscribe({
                playResultVideo()
            }, { playResultVideo() })

        // 根据program_finish配置添加图片
        val commonAbtBean = CommonAbtBean.getScene("program_finish")
        var promoteBean: CommonAbtBean.CommonAbtProgramFinishBean
        try {
            promoteBean = GsonUtil.parseJson(
                commonAbtBean, CommonAbtBean.CommonAbtProgramFinishBean::class.java
            ) ?: CommonAbtBean.CommonAbtProgramFinishBean()
        } catch (e: Exception) {
            promoteBean = CommonAbtBean.CommonAbtProgramFinishBean()
        }

        promoteBean.images.forEach {
            val imageUrl = if (gender == 1) it.urlMale else it.urlFemale
            val width = if (gender == 1) it.widthMale else it.widthFemale
            val height = if (gender == 1) it.heightMale else it.heightFemale
            // Entries without a URL or with a zero width or height are skipped, which also keeps
            // the ratio below from dividing by zero.
            if (!TextUtils.isEmpty(imageUrl) && width != 0 && height != 0) {
                val image = SimpleDraweeView(this)
                // 根据宽高比设定图片高度
                val imageHeight = (height.toFloat() / width * CommonUtil.getWindowWidth(this)).toInt()
                image.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)
                mBinding.llImageContainer.addView(image)
                ImageLoader.load(image, imageUrl)
            }
        }
        // 滚动到顶部
        mBinding.scrollView.post {
            mBinding.scrollView.scrollTo(0, 0)
        }

        OnboardEvent.create(
            OnboardEvent.getGenderLabel(gender),
            "fourWeeksSolutionsGenerate",
            OnboardEvent.getVipSourceLabel(vipSourceType)
        )
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendPageView()
    }

    /**
     * Leaving the screen is only possible through goNextStep.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }
}
