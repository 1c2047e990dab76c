/*
 * Shows the onboarding result screen that sums up a workout plan from the answers passed in as
 * JSON. The companion's createIntent reads a config scene and sends the user either here or to the
 * Abt variant, always with the same extras. initView reads those extras, works out BMI and the
 * weight-change percentage, fills every label, picks and animates the radar image, then copies a
 * bundled video in the background and plays it. The next-step click logs an event, opens the main
 * screen or the pay screen, and finishes. Back presses are ignored, so the button is the only way
 * out.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import app.analytics.OnboardEvent as OnBoardingTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ctx.AppGlobals
import click.ClickBinder
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ActivityPerfectTargetOb9CreatedScheduleBinding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicActivity
import com.rendalor.h2.model.CommonAbtBean
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.FrameworkActivity
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import app.util.FileUtils
import app.util.UserManager
import java.io.File
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.roundToInt

class PerfectTargetOb9CreatedScheduleActivity : BasicActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, vipSourceType: Int, showJump: Boolean, obOptions: String, gender: String): Intent {
            // Any parse error or null result falls back to a default bean, so an intent is built
            // whatever the stored config holds.
            val scene = CommonAbtBean.getScene("program_finish")
            val abtBean = try {
                GsonUtil.parseJson(scene, CommonAbtBean.CommonAbtProgramFinishBean::class.java)
                    ?: CommonAbtBean.CommonAbtProgramFinishBean()
            } catch (e: Exception) {
                CommonAbtBean.CommonAbtProgramFinishBean()
            }
            // Both target classes get the same four extras; their keys must match the ones read in
            // initView.
            val intent = Intent(context, if (CommonAbtBean.isNewStyle(abtBean.versionType)) PerfectTargetOb9CreatedScheduleAbtActivity::class.java else PerfectTargetOb9CreatedScheduleActivity::class.java)
            intent.putExtra("OB_DATA", obOptions)
            intent.putExtra("OB_VIP_SOURCE_TYPE", vipSourceType)
            intent.putExtra("OB_SHOW_JUMP", showJump)
            intent.putExtra("gender", gender)
            return intent
        }
    }

    private lateinit var binding: ActivityPerfectTargetOb9CreatedScheduleBinding
    private var showJump = false
    private var vipSourceType = 0
    /**
     * Keyed by question id ("gender", "level", "height", ...); only the first option of each list
     * is ever read.
     */
    private var obOptions: Map<String, List<ObQuestionOptionBean>> = HashMap()
    private var gender: Int = 0
    /**
     * initView replaces this with the up or down clip name before the copy starts, so this default
     * only stands if that code changes.
     */
    private var videoFileName = "videoOb9ResultDown.mov"
    /**
     * Kept so onDestroy can dispose the copy and stop its callback from reaching a released video
     * view.
     */
    private var copyDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerfectTargetOb9CreatedScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        // The button reads "complete" only when isNewUserFlow holds; that is the same check
        // onNextClick uses to choose where to go.
        binding.tvNextStep.text = getString(if (isNewUserFlow()) R.string.complete else R.string.ob_9_get_private_plan)
        showJump = intent.getBooleanExtra("OB_SHOW_JUMP", false)
        vipSourceType = intent.getIntExtra("OB_VIP_SOURCE_TYPE", 0)
        val genderStr = intent.getStringExtra("gender") ?: ""
        val type: Type = object : TypeToken<Map<String, List<ObQuestionOptionBean>>>() {}.type
        try {
            // If parsing fails the map stays empty, and every lookup below falls back to its
            // default or leaves its label untouched.
            obOptions = Gson().fromJson(intent.getStringExtra("OB_DATA") ?: "", type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A non-empty gender extra wins; otherwise gender becomes 1 only when the first "gender"
        // answer is "1", and stays 0 in every other case.
        if (!TextUtils.isEmpty(genderStr)) {
            gender = CommonUtil.parseIntSafe(genderStr)
        } else {
            val optionBeans = obOptions["gender"]
            if (!optionBeans.isNullOrEmpty() && TextUtils.equals("1", optionBeans[0].value)) {
                gender = 1
            }
        }

        val yogaLevel = obOptions["level"]
        if (!yogaLevel.isNullOrEmpty()) {
            // Level values 1 and 2 share the first label, 3 gets the second, and any other number
            // gets the third.
            when (CommonUtil.parseIntSafe(yogaLevel[0].value)) {
                1, 2 -> binding.tvYogaLevelValue.text = "初级"
                3 -> binding.tvYogaLevelValue.text = "中级"
                else -> binding.tvYogaLevelValue.text = "高级"
            }
        }

        val heightList = obOptions["height"]
        val weightCurrent = obOptions["weightCurrent"]
        val weightTarget = obOptions["weightTarget"]

        // A missing answer counts as 0 kg or 0 cm, which feeds the BMI and percentage math below.
        val heightCm = if (!heightList.isNullOrEmpty() && heightList.size > 0) CommonUtil.parseIntSafe(heightList[0].value) else 0
        val weightCurrentKg = if (!weightCurrent.isNullOrEmpty() && weightCurrent.size > 0) CommonUtil.parseIntSafe(weightCurrent[0].value) else 0
        val weightTargetKg = if (!weightTarget.isNullOrEmpty() && weightTarget.size > 0) CommonUtil.parseIntSafe(weightTarget[0].value) else 0

        val dimen = CommonUtil.divideInts(heightCm, 100, 2)
        // coerceAtLeast keeps the BMI from going negative whatever the helper returns for a zero
        // height.
        val bmi = CommonUtil.divideBySquare(dimen, weightCurrentKg.toFloat(), 1).coerceAtLeast(0f)
        // This is the absolute change as a percentage of current weight. If the helper yields
        // 0.100 for 60 kg to 54 kg, ×100 rounds to 10, which falls in the middle band below.
        val diffPercent = abs((CommonUtil.divideScaled(weightCurrentKg.toFloat() - weightTargetKg, weightCurrentKg.toFloat(), 3) * 100).roundToInt())

        val builder = StringBuilder()
        // A BMI from 18.5 to 22 adds no prefix; the sentence then starts directly with the
        // schedule part.
        when {
            bmi < 18.5f -> builder.append("当前偏瘦，")
            bmi > 22 -> builder.append("当前偏胖，")
        }
        builder.append("智能课表每周为你安排")
        // The bands are under 10, 10 to 20, and 21 or more; the same split also chooses the
        // difficulty text and radar image further down.
        when {
            diffPercent < 10 -> builder.append("2~3次20分钟左右")
            10 <= diffPercent && diffPercent < 21 -> builder.append("3~5次30分钟左右")
            else -> builder.append("5次30分钟以上")
        }
        // Equal current and target weights count as not gaining, so they get the loss wording,
        // video and action.
        val isGain = weightTargetKg > weightCurrentKg
        when {
            bmi < 18.5f -> if (isGain) builder.append("增肌课，收获健康身形!") else builder.append("减脂&增肌组合课!")
            else -> if (isGain) builder.append("增肌课，收获目标身材!") else builder.append("减脂课，变瘦就现在!")
        }
        binding.tvCreatedSubtitle.text = builder.toString()

        // Uses the same thresholds as the subtitle, with 22 itself counted as normal.
        binding.tvBmiValue.text = when {
            bmi < 18.5f -> context.getString(R.string.your_BMI_low)
            18.5f <= bmi && bmi <= 22 -> context.getString(R.string.your_BMI_normal)
            else -> context.getString(R.string.your_BMI_high)
        }

        val plankSupport = obOptions["plank_support"]
        if (!plankSupport.isNullOrEmpty()) {
            // Answer 2 maps to weaker and 3 to moderate; any other value, 1 included, shows
            // stronger.
            binding.tvCoreCompetenceValue.text = when (CommonUtil.parseIntSafe(plankSupport[0].value)) {
                2 -> context.getString(R.string.weaker)
                3 -> context.getString(R.string.moderate)
                else -> context.getString(R.string.stronger)
            }
        }
        when {
            diffPercent < 10 -> {
                binding.tvTargetDifficultyValue.text = context.getString(R.string.easy)
                binding.ivRadar.setImageResource(R.drawable.img_ob9_radar_level_1)
            }

            10 <= diffPercent && diffPercent < 21 -> {
                binding.tvTargetDifficultyValue.text = context.getString(R.string.reasonable)
                binding.ivRadar.setImageResource(R.drawable.img_ob9_radar_level_2)
            }

            else -> {
                binding.tvTargetDifficultyValue.text = context.getString(R.string.challenge_level)
                binding.ivRadar.setImageResource(R.drawable.img_ob9_radar_level_3)
            }
        }
        // The radar grows from nothing to full size on both axes, starting 500 ms after setup and
        // lasting 300 ms.
        val scaleX = ObjectAnimator.ofFloat(binding.ivRadar, "scaleX", 0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(binding.ivRadar, "scaleY", 0f, 1.0f)
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.duration = 300
        set.startDelay = 500
        set.start()

        val ssb = SpannableStringBuilder()
        val action = if (isGain) "增肌" else "减重"
        // The format string gets the gain or loss word plus the kilogram difference, which is
        // always positive.
        ssb.append(context.getString(R.string.ob9_will_loss_weight, action, abs(weightTargetKg - weightCurrentKg)))
        // The colour span runs from character 4 to the end of the formatted text.
        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_F56141)), 4, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvBottomTitle.text = ssb
        binding.tvBottomTitle.movementMethod = LinkMovementMethod.getInstance()

        videoFileName = if (isGain) "videoOb9ResultUp.mov" else "videoOb9ResultDown.mov"
        // The asset copy runs through RxScheduler.applySchedulers. Success and failure both call
        // playResultVideo, which checks that the file exists, so a failed copy only leaves the
        // video blank.
        Observable.create { emitter: ObservableEmitter<Any?> ->
            //拷贝视频到本地
            FileUtils.copyAssetToVideoDir(videoFileName)
            emitter.onNext(Any())
            emitter.onComplete()
        }
            .compose(RxScheduler.applySchedulers())
            .subscribe({ o -> playResultVideo() }, { e -> playResultVideo() }).also { copyDisposable = it }


        // A page-view event is sent with the same gender, page name and VIP source labels that the
        // click event uses.
        OnBoardingTracker.newBuilder(
            OnBoardingTracker.getGenderLabel(gender),
            "fourWeeksSolutionsGenerate",
            OnBoardingTracker.getVipSourceLabel(vipSourceType)
        )
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendPageView()
    }

    private fun initListener() {
        // ClickBinder routes taps on the next-step button to onNextClick.
        ClickBinder.bind({ v: View -> onNextClick(v) }, binding.tvNextStep)
    }

    private fun onNextClick(v: View) {
        OnBoardingTracker.newBuilder(
            OnBoardingTracker.getGenderLabel(gender),
            "fourWeeksSolutionsGenerate",
            OnBoardingTracker.getVipSourceLabel(vipSourceType)
        )
            .withSourceUrl("下一步")
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendClick()

        // This takes the same branch as the button label set in initView. Only this path marks the
        // onboarding branch as finished before opening the main screen.
        if (isNewUserFlow()) {
            //标记分支已完结
            ObBranch.notifyBranch()
            startActivity(FrameworkActivity.createIntent(this))
        } else {
            startActivity(PerfectTargetSkuPayActivity.createOnBoardingIntent(this, vipSourceType))
        }
        // Finishing here, together with the ignored back press, keeps the user from coming back to
        // this screen.
        finish()
    }

    private fun playResultVideo() {
        // Looks in the app's "video" directory for the file name chosen in initView; if that file
        // is missing, the video view is left unconfigured.
        val videoFile = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        val file = File(videoFile, videoFileName)
        if (file.exists()) {
            binding.videoView.setLoop(false)
            binding.videoView.setRatio(2)
            // The video plays once and without sound.
            binding.videoView.setVolume(0f, 0f)
            binding.videoView.setMediaPath(file.absolutePath)
        }
    }

    /**
     * Back is swallowed on purpose, so only the next-step button leaves the screen.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first means a copy that finishes late cannot call playResultVideo on the video
        // view released on the next line.
        copyDisposable?.dispose()
        binding.videoView.release()
    }

    private fun isNewUserFlow(): Boolean {
        // Both conditions must hold. A new user who is not VIP, or a VIP who is not new, is sent
        // to the pay screen instead.
        return ObBranch.obEntity.isNewUser && UserManager.isVip()
    }

}
