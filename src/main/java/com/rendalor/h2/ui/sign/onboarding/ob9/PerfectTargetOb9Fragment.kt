/*
 * Builds an onboarding flow inside a ViewPager and records the answers. The flow has an optional
 * splash page followed by one holder per question. Every question holder receives the same two
 * answer maps, so holders and fragment read and write shared answer sets. The fragment copies
 * single-choice answers into the upload map before each page change. Arguments must be set through
 * newInstance and read in lazyLoadFirst before createPages runs. At the end, the fragment either
 * submits gender and height through mUserPresenter or starts the schedule-creating activity with
 * all answers as JSON.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import app.analytics.OnboardEvent
import app.onboarding.BaseOnboardingPage
import app.onboarding.OnboardingListener
import app.onboarding.ob92.SplashWelcomeHolder
import app.util3.CommonUtil
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.lite.databinding.ViewOb9SplashPageBinding
import com.rendalor.cn.model.bean.ObQuestionBean
import com.rendalor.cn.model.bean.ObQuestionItemBean
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetObCreatingScheduleActivity
import com.rendalor.h2.ui.sign.onboarding.base.ObBasicFragment
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9CurrentWeightViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9TargetWeightViewHolder
import com.rendalor.h2.ui.sign.onboarding.ob9.viewholder.Ob9UserHeightViewHolder
import f3.Ob9QuestionViewHolder
import com.google.gson.Gson
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import onboarding.ObSchedulePresenter
import onboarding.ObScheduleView

class PerfectTargetOb9Fragment : ObBasicFragment(), OnboardingListener, ObScheduleView {
    companion object {
        
        /**
         * The bundle keys written here must match the ones lazyLoadFirst reads back; the question
         * list is stored under the ObQuestionBean class name, not under its own literal.
         */
        @JvmStatic
        fun newInstance(
            obVipSourceType: Int,
            showJump: Boolean,
            obQuestionList: ArrayList<ObQuestionItemBean>,
            gender: String,
            name: String,
            registerDays: Int
        ): PerfectTargetOb9Fragment {
            val fragment = PerfectTargetOb9Fragment()
            val bundle = Bundle()
            bundle.putInt("OB_VIP_SOURCE_TYPE", obVipSourceType)
            bundle.putBoolean("OB_SHOW_JUMP", showJump)
            bundle.putParcelableArrayList(ObQuestionBean::class.java.name, obQuestionList)
            bundle.putString("gender", gender)
            bundle.putString("username", name)
            bundle.putInt("EXTRA_REGISTER_DAYS", registerDays)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Holds the OB_VIP_SOURCE_TYPE argument; it is used for the source tracking value and is
     * passed to the schedule activity.
     */
    private var targetType = 0
    private var showJump = false
    /**
     * Holds the EXTRA_REGISTER_DAYS argument and is handed to every question holder as
     * selectedIndex.
     */
    private var scheduleCount = 0
    private lateinit var createIntelligencePresenter: ObSchedulePresenter
    /**
     * The pending delayed page change; it is disposed in onDestroyView so the delayed step cannot
     * reach the binding after the view is gone.
     */
    private var nextTask: Disposable? = null

    private val viewModel: ObViewModel by activityViewModels()
    private var questions: ArrayList<ObQuestionItemBean> = ArrayList<ObQuestionItemBean>()
    private var gender: String = ""
    private var username: String = ""

    // 存储即将上传的数据
    private val valuesByKey: MutableMap<String, MutableSet<ObQuestionOptionBean>> = HashMap()
    /**
     * Maps each question key to the options to submit; createPages seeds an empty list per key and
     * onBeforeNext replaces it, and gotoOnboarding, uploadIntelligence and buildParams read it.
     */
    private val uploadValueMap: MutableMap<String, MutableList<ObQuestionOptionBean>> = HashMap()

    /**
     * The presenter must exist before createPages builds the holders, and createPages depends on
     * the fields filled from the arguments just above.
     */
    override fun lazyLoadFirst() {
        super.lazyLoadFirst()
        arguments?.let {
            targetType = it.getInt("OB_VIP_SOURCE_TYPE", 0)
            showJump = it.getBoolean("OB_SHOW_JUMP", false)
            // A missing list becomes empty, which leaves at most the splash page.
            questions = it.getParcelableArrayList<ObQuestionItemBean>(ObQuestionBean::class.java.name) ?: ArrayList()
            gender = it.getString("gender") ?: ""
            username = it.getString("username") ?: ""
            scheduleCount = it.getInt("EXTRA_REGISTER_DAYS", 0)
        }
        createIntelligencePresenter = ObSchedulePresenter(this)
        createPages()
    }

    private fun createPages() {
        // Without an attached activity the method returns before clearing pages, so any existing
        // pages stay in place.
        val context = activity ?: return
        pages.clear()
        // The flag is read before it is written below, so a new user's first run still sees false
        // and gets the splash; later runs read true and skip it, while old users always get it.
        val hasShownSplash =
            KVDataStore.getInstance().get("OB_9_SPLASH_PAGE_NEW_USER", Boolean::class.java) ?: false
        
        val cameFromLogin = ObBranch.obEntity.isNewUser
        if (cameFromLogin) {
            KVDataStore.getInstance().put("OB_9_SPLASH_PAGE_NEW_USER", true)
        }
        val needShowSplash = ObBranch.obEntity.isOldUser || (cameFromLogin && !hasShownSplash)
        
        // 根据条件决定是否插入启动页
        if (needShowSplash) {
            val viewBinding = ViewOb9SplashPageBinding.inflate(LayoutInflater.from(context))
            val splashHolder = SplashWelcomeHolder(context, viewBinding, this)
            pages.add(splashHolder)
        }

        // 如果是老用户，过滤掉 Gender 问题
        if (ObBranch.obEntity.isOldUser) {
            // Only the first question keyed gender is removed, and the removal changes questions
            // itself, which clearAnswersAfterGender later scans.
            val iterator = questions.iterator()
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().key, "gender")) {
                    iterator.remove()
                    break
                }
            }
        }
        var isFirst = true
        // 创建所有问题页面
        for (question in questions) {   
            // Each key gets a fresh insertion-ordered set with no duplicates, shared with its
            // holder as currentValue; both maps are seeded even when createHolder returns null and
            // no page is added.
            val currentValue: MutableSet<ObQuestionOptionBean> = LinkedHashSet<ObQuestionOptionBean>()
            valuesByKey[question.key] = currentValue
            val optionList: MutableList<ObQuestionOptionBean> = ArrayList<ObQuestionOptionBean>()
            uploadValueMap[question.key] = optionList
            val pageHolder = Ob9QuestionViewHolder.createHolder(context, question, this, currentValue, viewModel)
            if (pageHolder != null) {
                pageHolder.valuesByKey = valuesByKey
                pageHolder.optionsByPart = uploadValueMap
                pageHolder.selectedGender = gender
                pageHolder.extraInfo = username
                pageHolder.selectedIndex = scheduleCount
                pageHolder.selectionChanged = showJump

                // Only the first holder that is not type zero gets the previous-step button and
                // jump visibility, because type-zero holders leave isFirst true; for [typeZero,
                // typeOne, typeOne] only the second page gets needPreBtn.
                val needPreBtn = isFirst && !pageHolder.isTypeZero()
                if (needPreBtn) {
                    pageHolder.setJumpVisible(showJump)
                }
                pageHolder.setPreStepVisible(needPreBtn)
                pages.add(pageHolder)
                if (!pageHolder.isTypeZero()) {
                    isFirst = false
                }
            }
        }
        // 刷新 ViewPager
        val adapter = binding.viewPager.adapter
        adapter?.notifyDataSetChanged()
        // Setting the offscreen limit to the page count keeps every page attached, so holder state
        // survives paging.
        binding.viewPager.setOffscreenPageLimit(pages.size)
        if (pages.isNotEmpty() ) {
            // The first page is refreshed and set up here directly.
            pages[0].refresh()
            pages[0].setupViews()
        }
    }

    override fun onOptionSelected(option: ObQuestionOptionBean) {
        // On a type-one page a tap replaces the whole selection with that option and advances at
        // once.
        if (currentPosition >= 0 && currentPosition < pages.size) {
            val current = pages[currentPosition]
            if (current is Ob9QuestionViewHolder<*>) {
                if (current.isTypeOne()) {
                    current.selectedValues.clear()
                    current.selectedValues.add(option)
                    onNextClicked()
                }
            }
        }
    }

    /**
     * Returns true when the position is out of range or the page is not a question holder;
     * otherwise it returns whether the page is type zero.
     */
    override fun canUseFeature(): Boolean {
        if (currentPosition in 0 until pages.size) {
            val current = pages[currentPosition]
            if (current is Ob9QuestionViewHolder<*>) {
                return current.isTypeZero()
            }
        }
        return true
    }

    override fun hasPreviousPage(): Boolean {
        // Going back requires a position past 0, a current question page that is not type zero,
        // and an earlier type-one or type-two page.
        return currentPosition > 0 && !canUseFeature() && hasPageInDirection(true)
    }

    /**
     * Looks for any type-one or type-two question holder on the requested side; with pages
     * [splash, typeOne, typeOne] and currentPosition 2, the previous side finds index 1 while the
     * next side finds nothing.
     */
    private fun hasPageInDirection(isPrevious: Boolean): Boolean {
        var index = 0
        for (page in pages) {
            var isValid = page is Ob9QuestionViewHolder<*> && (page.isTypeOne() || page.isTypeTwo())
            if (isValid) {
                val inRange = if (isPrevious) {
                    index < currentPosition // 前一个页面
                } else {
                    index > currentPosition // 后一个页面
                }
                if (inRange) {
                    return true
                }
            }
            index++
        }
        return false
    }

    override fun onNextClicked() {
        // The page is indexed without a bounds check, so currentPosition must already be valid.
        val holder = pages[currentPosition]
        if (holder is Ob9QuestionViewHolder<*>) {
            if (!holder.isTypeZero()) {
                // Tracking runs on every call, including taps that the debounce below then
                // ignores.
                trackAnswer(holder.questionItem, holder.selectedValues)
            }
        }
        // This runs before onBeforeNext overwrites uploadValueMap["gender"], so the old answer is
        // still there to compare against.
        checkGenderChanged()
        val currentTime = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted one do nothing further.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime
            // 延迟跳转到下一页，记录数据
            nextTask = RxScheduler.main().scheduleDirect({
                onBeforeNext()
                // 跳转到下一个题目页面
                if (hasNextPage() && hasPageInDirection(false)) {
                    binding.viewPager.setCurrentItem(++currentPosition)
                } else {
                    if (holder is Ob9QuestionViewHolder<*> && holder.isTypeZero()) {
                        gotoOnboarding()
                    } else {
                        onFinished()
                    }
                }
            }, 800, TimeUnit.MILLISECONDS)
        }
    }

    override fun onDestroyView() {
        nextTask?.dispose()
        super.onDestroyView()
    }

    fun trackAnswer(question: ObQuestionItemBean, questionValueSet: Set<ObQuestionOptionBean>) {
        val selectedValues = StringBuilder()
        // Types 5, 9, 10 and 11 report only the first option, using its title for type 11 and its
        // value for the others; the three listed keys report a fixed label; all other keys join
        // titles with commas, so titles A and B give "A,B" and an empty set gives an empty string.
        if (question.questionType == 5
            || question.questionType == 9
            || question.questionType == 10
            || question.questionType == 11) {
            questionValueSet.firstOrNull()?.let {
                selectedValues.append(if (question.questionType == 11) it.title else it.value)
            }
        } else if (TextUtils.equals(question.key, "changeCheeks")
            || TextUtils.equals(question.key, "achieveGoal")
            || TextUtils.equals(question.key, "capacity")) {
            selectedValues.append("下一步")
        } else {
            questionValueSet.forEach { it ->
                if (selectedValues.isNotEmpty()) {
                    selectedValues.append(",")
                }
                selectedValues.append(it.title)
            }
        }
    
        // The built answer string is sent as the source URL field of the click event.
        OnboardEvent.create(getGenderTrackingValue(), question.key, getSourceTrackingValue())
            .withSourceUrl(selectedValues.toString())
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendClick()
    }

    /**
     * Only type-one pages are copied, into a new list; an empty selection leaves the earlier list
     * for that key untouched.
     */
    override fun onBeforeNext() {
        if (currentPosition >= 0 && currentPosition < pages.size) {
            val current = pages[currentPosition]
            if (current is Ob9QuestionViewHolder<*>) {
                if (current.isTypeOne()) {
                    val optionBeans = mutableListOf<ObQuestionOptionBean>()
                    for (questionOptionBean in current.selectedValues) {
                        optionBeans.add(questionOptionBean)
                    }
                    if (optionBeans.isNotEmpty()) {
                        uploadValueMap.put(current.questionItem.key, optionBeans)
                    }
                }
            }
        }

    }

    /**
     * Walks backward to the nearest question page that is not type zero, skipping the splash, and
     * jumps to it without animation.
     */
    override fun onSkip() {
        if (hasPreviousPage()) {
            var index = currentPosition - 1
            while (index in 0 until pages.size) {
                val holder = pages[index]
                if (holder is Ob9QuestionViewHolder<*>) {
                    if (!holder.isTypeZero()) {
                        currentPosition = index
                        binding.viewPager.setCurrentItem(index, false)
                        break
                    }
                }
                index--
            }
        }
    }

    override fun onFinished() {
        mUserPresenter.modifyUserParams(buildParams())
    }

    /**
     * Only the first gender option and the first height option are sent, as their values; a
     * missing key or an empty list leaves that field out.
     */
    override fun buildParams(): HttpParams {
        val params = HttpParams()
        // 从uploadValueMap获取数据
        val genderList = uploadValueMap["gender"]
        if (genderList != null) {
            val gender = genderList.iterator()
            if (gender.hasNext()) {
                val genderValue = gender.next()
                params.put("gender", genderValue.value)
            }
        }
        val heightList = uploadValueMap["height"]
        if (heightList != null) {
            val height = heightList.iterator()
            if (height.hasNext()) {
                val heightValue = height.next()
                params.put("height", heightValue.value)
            }
        }
        return params
    }

    override fun onQuestionFinished() {
        if (currentPosition >= 0 && currentPosition  < pages.size) {
            val current = pages[currentPosition]
            if (current is Ob9QuestionViewHolder<*>) {
                if (current.isTypeOne()) {
                    // Only a type-one page is reloaded; other pages ignore this callback.
                    current.reload()
                }
            }
        }
    }

    override fun onScheduleCreated() {
        // Advances when a next page exists; otherwise opens the schedule activity.
        if (hasNextPage()) {
            binding.viewPager.setCurrentItem(++currentPosition)
        } else {
            gotoOnboarding()
        }
    }

    override fun onUserInfoUpdated() {
        // Submits the whole upload map and then requests the listed common ABT keys.
        uploadIntelligence()
        YogaHttpCommonRequest.fetchCommonAbt(
            "practice_tab_version",
            "re_into_app",
            "program_finish"
        )
    }

    /**
     * Clears later answers only when a gender answer is already stored and differs; a stored value
     * of 1 and a new value of 2 triggers the clear, and an empty stored list does not.
     */
    private fun checkGenderChanged() {
        if (currentPosition >= 0 && currentPosition < pages.size) {
            val holder = pages[currentPosition]
            if (holder is Ob9QuestionViewHolder<*>) {
                if (holder.isTypeOne() && holder.questionItem.key == "gender") {
                    val iterator = holder.selectedValues.iterator()
                    if (iterator.hasNext()) {
                        val newValue = iterator.next().value
                        val entry = uploadValueMap.entries
                            .find { it.key == "gender" } ?: return
                        val oldValue = entry.value
                        if (oldValue.isNotEmpty() && newValue != oldValue[0].value) {
                            clearAnswersAfterGender()
                        }
                    }
                }
            }
        }
    }

    // 性别变更后，清除所有后续选项并重置身高体重页面
    private fun clearAnswersAfterGender() {
        // Every question after gender in list order has its set and list emptied in place, so
        // holders sharing them see the change; the scroll listeners are then removed from the
        // height and weight holders.
        var clear = false
        for (optionItem in questions) {
            if (TextUtils.equals(optionItem.key, "gender")) {
                clear = true
            } else if (clear) {
                val cache = valuesByKey[optionItem.key]
                cache?.clear()
                val part = uploadValueMap[optionItem.key]
                part?.clear()
            }
        }
        for (page in pages) {
            if (page is Ob9UserHeightViewHolder) {
                page.removeScrollListener()
            }
            if (page is Ob9CurrentWeightViewHolder) {
                page.clearScrollListener()
            }
            if (page is Ob9TargetWeightViewHolder) {
                page.removeScrollListener()
            }
        }
    }

    override fun onPageCreated(pageHolder: BaseOnboardingPage) {
        // The page view uses a fixed label for the splash, the question key for a question page,
        // and an empty string otherwise.
        val firstStep =
            if (pageHolder is SplashWelcomeHolder) {
                "欢迎页"
            } else if (pageHolder is Ob9QuestionViewHolder<*>) {
                pageHolder.questionItem.key
            } else ""
        OnboardEvent.create(getGenderTrackingValue(),
            firstStep,
            getSourceTrackingValue())
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendPageView()
    }

    
    override fun onQuestionShown(question: ObQuestionItemBean) {
        OnboardEvent.create(getGenderTrackingValue(), question.key, getSourceTrackingValue())
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .sendPageView()
    }

    /**
     * Sends a click with a fixed skip label instead of the selected options.
     */
    override fun onQuestionCompleted(question: ObQuestionItemBean) {
        OnboardEvent.create(getGenderTrackingValue(), question.key, getSourceTrackingValue())
            .withObVersion("ob9")
            .withObId(ObBranch.obEntity.processId)
            .withSourceUrl("跳过")
            .sendClick()
    }

    /**
     * Prefers the first option of the first type-one gender holder, parsed as an Int; a parse
     * exception falls back to the gender argument, where an empty argument becomes -1.
     */
    private fun getGenderTrackingValue(): String {
        try {
            val genderHolder = pages.firstOrNull {
                it is Ob9QuestionViewHolder<*> &&
                        it.isTypeOne() &&
                        TextUtils.equals("gender", it.questionItem.key)
            } as? Ob9QuestionViewHolder<*>
            val selected = genderHolder?.selectedValues?.firstOrNull()
            if (selected != null) {
                return OnboardEvent.genderName(selected.value.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return OnboardEvent.genderName(
            if (TextUtils.isEmpty(gender)) -1 else CommonUtil.parseIntSafe(
                gender)
        )
    }

    private fun getSourceTrackingValue(): String = OnboardEvent.sourceName(targetType)

    private fun uploadIntelligence() {
        createIntelligencePresenter.submitQuestionnaire(uploadValueMap)
    }

    private fun gotoOnboarding() {
        val  activity= activity ?: return

        // All answers are serialized to JSON and passed with onboarding version 9; this activity
        // then finishes, so Back does not return to this flow.
        val uploadJson = Gson().toJson(uploadValueMap)
        activity.startActivity(
            PerfectTargetObCreatingScheduleActivity.intentFactory.createIntent(
                activity, targetType, showJump, uploadJson, 9, gender))
        activity.finish()
    }
}
