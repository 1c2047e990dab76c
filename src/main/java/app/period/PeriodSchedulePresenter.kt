/*
 * Sends period-schedule requests to the server and relays each outcome to the attached
 * PeriodScheduleView. Each instance method returns early when no view is attached, builds
 * HttpParams, calls its endpoint on ApiConfig's base URL and binds the observable to the view's
 * lifecycle transformer. On success, most methods clear the loading state and call the matching
 * view callback; on failure, they clear it and toast the exception message. loadHistory also
 * converts record dates to epoch millis with the shared formatter and caches the records per user
 * in KVDataStore. The companion's loadSettingDayHistory needs no view and persists the fetched
 * settings through PeriodSettingBean.
 */
package app.period

import app.base.BasePresenter
import app.callback.HttpObserver
import config.ApiConfig
import app.util.UserManager
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.PeriodHistoryBean
import com.rendalor.h2.model.PeriodSettingBean
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import com.evvavo.http.utils.GsonUtil
import ui.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

class PeriodSchedulePresenter(view: PeriodScheduleView) : BasePresenter<PeriodScheduleView>(view) {

    /**
     * loadHistory uses this one instance for parsing and saveSchedule uses it for formatting, so
     * both sides share the separator-free year-month-day form. Parsing and formatting use the
     * device's default time zone, so a day string maps to local midnight in millis.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    /** 加载历史记录 */
    fun loadHistory() {
        if (view == null) return
        // A logged-out user triggers no request, and the view gets no callback.
        if (!UserManager.isLoggedIn()) return
        YogaHttp.get("period/schedule/history")
            .baseUrl(ApiConfig.getBaseUrl())
            .generateObservable(PeriodHistoryBean::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<PeriodHistoryBean>() {
                override fun onNext(t: PeriodHistoryBean) {
                    view?.showLoading(false)
                    // 一条日期解析失败时，后续记录不再解析
                    try {
                        for (bean in t.userRecords) {
                            // A day string becomes epoch millis at local midnight of that day; a
                            // null parse result is stored as 0L.
                            bean.startDateLong = dateFormat.parse(bean.startDate)?.time ?: 0L
                            bean.endDateLong = dateFormat.parse(bean.endDate)?.time ?: 0L
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The key ends with the user id, so each account keeps its own list. The write
                    // happens after the conversion above, even when that conversion stopped early.
                    KVDataStore.getInstance().put(
                        "PERIOD_RECORD_LIST" + UserManager.getUid(),
                        GsonUtil.toJson(t.userRecords)
                    )
                    view?.onHistoryLoaded(t)
                }

                override fun onError(e: YogaApiException?) {
                    // The base observer's handling runs first, and only then is the loading state
                    // cleared and the message toasted; the other requests below repeat this order.
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }
            })
    }

    /** 切换经期类型 */
    fun changeType(type: Int) {
        // Capturing the view first lets the method return before any request or loading state when
        // no view is attached.
        val v = view ?: return
        v.showLoading(true)
        val params = HttpParams()
        params.put("change_type", type)
        YogaHttp.post("period/schedule/change")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    view?.onTypeChanged()
                }
            })
    }

    /** 开启/关闭 */
    fun changeOnOff(isValid: Boolean) {
        val v = view ?: return
        v.showLoading(true)
        val params = HttpParams()
        // The flag is sent to the server as 1 or 0, not as a boolean.
        params.put("is_valid", if (isValid) 1 else 0)
        YogaHttp.post("period/schedule/onoff")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    // The response body is ignored, so the view receives the value that was
                    // requested.
                    view?.onOnOffChanged(isValid)
                }
            })
    }

    /** 按日期提交经期变更 */
    fun changeSession(dateStamp: Long) {
        val v = view ?: return
        v.showLoading(true)
        val params = HttpParams()
        // The timestamp goes out as raw millis, whereas saveSchedule sends formatted day strings.
        params.put("date_stamp", dateStamp)
        YogaHttp.post("period/session/change")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    view?.onSessionChanged()
                }
            })
    }

    /** 编辑保存经期记录 */
    fun saveSchedule(startDate: Long, endDate: Long, status: Int) {
        // This request never shows or clears a loading indicator, whether it succeeds or fails.
        if (view == null) return
        val params = HttpParams()
        // Format treats a Long argument as epoch millis, so any instant within a local day yields
        // that day's string.
        params.put("start_date", dateFormat.format(startDate))
        params.put("end_date", dateFormat.format(endDate))
        // Any status other than 2 is sent as 1, for example 0 or 3 both go out as 1;
        // onScheduleSaved still receives the caller's original value.
        params.put("status", if (status == 2) 2 else 1)
        YogaHttp.post("period/schedule/setting")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.onScheduleSaved(startDate, endDate, status)
                }
            })
    }

    /** 改变日历显示内容 */
    fun changeDisplay(display: Int, dateStamp: Long) {
        val v = view ?: return
        v.showLoading(true)
        val params = HttpParams()
        params.put("is_display", display)
        // The display choice is sent together with the day it applies to, both passed through
        // unchanged.
        params.put("date_stamp", dateStamp)
        YogaHttp.post("period/schedule/switch")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    e?.let { ToastUtils.showToast(it.message) }
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    view?.onDisplaySwitched()
                }
            })
    }

    /** 设置周期和经时天数 */
    fun saveSettingDay(isValid: Boolean = true, cycle: String = "", duration: String = "") {
        val v = view ?: return
        v.showLoading(true)
        val params = HttpParams()
        // Omitted arguments are sent as empty strings. isValid is never sent; it only travels back
        // to the view through onSettingDaySaved.
        params.put("cycle_period", cycle)
        params.put("keep_days", duration)
        YogaHttp.post("period/schedule/settingDay")
            .baseUrl(ApiConfig.getBaseUrl())
            .params(params)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applyGlobalSchedulers(view!!.lifecycleTransformer<Any>()))
            .subscribe(object : HttpObserver<String>() {
                override fun onError(e: YogaApiException?) {
                    super.onError(e)
                    view?.showLoading(false)
                    ToastUtils.showToast(e?.message)
                }

                override fun onNext(t: String) {
                    view?.showLoading(false)
                    view?.onSettingDaySaved(isValid, cycle, duration)
                }
            })
    }

    companion object {

        /** 拉取周期设置并保存到本地 */
        @JvmStatic
        fun loadSettingDayHistory() {
            if (!UserManager.isLoggedIn()) return
            // No view is involved, so it uses the plain schedulers without a lifecycle transformer
            // and is not bound to any screen.
            YogaHttp.get("period/schedule/settingDayHistory")
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(PeriodSettingBean::class.java)
                .compose(RxScheduler.applySchedulers())
                .subscribe(SettingDayHistoryCallback())
        }

        /**
         * Only success is overridden; failures take HttpObserver's default onError.
         */
        private class SettingDayHistoryCallback : HttpObserver<PeriodSettingBean>() {
            override fun onNext(t: PeriodSettingBean) {
                // The settings are persisted through the bean's own save method, and no view is
                // notified.
                PeriodSettingBean.saveObject(t)
            }
        }
    }
}
