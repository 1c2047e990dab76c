/*
 * Static helpers that each build request parameters and issue one call through YogaHttp.
 * Callback-style methods pass a lifecycle and a callback to execute. Observable-style methods call
 * generateObservable, compose a scheduler or lifecycle transformer, and subscribe the given
 * observer. Background fetches (certificate info, app audit, A/B scenes, bottom tips, start-up
 * popup) subscribe their own observers and persist results, some in onNext and some in doOnNext
 * before any caller observer sees the value. Several of these return early, without a request,
 * when the user is not logged in, when ConfigCertInfoBean.isSwitch is true, or when no session
 * token exists.
 */
package com.rendalor.cn.components.yogahttp;

import androidx.annotation.NonNull;

import com.rendalor.cn.model.bean.CustomBean;
import com.rendalor.cn.model.bean.IndexPageProTips;
import com.rendalor.cn.model.bean.PaymentBean;
import com.rendalor.cn.model.bean.location.LocationModel;
import com.rendalor.h2.model.AppCheckConfigBean;
import com.rendalor.h2.model.CommonAbtBean;
import com.rendalor.h2.model.ConfigCertInfoBean;
import com.rendalor.h2.model.PrivateSetBean;
import com.rendalor.h2.model.StartUpPopBean;
import com.rendalor.h2.model.StartUpPopBeanKt;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.callback.CallBack;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.ApiResult;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.model.YogaResult;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import app.callback.HttpObserver;

import app.ctx.AppGlobals;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;

import rx.ComposeTransformer;

import app.util.UserManager;

import image.ImageLoader;

import city.CityDatabase;

import config.ApiConfig;
import callback.HttpCallback;

import privacy.PrivacyManager;

import app.util3.DataStoreHelper;

import app.util3.AnalyticsUtil;

import app.misc.UserSession;

public class YogaHttpCommonRequest {

