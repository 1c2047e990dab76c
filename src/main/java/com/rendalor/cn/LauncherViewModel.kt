/*
 * Decides which screen the launcher opens after startup and publishes each outcome through
 * LiveData fields the screen observes. decideLaunchPage drives the flow on the main dispatcher: a
 * logged-in user only has the user type fetched, while others may get a guest id, log in
 * anonymously and then have the user type fetched. Each suspend helper wraps a callback-style HTTP
 * request in suspendCancellableCoroutine and resumes only while the continuation is active.
 * ObBranch.obEntity and launchPage are the shared state that the lookup writes and the launch
 * decision reads. syncAnonymousId separately uploads the stored anonymous id when it differs from
 * the last uploaded one, and it schedules cert info fetches.
 */
package com.rendalor.cn

import app.util3.AnalyticsUtil
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.callback.HttpObserver
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest
import com.rendalor.cn.model.bean.User
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.datastore.KVDataStore
import com.rendalor.h2.model.ObBranch
import com.rendalor.h2.model.ObEntity
import com.rendalor.plugin.droidassist.PrivacyApiTransform
import com.evvavo.http.YogaHttp
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import config.ApiConfig
import app.ctx.AppGlobals
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.LoginRecordStore
import app.period.PeriodSchedulePresenter
import app.util.AppInitializer
import app.util.PrefsStore
import app.util.UserManager
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class LauncherViewModel : BasicViewModel() {

    /**
     * Set from the stored policy agreement, and set to true after a successful login.
     */
    val privacyAgreed: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Only ever set to true, when onLoginResult reports a failure.
     */
    val loginFailed: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true only on a successful login that finds AppInitializer.initialized false.
     */
    val showGuide: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Receives 1, 2 or 3 from decideLaunchPage, and nothing else.
     */
    val launchTarget: MutableLiveData<Int> = MutableLiveData()

    // Page id opened after launch: 60002 for old users, 60001 otherwise
    var launchPage: Int = 60001

    fun loadPrivacyState() {
        privacyAgreed.value = PrivacyApiTransform.agreePrivacyPolicy()
    }

    fun onLoginResult(success: Boolean) {
        if (success) {
            // Guarded by AppInitializer.initialized, so initSdks runs and the guide shows only
            // while that flag is false.
            if (!AppInitializer.initialized) {
                AppInitializer.initSdks()
                showGuide.value = true
            }
            privacyAgreed.value = true
        } else {
            loginFailed.value = true
        }
    }

    fun decideLaunchPage() {
        CoroutineScope(Dispatchers.Main).launch {
            var target: Int? = null
            // Branches are tested top-down and the first match wins, so autoLogin runs only for a
            // user who is not logged in and whose local branch flag is true.
            when {
                // Leaves target null, so control falls through to the server-branch checks below
                // once the user-type lookup has resumed.
                UserManager.isLoggedIn() -> {
                    fetchUserType(ObBranch.toLocalBranch())
                }
                !ObBranch.toLocalBranch() -> {
                    target = 3
                }
                autoLogin() -> {
                    // The Boolean result is ignored here and in the branch above; later steps read
                    // the branch flags instead.
                    fetchUserType(true)
                    launchPage = 60001
                    target = 2
                }
                else -> {
                    target = 3
                }
            }
            if (target != null) {
                launchTarget.value = target
                return@launch
            }
            // Reached only by logged-in users, e.g. local false and server false gives target 1;
            // otherwise the page depends on the fetched entity.
            if (!ObBranch.toLocalBranch() && !ObBranch.toServerBranch()) {
                launchTarget.value = 1
                return@launch
            }
            // Reads the entity that fetchUserType stored, and keeps the previous entity if the
            // lookup failed or returned early.
            launchPage = if (ObBranch.obEntity.isOldUser) {
                60002
            } else {
                60001
            }
            launchTarget.value = 2
        }
    }

    private suspend fun autoLogin(): Boolean {
        // The anonymous login is attempted only when the guest-id fetch reports true.
        if (waitPrivacyAgreement().not()) {
            return false
        }
        return loginByAnonymousId()
    }

    /**
     * Resumes true once the returned user is saved, and false on an API error.
     */
    suspend fun loginByAnonymousId(): Boolean =
        suspendCancellableCoroutine { continuation ->
            clearCommonParams()
            val httpParams = HttpParams()
            httpParams.put("username", ObBranch.aesAnonymousId())
            httpParams.put("accountType", 14)
            httpParams.put("is_login", "1")
            httpParams.put("anonymous_id", AnalyticsUtil.getStoredAnonymousId())
            YogaHttp.post("user/login")
                .newRequest(true)
                .params(httpParams)
                .generateObservable(User::class.java)
                .compose(RxScheduler.applySchedulers())
                .subscribe(object : HttpObserver<User>() {
                    // saveUser runs before resume, so the user is stored before decideLaunchPage
                    // continues.
                    override fun onNext(user: User) {
                        saveUser(user)
                        // resume on an already completed or cancelled continuation would throw,
                        // hence the isActive checks throughout.
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    override fun onError(e: YogaApiException) {
                        super.onError(e)
                        ApiConfig.clearRequestCache()
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
        }

    /**
     * Resumes with the Boolean delivered by UserManager.fetchGuestId; no onError override is given
     * here.
     */
    suspend fun waitPrivacyAgreement(): Boolean =
        suspendCancellableCoroutine { continuation ->
            UserManager.fetchGuestId(
                object : HttpObserver<Boolean>() {
                    override fun onNext(value: Boolean) {
                        if (continuation.isActive) {
                            continuation.resume(value)
                        }
                    }
                }
            )
        }

    private suspend fun fetchUserType(isNewInstall: Boolean): Boolean {
        // These two requests are started before the user-type request is built.
        YogaHttpCommonRequest.fetchStartUpPopup()
        YogaHttpCommonRequest.fetchBottomTips()
        return suspendCancellableCoroutine { continuation ->
            val httpParams = HttpParams()
            if (isNewInstall) {
                httpParams.put("is_new_install", "1")
            }
            YogaHttp.get("ob/getUserTypeAndGroup")
                .baseUrl(ApiConfig.getAnalysisHost())
                .params(httpParams)
                .newRequest(true)
                .generateObservable(ObEntity::class.java)
                .compose(RxScheduler.applySchedulers())
                .subscribe(object : HttpObserver<ObEntity>() {
                    override fun onNext(userObEntity: ObEntity) {
                        val viewedOld = KVDataStore.getInstance()
                        // The key joins prefix, uid and bizId, e.g. uid "42" and bizId "7" give
                        // "HAS_ENTER_ROP_EXPERIMENT427"; a missing value counts as false.
                        val viewed = viewedOld.get(
                            "HAS_ENTER_ROP_EXPERIMENT" + UserManager.getUid() + userObEntity.bizId,
                            Boolean::class.javaPrimitiveType
                        ) ?: false
                        // An old user who has already seen the experiment resumes true without
                        // replacing obEntity, setting the server branch or preloading images.
                        if (userObEntity.isOldUser && viewed) {
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                            return
                        }
                        // Stored globally so decideLaunchPage can read isOldUser after resuming.
                        ObBranch.obEntity = userObEntity
                        // The server branch is set only for entities that mark the user as new or
                        // old.
                        if (userObEntity.isNewUser || userObEntity.isOldUser) {
                            ObBranch.setServerBranch()
                        }
                        // Each image URL is preloaded only when non-empty, and the slideshow list
                        // below is treated the same way.
                        if (TextUtils.isEmpty(userObEntity.operationDisplayImage).not()) {
                            ImageLoader.preload(
                                AppGlobals.getYoga(),
                                userObEntity.operationDisplayImage,
                                null
                            )
                        }
                        if (TextUtils.isEmpty(userObEntity.staticDiagram).not()) {
                            ImageLoader.preload(
                                AppGlobals.getYoga(),
                                userObEntity.staticDiagram,
                                null
                            )
                        }
                        for (s in userObEntity.slideshow) {
                            if (TextUtils.isEmpty(s).not()) {
                                ImageLoader.preload(AppGlobals.getYoga(), s, null)
                            }
                        }
                        // Resumes once the preloads have been started, without waiting for them to
                        // finish.
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    override fun onError(e: YogaApiException?) {
                        super.onError(e)
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                })
        }
    }

    fun reportPageView(pageId: String) {
        // Sends the page id as a query-style string, e.g. "page_id=home".
        AppInitializer.reportStatistic("pageview_general_dyjs", "page_id=$pageId")
    }

    fun reportClick(clickId: Int, clickSourceUrl: String) {
        // For clickId 3 and source "home", the payload is "click_id=3&click_source_url=home".
        AppInitializer.reportStatistic(
            "click_general_dyjs",
            "click_id=$clickId&click_source_url=$clickSourceUrl"
        )
    }

    private fun saveUser(user: User) {
        // Order matters: the user is stored first, then the guest uid is blanked and the request
        // cache cleared before the follow-up fetches run under the new identity.
        UserManager.getInstance().setUser(user)
        PrefsStore.putString("guest_uid", "")
        ApiConfig.clearRequestCache()
        LoginRecordStore.saveLoginRecord(user)
        UserManager.resetCaches()
        YogaHttpCommonRequest.fetchCertInfo()
        PeriodSchedulePresenter.loadSettingDayHistory()
        YogaHttpCommonRequest.fetchCommonAbt(
            "practice_tab_version",
            "re_into_app",
            "program_finish"
        )
    }

    private fun clearCommonParams() {
        // With no common params map, nothing is removed and the method returns.
        val commonParams = YogaHttp.getCommonParams() ?: return
        // Removing sid and uid means the login request is not built with the previous session's
        // identifiers in the shared params.
        commonParams.remove("sid")
        commonParams.remove("uid")
    }

    fun syncAnonymousId() {
        val anonymousId = AnalyticsUtil.getStoredAnonymousId()
        val configAnonymousId =
            KVDataStore.getInstance().get(
                "upload_anonymous_id_new",
                String::class.java
            ) ?: ""
        // Upload is skipped only when the stored id is non-empty and equals the last uploaded
        // value; an empty id is always posted.
        if (anonymousId.isNotEmpty() && TextUtils.equals(
                anonymousId,
                configAnonymousId
            )
        ) {
            YogaHttpCommonRequest.fetchCertInfo()
        } else {
            postAnonymousId(anonymousId)
        }
        // Whichever branch ran, cert info is fetched once more 30 seconds later on the main
        // scheduler.
        RxScheduler.main().scheduleDirect({
            YogaHttpCommonRequest.fetchCertInfo()
        }, 30000, TimeUnit.MILLISECONDS)
    }

    fun postAnonymousId(anonymousId: String) {
        YogaHttp.post("device/upload/anid")
            .baseUrl(ApiConfig.getAnalysisHost())
            .params("anonymous_id", anonymousId)
            .generateObservable(String::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(AnonymousIdUploadCallback(anonymousId))
    }

    /**
     * Records the id on success so the next syncAnonymousId skips the upload, then fetches cert
     * info after a 2-second delay. On error, cert info is fetched at once and the recorded id
     * stays unchanged.
     */
    private open class AnonymousIdUploadCallback(private val anonymousId: String) :
        HttpObserver<String>() {
        override fun onNext(t: String) {
            KVDataStore.getInstance().put("upload_anonymous_id_new", anonymousId)
            RxScheduler.main().scheduleDirect({
                YogaHttpCommonRequest.fetchCertInfo()
            }, 2000, TimeUnit.MILLISECONDS)
        }

        override fun onError(e: YogaApiException) {
            super.onError(e)
            YogaHttpCommonRequest.fetchCertInfo()
        }
    }
}
