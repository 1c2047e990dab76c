/*
 * Keeps a startup-popup campaign for each channel and user in KVDataStore, and decides on each
 * call which payment dialog or bottom recommendation to show. saveModel stores a new server config
 * and resets progress when the campaign id or update time changes. getPopShowModel then walks
 * ruleList one step at a time, using index, showTime (when the current step started), each step's
 * countDown in minutes and its displayDays. checkShow returns a step's page only when that step
 * differs from the one last recorded. When the last step ends, a round finishes: popupTimes drops
 * by one, index returns to 0 and the stored launch count is reset. The bottom-list helpers keep a
 * separate list and polling counter, and replay the list while the counter stays under its limit.
 */
package com.rendalor.h2.model

import com.rendalor.cn.model.bean.IndexPageProTips
import com.rendalor.cn.model.bean.Link
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.util.PrefsStore
import app.util.UserManager
import app.util3.CommonUtil
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.StartUpPopBean.StepBean
import com.google.gson.reflect.TypeToken
import com.evvavo.http.utils.GsonUtil

/**
 * Stored whole as a JSON value under the key class name + channelId + uid. The mutable fields
 * index, showTime and popupTimes hold the local progress, so changing them has no effect until the
 * model is written back with putValue.
 */
data class StartUpPopBean(
    val id: String = "",//活动id
    @SerializedName("user_group_id") val userGroupId: Int = 0,// 用户组id
    // 底部推荐配置
    @SerializedName("bottom_user_group_id")
    val bottomUserGroupId: Int = 0, // 等于0，没底部流程推荐，启动弹窗之前会获取底部推荐的产品，其他直接用底部接口返回产品
    @SerializedName("index_page_bottom_list_id")
    val bottomUserStageId: Int = 0, // 底部类型ID，启动弹窗之前会获取底部推荐的产品时使用
    //  每隔多少次弹启动弹窗
    @SerializedName("popup_which_time")
    val popupWhichTime: Int = 1,
    // 第几个入口弹启动弹窗
    @SerializedName("popup_times")
    var popupTimes: Int = 1,
    @SerializedName("update_time")
    val updateTime: Long = 0,
    // 进入规则
    @SerializedName("rule_list")
    val ruleList: ArrayList<StepBean> = ArrayList(),
    // 弹第几步弹窗
    var index: Int = 0,
    // 弹窗时间
    var showTime: Long = 0,
    // 挽回产品列表
    @SerializedName("retrieve_product_list")
    var retrieveProductList: List<ProductInfoBean> = ArrayList(),
    @SerializedName("index_page_bottom_list")
    var indexPageBottomList: ArrayList<IndexPageProTips> = ArrayList(),
    // 轮询次数
    @SerializedName("polling_times")
    var polling_times: Int = 0,
) : Serializable {
    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor, and Gson keeps
     * these defaults for keys absent from the JSON.
     */
    class StepBean(
        val step: String = "", // 第几步
        val link: Link = Link(), // 弹窗的link
        // 底部推荐
        @SerializedName("is_bottom_display") val isBottomDisplay: Boolean = false, // 是否有底部推荐
        @SerializedName("bottom_img") val bottomImg: String = "", // 不区分机型
        @SerializedName("bottom_img_phone") val bottomImgPhone: String = "", // 手机
        @SerializedName("bottom_img_pad") val bottomImgPad: String = "",  // pad
        @SerializedName("count_down") var countDown: Long = 0, // 倒计时
        @SerializedName("display_days") val displayDays: Int = 1, // 弹窗可弹天数
        @SerializedName("sku_payment_page") val skuPaymentPage: NewUserPayOnBoardingBean? = null
    ) : Serializable

}

/**
 * 同一个个停留规则内
 */
private fun checkShow(
    stepBean: StartUpPopBean.StepBean,
    uid: String,
    channelId: String
): NewUserPayOnBoardingBean? {
    // The marker key holds only the last step string shown for this channel and user, so an equal
    // step returns null until saveModel or the end of a round removes the key.
    if (KVDataStore
            .getStore().getValue(
                StartUpPopBean.StepBean::class.java.name + channelId + uid,
                String::class.java
            ) == stepBean.step
    ) {
        //该step 已经显示弹窗了 就不弹了
        return null
    }
    //弹窗后保存对应step
    KVDataStore
        .getStore().putValue(
            StartUpPopBean.StepBean::class.java.name + channelId + uid,
            stepBean.step
        )
    // The marker is written before the page is returned, so a second call for the same step gets
    // null even if the caller never shows the dialog.
    return stepBean.skuPaymentPage
}