    /**
     * 验证类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyCodeType {
        
    }

    /**
     * The area code is fixed to "86" and the scene type is sent as its decimal string, e.g. 9
     * becomes "9". No baseUrl is set, so YogaHttp's default base URL applies.
     */
    public static <T> void sendVerCode(LifecycleTransformer lifecycle, @NonNull String phone, int verifyCode, @NonNull CallBackProxy<? extends ApiResult<T>,T> callBack) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("areaCode","86");
            httpParams.put("username",phone);
            httpParams.put("scene_type",verifyCode+"");
            YogaHttp.post("user/getVerCode").params(httpParams).execute(lifecycle,callBack);
    }

    /**
     * 课时排课
     */
    public static <T> void setSessionSchedule(LifecycleTransformer lifecycle, int sessionId, int status, @NonNull HttpObserver<String> observable){
        // session_id is put as an int while status is converted to a string first. The caller's
        // lifecycle goes into applyGlobalSchedulers.
        HttpParams httpParams = new HttpParams();
        httpParams.put("session_id", sessionId);
        httpParams.put("status",status+"");
        YogaHttp.post("session/setSessionSchedule")
                .params(httpParams)
                .generateObservable(String.class)
                .compose(RxScheduler.applyGlobalSchedulers(lifecycle))
                .subscribe(observable);
    }

    /**
     * Does nothing for logged-out users. The empty HttpObserver subclass means the response is
     * handled only by HttpObserver's default behaviour.
     */
    public static void reportObCount(int source, String cpToken){
        if(!UserManager.isLoggedIn()){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("ob_process_type",source);
        httpParams.put("process_id",cpToken);
        YogaHttp.<String>post("ob/reportUserObCount")
                .baseUrl(ApiConfig.getBaseUrl())
                .params(httpParams)
                .generateObservable(String.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<String>(){});
    }
    /**
     * On success the bean is saved through ConfigCertInfoBean.saveObject. On failure the default
     * error handling runs first, then the error code and message are reported through
     * AnalyticsUtil.
     */
    public static void fetchCertInfo() {
        YogaHttp.get("conf/cert/info")
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(ConfigCertInfoBean.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<ConfigCertInfoBean>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        AnalyticsUtil.trackAuditSwitchFail(e.getErrorCode(),e.getMessage());
                    }

                    @Override
                    public void onNext(ConfigCertInfoBean bean) {
                        ConfigCertInfoBean.saveObject(bean);
                    }
                });
    }

    /**
     * Without an explicit baseUrl this uses YogaHttp's default base URL. Errors get only
     * HttpObserver's default handling, and nothing is saved on failure.
     */
    public static void fetchAppAudit() {
        YogaHttp.get("base/Clientconfig/getAppAudit")
                .generateObservable(AppCheckConfigBean.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<AppCheckConfigBean>() {

                    @Override
                    public void onNext(AppCheckConfigBean bean) {
                        AppCheckConfigBean.saveObject(bean);
                    }
                });
    }

    /**
     * Scenes are joined with commas into one "scenes" parameter, e.g. ("re_into_app",
     * "program_finish") gives "re_into_app,program_finish".
     */
    public static void fetchCommonAbt(String... scenes) {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        StringBuilder stringBuilder = new StringBuilder();
        for (String sceneStr : scenes) {
            stringBuilder.append(sceneStr).append(",");
        }

        // Strips the trailing comma. Callers must pass at least one scene, because with none the
        // builder is empty and the delete start index would be -1.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

        final String sceneList = stringBuilder.toString();

        httpParams.put("scenes", sceneList);
        YogaHttp.<CommonAbtBean>get("index/commonAbt").baseUrl(ApiConfig.getBaseUrl())
                .params(httpParams).generateObservable(CommonAbtBean.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<CommonAbtBean>() {
                    @Override
                    public void onNext(CommonAbtBean bean) {
                        // Which fields are saved is decided by substring checks on the joined
                        // request string, not by what the response contains.
                        if (sceneList.contains("practice_tab_version")) {
                            CommonAbtBean.saveScene("practice_tab_version", bean.getPracticeTabVersion());
                        }
                        if (sceneList.contains("re_into_app")) {
                            CommonAbtBean.saveScene("re_into_app", bean.getReIntoApp());
                        }
                        if (sceneList.contains("program_finish")) {
                            // The program-finish data is stored as JSON, and then both the female
                            // and male image URLs of every image are preloaded with the
                            // application object from AppGlobals.
                            CommonAbtBean.saveScene("program_finish", GsonUtil.toJson(bean.getProgramFinish()));

                            for (CommonAbtBean.CommonAbtProgramFinishBean.ImageBean imageBean :
                                    bean.getProgramFinish().getImages()) {
                                ImageLoader.preload(AppGlobals.getYoga(), imageBean.getUrlFemale(), null);
                                ImageLoader.preload(AppGlobals.getYoga(), imageBean.getUrlMale(), null);
                            }
                        }
                    }
                });
    }

    public static void fetchBottomTips(){
        // Skipped when the certificate switch is on or the user is logged out. The response is
        // saved in doOnNext, and the observer itself adds nothing.
        if (ConfigCertInfoBean.isSwitch()){
            return;
        }
        if (!UserManager.isLoggedIn()){
            return;
        }
        // Unlike the other calls, this path starts with "/" and targets the lite base URL from
        // ApiConfig.
        YogaHttp.<IndexPageProTips>get("/lite/operate/index/bottom")
                .baseUrl(ApiConfig.getLiteBaseUrl()).generateObservable(IndexPageProTips.class)
                .doOnNext(IndexPageProTips::saveDefault)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<IndexPageProTips>() {
                });
    }

    public static void fetchStartUpPopup(){
        if (ConfigCertInfoBean.isSwitch()){
            return;
        }
        if (!UserManager.isLoggedIn()){
            return;
        }
        // A true result from checkTiming means no request is made this time. Otherwise the popup
        // model is saved via doOnNext.
        if (StartUpPopBeanKt.checkTiming()){
            return;
        }
        YogaHttp.<StartUpPopBean>get("index/page/popup")
                .baseUrl(ApiConfig.getBaseUrl()).generateObservable(StartUpPopBean.class)
                .doOnNext(StartUpPopBeanKt::saveModel)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<StartUpPopBean>() {
                });
    }

    /**
     * Unlike sendVerCode, no area code is sent, and the type is put as an int rather than a
     * string.
     */
    public static <T> void checkVerCode(LifecycleTransformer lifecycle, @NonNull String phone, @NonNull String code, int verType,
                                           @NonNull HttpCallback<T> callBack) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("username", phone);
            httpParams.put("code", code);
            httpParams.put("type", verType);
            YogaHttp.post("user/checkVerCode").params(httpParams).execute(lifecycle, callBack);
    }

    /**
     * The caller supplies every parameter. The request goes to the ApiConfig base URL with the
     * default schedulers.
     */
    public static void updateResourceSchedule(HttpParams httpParams, HttpObserver<String> observable) {
        YogaHttp.post("course/resource/update/schedule")
                .baseUrl(ApiConfig.getBaseUrl())
                .params(httpParams)
                .generateObservable(String.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(observable);
    }
    /**
     * The payment bean is stored before the caller's observer receives it. The disk variant of the
     * global schedulers is applied with the caller's lifecycle.
     */
    public static void fetchPayment(LifecycleTransformer lifecycle, HttpParams httpParams, @NonNull HttpObserver<PaymentBean> httpObserver) {
        YogaHttp.<PaymentBean>get("pay/pay/getPaymentByAndroid")
                .params(httpParams).generateObservable(PaymentBean.class)
                .doOnNext(bean -> savePaymentBean(bean))
                .compose(RxScheduler.applyGlobalSchedulersDisk(lifecycle))
                .subscribe(httpObserver);
    }

    /**
     * Stored under PaymentBean.KEY. Any exception is thrown on, and inside doOnNext RxJava turns
     * it into an onError for the subscriber.
     */
    public static void savePaymentBean(PaymentBean paymentBean) throws Exception {
        DataStoreHelper.getInstance().putObject(PaymentBean.KEY, paymentBean);
    }

    /**
     * 获取隐私设置的开关状态
     * @param lifecycle
     * @param httpObserver
     */
    public static void fetchPrivacySetup(ComposeTransformer lifecycle, HttpObserver<PrivateSetBean> httpObserver) {
        // The caller's transformer is composed directly instead of an RxScheduler one, so the
        // caller alone decides scheduling and lifecycle binding. The privacy settings are saved
        // through PrivacyManager before the observer sees them.
        YogaHttp.<PrivateSetBean>get("user/setup/getUserPrivacySetup")
                .generateObservable(PrivateSetBean.class)
                .doOnNext(PrivacyManager.getInstance()::savePrivateSet)
                .compose(lifecycle)
                .subscribe(httpObserver);
    }

    public static void fetchCustomService(int sourceType, String sourceId, ComposeTransformer lifeCycleTransformer, HttpObserver<CustomBean> httpObserver) {
        // Here doOnNext comes after the caller's transformer, so saving happens downstream of it,
        // unlike the other fetches that save before compose.
        YogaHttp.<CustomBean>get("customer_service/staff_group/choice")
                .baseUrl(ApiConfig.getBaseUrl())
                .params("source_type", sourceType)
                .params("source_id", sourceId)
                .generateObservable(CustomBean.class)
                .compose(lifeCycleTransformer)
                .doOnNext(new Consumer<CustomBean>() {
                    @Override
                    public void accept(CustomBean customBean) throws Exception {
                        saveCustomBean(sourceType, customBean);
                    }
                })
                .subscribe(httpObserver);
    }

    /**
     * One cache entry per source type, keyed by a prefix plus the number, e.g. sourceType 3 gives
     * "CUSTOM_UTIL_3".
     */
    public static void saveCustomBean(int sourceType, Object customBean) throws Exception {
        DataStoreHelper.getInstance().putObject("CUSTOM_UTIL_" + sourceType, customBean);
    }

    /**
     * 发送验证码
     *
     * @param lifecycle
     * @param phone
     * @param verifyCode 验证码类型
     * @param verify     滑块极验证返回
     * @param callBack
     */
    public static <T> void sendVerCodeWithVerify(LifecycleTransformer lifecycle,
                                                 @NonNull String phone,
                                                 int verifyCode,
                                                 int verify,
                                                 @NonNull CallBackProxy<? extends ApiResult<T>, T> callBack) {
        // Same request as sendVerCode, plus the verify value, which is sent only when the scene
        // type is 9. For example, verifyCode 9 with verify 1 adds verify=1, while any other scene
        // type drops the verify argument.
        HttpParams httpParams = new HttpParams();
        httpParams.put("areaCode", "86");
        httpParams.put("username", phone);
        httpParams.put("scene_type", verifyCode + "");
        if (verifyCode == 9) {
            httpParams.put("verify", verify);
        }
        YogaHttp.post("user/getVerCode").params(httpParams)
                .execute(lifecycle, callBack);
    }


    /**
     * 上报用户行为日志，附带定位信息
     */
    public static <T> void logUserAction(LifecycleTransformer lifecycle, @NonNull LinkedHashMap<String, String> logMap, @NonNull HttpObserver<YogaResult> httpObserver) {
        // Without a session token the method returns before subscribing, so the caller's observer
        // receives no callback at all.
        if (!UserSession.getInstance().hasToken()) {
            return;
        }
        HttpParams params = buildLocationParams(logMap);
        // A null lifecycle falls back to applySchedulers, which binds to no lifecycle. Otherwise
        // the global schedulers are bound to the given lifecycle.
        YogaHttp.post("user/userActionLog")
                .params(params)
                .generateObservable(YogaResult.class)
                .compose(lifecycle == null ? RxScheduler.applySchedulers() : RxScheduler.applyGlobalSchedulers(lifecycle))
                .subscribe(httpObserver);
    }

    /**
     * The parameters are sent exactly as given, with no location fields added. The null cast picks
     * the LifecycleTransformer overload of applyGlobalSchedulers.
     */
    public static void logUserActionParams(HttpParams params) {
        if (!UserSession.getInstance().hasToken()) {
            return;
        }
        YogaHttp.post("user/userActionLog")
                .params(params)
                .generateObservable(String.class)
                .compose(RxScheduler.applyGlobalSchedulers((LifecycleTransformer) null))
                .subscribe(new HttpObserver<String>(){});
    }

    /**
     * 课程排课
     */
    public static <T> void setProgramSchedule(LifecycleTransformer lifecycle, @NonNull LinkedHashMap<String, String> logMap, @NonNull HttpObserver<String> httpObserver) {
        // The map entries are copied into the request parameters unchanged, with no location data,
        // unlike logUserAction.
        HttpParams params = new HttpParams();
        params.put(logMap);
        YogaHttp.post("program/setProgramSchedule")
                .params(params)
                .generateObservable(String.class)
                .compose(RxScheduler.applyGlobalSchedulers(lifecycle))
                .subscribe(httpObserver);
    }

    /**
     * The log entries are put first, then city_code, latitude and longitude from the location
     * stored in CityDatabase. When no location is stored, all three are sent as empty strings.
     */
    public static HttpParams buildLocationParams(@NonNull LinkedHashMap<String, String> logMap){
        HttpParams params = new HttpParams();
        params.put(logMap);
        String latitude = "";
        String longitude = "";
        String cityCode = "";
        LocationModel locationModel = CityDatabase.getInstance().getLocation();
        if (locationModel != null) {
            latitude = locationModel.latitude;
            longitude = locationModel.longitude;
            cityCode = locationModel.cityCode;
        }
        params.put("city_code", cityCode);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }

    /**
     * GET to the default base URL with the caller's parameters. The result goes to the callback
     * through execute with the given lifecycle.
     */
    public static <T> void fetchOrderInfo(LifecycleTransformer lifecycle, @NonNull HttpParams httpParams, @NonNull CallBack<T> callBack) {
        YogaHttp.get("pay/orderInfo").params(httpParams)
                .execute(lifecycle, callBack);
    }

}