/**
 * 当前规则是否仍在倒计时内
 */
fun checkTiming(): Boolean {
    // Reports whether the current step's countdown is still running. It reads the saved model and
    // writes nothing back.
    val model = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid(),
            StartUpPopBean::class.java
        )
    // A missing model counts as size 0 and index 0, so it returns false here, before any list
    // access.
    if ((model?.ruleList?.size ?: 0) <= (model?.index ?: 0)) {
        return false
    }
    val popModel = if (model != null) model.ruleList?.get(model.index) else null
    if (model != null && popModel != null) {
        // showTime 0 means the current step has not started, so no countdown is running.
        if (model.showTime == 0L) {
            return false
        }
        // A zero or negative elapsed time means the clock is at or before showTime, and that is
        // treated as not timing.
        val time: Long = System.currentTimeMillis() - model.showTime
        if (time <= 0L) {
            return false
        }
        // countDown is in minutes. For example, 30 gives 1,800,000 ms, so 10 minutes after
        // showTime the result is true and 31 minutes after it is false.
        return time < popModel.countDown * 60 * 1000
    }
    return false
}

/**
 * Returns the saved model and its current step for the bottom banner, with that step's countDown
 * changed from minutes to the milliseconds left. The change is made only to the objects loaded
 * here; this function does not save them.
 */
fun getBottomDisplayModel(): Pair<StartUpPopBean, StepBean>? {

    // Only a logged-in user has a per-uid model worth reading.
    if (!UserManager.isLoggedIn()) {
        return null
    }
    val uid = UserManager.getUid()
    val channelId = CommonUtil.getChannelId()
    val model = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + channelId + uid,
            StartUpPopBean::class.java
        )
    if (model == null) {
        return null
    }
    // An index equal to or past the list size means this round has no step left, and it also keeps
    // the list access below in range.
    if (model.ruleList.size <= model.index) {
        return null
    }
    val popModel = model.ruleList[model.index]
    // A round budget below 1 means the campaign has used up all its rounds.
    if (model.popupTimes < 1) {
        return null
    }

    // The banner shows only after getPopShowModel has started the step by setting showTime.
    if (model.showTime == 0L) {
        return null
    }
    if (!popModel.isBottomDisplay) {
        return null
    }
    // 已经显示时间小于等于0 直接将当前倒计时置0
    val time: Long = System.currentTimeMillis() - model.showTime
    // If the clock is at or before showTime, the banner is still returned, with zero time left.
    if (time <= 0L) {
        popModel.countDown = 0L
        return Pair(model, popModel)
    }
    // Example: countDown 5 minutes with 2 minutes elapsed gives 300,000 − 120,000 = 180,000 ms
    // left. A negative result is clamped to 0.
    var countDown = 60 * 1000 * popModel.countDown - time
    if (countDown <= 0L) {
        countDown = 0L
    }
    // After this line countDown holds milliseconds, not minutes, so passing this object to
    // checkTiming-style math would give wrong results.
    popModel.countDown = countDown
    return Pair(model, popModel)
}

/**
 * Called when the bottom banner is closed. It moves progress to the next step or ends the round,
 * and saves the model.
 */
fun closeBottomDisPlay() {
    val uid = UserManager.getUid()
    val model = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + CommonUtil.getChannelId() + uid,
            StartUpPopBean::class.java
        )
    if (model == null) {
        return
    }
    // An empty rule list has no step to advance from.
    if (model.ruleList.size == 0) {
        return
    }
    if (model.index >= model.ruleList.size) {
        ///不再弹第一梯队
        return
    }
    // 若不是最后一个弹窗 切换到下一个
    if (model.index + 1 < model.ruleList.size) {
        // The next step gets showTime 0, so it starts its own timing the next time getPopShowModel
        // runs.
        model.index = model.index + 1
        model.showTime = 0L
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + CommonUtil.getChannelId() + uid,
                model
            )
        return
    }

    //是最后一个 将当前弹窗次数减一 index从0开始
    model.popupTimes = model.popupTimes - 1
    // The round restarts at the first step, with its start time cleared.
    model.index = 0
    model.showTime = 0L
    // Removing the marker lets checkShow return steps that were shown in the finished round.
    KVDataStore.getStore().remove(
        StartUpPopBean.StepBean::class.java.name + CommonUtil.getChannelId() + uid
    )
    // The launch count is set to 0 here. getPopShowModel sets it to 1 when it ends a round, so the
    // next round waits for popupWhichTime launches from a different base.
    KVDataStore.getStore().putValue(
        PrefsStore.startUpPopCountKey + CommonUtil.getChannelId() + uid,
        0
    )
    KVDataStore
        .getStore().putValue(
            StartUpPopBean::class.java.name + CommonUtil.getChannelId() + uid,
            model
        )
}

/**
 * Returns the current step with its skuPaymentPage.countDown changed from minutes to the
 * milliseconds left. Only the loaded copy changes; nothing is saved.
 */
fun getPopCountTime(): StepBean? {
    val uid = UserManager.getUid()
    val model = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + CommonUtil.getChannelId() + uid,
            StartUpPopBean::class.java
        )
    if (model == null) {
        return null
    }
    if (model.ruleList.size <= model.index) {
        return null
    }
    val popModel = model.ruleList[model.index]
    // If showTime is still 0, the elapsed time equals the current epoch time. The countdown below
    // then comes out negative and is clamped to 0.
    val time: Long = System.currentTimeMillis() - model.showTime
    if (time <= 0L) {
        popModel.skuPaymentPage?.countDown = 0L
        return popModel
    }
    // A missing skuPaymentPage counts as 0 minutes. Example: 10 minutes with 4 elapsed gives
    // 600,000 − 240,000 = 360,000 ms.
    val leftCountDown = (popModel.skuPaymentPage?.countDown ?: 0L) * 60 * 1000 - time
    popModel.skuPaymentPage?.countDown = if (leftCountDown > 0L) {
        leftCountDown
    } else {
        0L
    }
    return popModel
}

/**
 * The main decision function. It returns the payment page to show at startup, or null. Along the
 * way it may start the current step, move to the next one, or end a round, and it saves every
 * change to progress before it returns.
 */
fun getPopShowModel(): NewUserPayOnBoardingBean? {

    if (!UserManager.isLoggedIn()) {
        return null
    }
    val uid = UserManager.getUid()
    val channelId = CommonUtil.getChannelId()
    //model 为空 代表没有规则
    val model = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + channelId + uid,
            StartUpPopBean::class.java
        )
    if (model == null) {
        return null
    }
    if (model.ruleList.size == 0) {
        return null
    }
    //。 index == ruleList.size 代表第一梯队范围内已经没有弹窗了
    if (model.index >= model.ruleList.size) {
        ///不再弹第一梯队
        return null
    }

    // 本地保存的弹窗次数小于 popupWhichTime 不弹窗；当前梯队弹窗次数若小于1 不再弹
    val popCount = KVDataStore.getStore().getValue(
        PrefsStore.startUpPopCountKey + channelId + uid,
        Int::class.java
    ) ?: 0
    // Example: with popupWhichTime 3 and a stored count of 2, nothing shows. A missing count is
    // read as 0.
    if (model.popupWhichTime > popCount) {
        return null
    }
    if (model.popupTimes < 1) {
        return null
    }
    val popModel = model.ruleList[model.index]
    // Copies the campaign-level product list onto the step's page, so the returned page carries
    // it.
    popModel.skuPaymentPage?.retrieveProductList = model.retrieveProductList
    // 未保存展示时间 保存当前时间 直接展示弹窗
    if (model.showTime == 0L) {
        // First call for this step: showTime is saved before the page is returned, and that starts
        // both the countdown and the day count.
        model.showTime = System.currentTimeMillis()
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + channelId + uid,
                model
            )
        // checkShow still returns null if this step is already recorded as shown.
        return checkShow(popModel, uid, channelId)
    }
    // 已经显示时间小于等于0 不再弹窗
    val time: Long = System.currentTimeMillis() - model.showTime
    // If the clock is at or before showTime, nothing shows and no state changes.
    if (time <= 0L) {
        return null
    }
    // 倒计时未结束 直接弹窗
    val leftCountDown = 60L * 1000 * popModel.countDown - time
    // While the countdown in minutes is still running, the step stays current. checkShow returns
    // its page only if it was not recorded as shown yet.
    if (leftCountDown > 0L) {
        return checkShow(popModel, uid, channelId)
    }
    //倒计时已结束 按天数判断是否仍需展示
    val saveDayTime: Long = CommonUtil.truncateToDay(model.showTime)
    // Both times are cut to the start of their day, so the count is in whole calendar days.
    val nowDayTime: Long = CommonUtil.truncateToDay(System.currentTimeMillis())
    // Rounding turns the gap into whole days. Example: showTime at 23:00 yesterday and now at
    // 08:00 today give days = 1, so a step with displayDays 2 is still returned.
    val days = Math.round((nowDayTime - saveDayTime) / (24.0 * 60 * 60 * 1000)).toInt()
    // The step stays current until displayDays is greater than days no longer holds.
    if (popModel.displayDays > days) {
        return checkShow(popModel, uid, channelId)
    }
    // 若不是最后一个弹窗 直接切换成下个弹窗
    if (model.index + 1 < model.ruleList.size) {
        // The next step gets the current time as its start, so its countdown begins right away.
        model.index = model.index + 1
        // Setting showTime here, rather than leaving it at 0, means the next call follows the
        // countdown path instead of restarting the step.
        model.showTime = System.currentTimeMillis()
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + channelId + uid,
                model
            )
        val popModelNext = model.ruleList[model.index]
        return checkShow(popModelNext, uid, channelId)
    }

    //是最后一个 将当前弹窗次数减一 index从0开始
    model.popupTimes = model.popupTimes - 1
    // End of the round: one round is used up, and progress goes back to the first step.
    model.index = 0
    model.showTime = 0L
    // Clears the shown-step marker, so the first step can be returned again.
    KVDataStore.getStore().remove(
        StartUpPopBean.StepBean::class.java.name + channelId + uid
    )
    KVDataStore
        .getStore().putValue(
            StartUpPopBean::class.java.name + channelId + uid,
            model
        )
    // Sets the launch count to 1. The next round starts at once only if popupWhichTime is 1 or
    // less; otherwise it waits for the count to reach that threshold.
    KVDataStore.getStore().putValue(
        PrefsStore.startUpPopCountKey + channelId + uid,
        1
    )
    // No rounds left, so the saved reset stays in place and nothing shows.
    if (model.popupTimes < 1) {
        return null
    }
    // The next round has to wait for more launches, so showTime stays 0 until a later call starts
    // it.
    if (model.popupWhichTime > 1) {
        return null
    }
    // 重新从第一个弹窗开始展示
    model.showTime = System.currentTimeMillis()
    // Saves the restarted first step with its new start time before returning its page.
    KVDataStore
        .getStore().putValue(
            StartUpPopBean::class.java.name + channelId + uid,
            model
        )
    val popModelNext = model.ruleList[model.index]
    return checkShow(popModelNext, uid, channelId)
}

/**
 * Saves a freshly fetched config. The bottom-list values are always written. The popup model is
 * replaced, and its progress reset, only when no model is saved yet, or when the id or updateTime
 * differs from the saved one.
 */
fun saveModel(startUpPopBean: StartUpPopBean) {

    // The bottom list is stored as a JSON string per uid. getIndexPageBottomList reads it back
    // with a TypeToken.
    KVDataStore.getStore().putValue(
        "index_page_bottom_list" + UserManager.getUid(),
        GsonUtil.toJson(startUpPopBean.indexPageBottomList)
    )
    // The polling limit is stored under a key that includes the bottom stage id.
    // getIndexPageBottomPollingTimes rebuilds that key from the stored stage id.
    KVDataStore.getStore().putValue(
        "index_page_bottom_list_polling_times" + UserManager.getUid() + startUpPopBean.bottomUserStageId,
        startUpPopBean.polling_times
    )

    val oldGroup: Int? = KVDataStore.getStore().getValue(
        "index_page_bottom_list_group_id" + UserManager.getUid(), Int::class.java
    )
    val newGroup = startUpPopBean.bottomUserGroupId
    // A missing or changed bottom group id triggers clearAll on the store's shared prefs, before
    // the new group id and stage id are written.
    if (oldGroup == null || oldGroup != newGroup) {
        KVDataStore.getStore().getSharedPrefs().clearAll()
    }
    KVDataStore.getStore()
        .putValue("index_page_bottom_list_group_id" + UserManager.getUid(), startUpPopBean.bottomUserGroupId)
    KVDataStore.getStore()
        .putValue("index_page_bottom_list_stage_id" + UserManager.getUid(), startUpPopBean.bottomUserStageId)

    // When the id and updateTime match the saved model, none of the branches below run, so the
    // local index, showTime and popupTimes are kept.
    val oldModel = KVDataStore
        .getStore().getValue(
            StartUpPopBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid(),
            StartUpPopBean::class.java
        )
    //本地没有数据 先保存
    if (oldModel == null) {
        // The shown-step marker is removed, so the new campaign's steps can all be returned.
        KVDataStore.getStore().remove(
            StartUpPopBean.StepBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid()
        )
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid(),
                startUpPopBean
            )
        // The launch count starts at 1 for the new campaign.
        KVDataStore.getStore().putValue(
            PrefsStore.startUpPopCountKey + CommonUtil.getChannelId() + UserManager.getUid(),
            1
        )
        return
    }
    // 二。 id 不同。直接保存model 将localData 下step 清空
    if (oldModel.id != startUpPopBean.id) {
        // A different campaign id replaces all local progress with the fresh model, whose progress
        // fields come from the config.
        KVDataStore.getStore().remove(
            StartUpPopBean.StepBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid()
        )
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid(),
                startUpPopBean
            )

        // 重新拉取重置弹窗次数
        KVDataStore.getStore().putValue(
            PrefsStore.startUpPopCountKey + CommonUtil.getChannelId() + UserManager.getUid(),
            1
        )
        return
    }
    // 三.id 相同。 updateTime不同 更新 clear localDataStep数据
    if (oldModel.updateTime != startUpPopBean.updateTime) {
        // Same campaign but a new updateTime, which is handled the same way as a new campaign.
        KVDataStore.getStore().remove(
            StartUpPopBean.StepBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid()
        )
        KVDataStore
            .getStore().putValue(
                StartUpPopBean::class.java.name + CommonUtil.getChannelId() + UserManager.getUid(),
                startUpPopBean
            )
        // 重新拉取重置弹窗次数
        KVDataStore.getStore().putValue(
            PrefsStore.startUpPopCountKey + CommonUtil.getChannelId() + UserManager.getUid(),
            1
        )
    }
}


/**
 * Writes the polling counter directly to shared prefs under a key that includes the stored stage
 * id. A missing stage id is joined into the key as the text "null".
 */
private fun setPollingTime(pollingTime: Int) {
    val bottomStageId: Int? = KVDataStore.getStore().getValue(
        "index_page_bottom_list_stage_id" + UserManager.getUid(), Int::class.java
    )
    KVDataStore.getStore().getSharedPrefs()
        .putInt("home_bottom_polling_times" + UserManager.getUid() + bottomStageId, pollingTime)
}

/**
 * Reads the same key that setPollingTime writes, defaulting to 0.
 */
private fun getPollingTime(): Int {
    val bottomStageId: Int? = KVDataStore.getStore().getValue(
        "index_page_bottom_list_stage_id" + UserManager.getUid(), Int::class.java
    )
    return KVDataStore.getStore().getSharedPrefs()
        .getInt("home_bottom_polling_times" + UserManager.getUid() + bottomStageId, 0)
}

/**
 * The TypeToken keeps the element type, so the stored JSON is read back as a list of
 * IndexPageProTips. A missing value gives an empty list.
 */
private fun getIndexPageBottomList(): List<IndexPageProTips> {
    val storedList: List<IndexPageProTips>? = (KVDataStore.getStore().getValue(
        "index_page_bottom_list" + UserManager.getUid(),
        object : TypeToken<List<IndexPageProTips>>() {}.type
    ))
    return storedList ?: ArrayList<IndexPageProTips>()
}

/**
 * 获取 bottom 轮询次数
 */
private fun getIndexPageBottomPollingTimes(): Int {

    // Uses the stored stage id to find the polling limit that saveModel wrote for that stage.
    val bottomStageId: Int? = KVDataStore.getStore().getValue(
        "index_page_bottom_list_stage_id" + UserManager.getUid(), Int::class.java
    )
    val indexPageBottomPollingTimes: Int? =
        KVDataStore.getStore().getValue(
            "index_page_bottom_list_polling_times" + UserManager.getUid() + bottomStageId,
            Int::class.java
        )
    return indexPageBottomPollingTimes ?: 0
}

/**
 * Picks the bottom tip to show. It first scans the list once; if no tip is eligible, it may start
 * a new polling pass that resets the tips and scans again, until the polling counter reaches its
 * limit.
 */
fun getIndexPageBottomProTips(): IndexPageProTips? {
    val indexPageBottomList = getIndexPageBottomList()
    for (indexPageProTips in indexPageBottomList) {
        // A tip with id −1 stops the whole search and shows nothing, even if later tips would
        // qualify.
        if (indexPageProTips.id == -1) {
            //不再弹窗
            return null
        }
        val showTimes: Int = indexPageProTips.showTimes
        val showLastTime: Long = indexPageProTips.showLastTime
        val diff: Long = CommonUtil.daysBetween(System.currentTimeMillis(), showLastTime)
        // A tip qualifies while it has been shown on fewer days than displayDays. Once the count
        // reaches displayDays, it qualifies only on the same day it was last shown.
        if (indexPageProTips.displayDays > showTimes) {
            return indexPageProTips
        } else if (indexPageProTips.displayDays == showTimes && diff == 0L) {
            //展示天数已满但今天展示过，当天继续展示
            return indexPageProTips
        } else {
            //走下一个
            continue
        }
    }
    //第一梯队遍历完毕
    //获取保存的轮询次数
    val pollingTime: Int = getPollingTime()
    //新增轮询次数
    val newPollingTimes = pollingTime + 1
    // Example: with a limit of 3 and a saved counter of 1, the new value 2 is below 3, so a pass
    // runs. With a saved counter of 2, the new value 3 is not below 3, so the result is null.
    val bottomPollingTimes = getIndexPageBottomPollingTimes()
    // The counter is saved before the rescan, so each call that reaches this point uses up one
    // pass.
    if (newPollingTimes < bottomPollingTimes) {
        //保存轮询次数
        setPollingTime(newPollingTimes)
        for (indexPageProTips in indexPageBottomList) {
            if (indexPageProTips.id == -1) {
                //不再弹窗
                return null
            }
            //将显示次数和上次显示时间置为0
            indexPageProTips.showTimes = 0
            // These resets change only the list loaded in this call; this function does not write
            // them back to the store.
            indexPageProTips.setLastTime(0)
            indexPageProTips.setHideTimes(0)
        }
        // After the reset every showTimes is 0, so the first tip before any id −1 that has
        // displayDays above 0 is returned.
        for (indexPageProTips in indexPageBottomList) {
            if (indexPageProTips.id == -1) {
                //不再弹窗
                return null
            }
            val showTimes: Int = indexPageProTips.showTimes
            val showLastTime: Long = indexPageProTips.showLastTime
            val diff: Long = CommonUtil.daysBetween(System.currentTimeMillis(), showLastTime)
            if (indexPageProTips.displayDays > showTimes) {
                return indexPageProTips
            } else if (indexPageProTips.displayDays == showTimes && diff == 0L) {
                //展示天数已满但今天展示过，当天继续展示
                return indexPageProTips
            } else {
                //走下一个
                continue
            }
        }
        // Reached only if no tip has displayDays above 0, including when the list is empty.
        return null
    } else {
        return null
    }
}
