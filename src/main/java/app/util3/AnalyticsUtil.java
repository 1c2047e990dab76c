/*
 * Static helpers around the SensorsDataAPI analytics SDK. initSensorsData configures and starts
 * the SDK, registers fixed and dynamic super properties, logs in the current user and tracks the
 * install channel. The other methods log the user in or out, set profile properties and send
 * events. A device id is cached in a static field, is only read after the privacy policy is
 * agreed, and is fetched at most once per second. The anonymous id is written to KVDataStore after
 * it is first read from the SDK.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.h2.model.AppMarket;
import com.rendalor.plugin.droidassist.LogTransform;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.sensorsdata.analytics.android.sdk.SAAdvertisingConfig;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ctx.AppGlobals;
import app.ctx.HookTarget;
import app.util.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据统计上报
 */

public class AnalyticsUtil {
    /**
     * Empty means not yet fetched; it is filled by getCachedDeviceId or initSensorsData.
     */
    public static String cachedDeviceId = "";
    // 上次获取 androidId 的时间，1 秒内不重复获取
    public static long lastAndroidIdFetchTime;


    /**
     * Links later events to the current uid, then sets the VIP type profile; it returns early when
     * the SDK instance is null or no uid is known.
     */
    public static void loginSensorsUser() {
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        if(sensorsDataAPI == null){
            return;
        }

        //未登录时不关联神策用户
        if (TextUtils.isEmpty(UserManager.getUid())) {
            return;
        }
        sensorsDataAPI.login(UserManager.getUid());
        profileSetVipType();
    }

    public static void trackAuditSwitchFail(int code, String msg) {
        try {
            // code and msg are sent as a JSON object through trackTimedEvent; JSON or SDK
            // exceptions are printed and swallowed.
            JSONObject data = new JSONObject();
            data.put("code", code);
            data.put("message", msg);
            trackTimedEvent("audit_switch_fail", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCachedDeviceId() {
        // 隐私协议未同意
        if (!PrivacyApiTransform.agreePrivacyPolicy()) {
            return ""; // 直接返回空字符串
        }

        // fetchAndroidId returns an empty string inside its one-second throttle or for an invalid
        // id, and an empty result is not cached, so the next call tries again.
        if (cachedDeviceId.isEmpty()) {
            cachedDeviceId = fetchAndroidId();
        }
        return cachedDeviceId;
    }

    public static String getStoredAnonymousId() {
        // The key is the fully qualified class name followed by "anonymousId".
        String storeAnonymousKey = AnalyticsUtil.class.getName() + "anonymousId";
        String anonymousId = KVDataStore.getInstance().get(storeAnonymousKey, String.class);
        //本地未存储时从神策获取并保存
        if (TextUtils.isEmpty(anonymousId)) {
            // Read from the SDK only when nothing is stored; after that the stored value is
            // returned even if the SDK's anonymous id changes.
            anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
            KVDataStore.getInstance().put(storeAnonymousKey, anonymousId);
        }
        return anonymousId;
    }

    public static void initSensorsData(Context context) {
        // All steps share one try block, so a failure in any step prints the exception and skips
        // the steps after it.
        try {
            if (cachedDeviceId.isEmpty()) {
                // 内存里为空时才重新获取
                cachedDeviceId = fetchAndroidId();
            }
            String url = "https://analytics.example/sa?project=production";
            // Only app start and app end are auto-tracked.
            SAConfigOptions saConfigOptions = new SAConfigOptions(url).setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END)
                    .enableAutoAddChannelCallbackEvent(true);
            List<String> advertEvent = new ArrayList<>();
            // The advertising config is given $AppInstall as its only event.
            advertEvent.add("$AppInstall");
            SAAdvertisingConfig advertisingConfig =
                    new SAAdvertisingConfig("https://sat0.net/sa?project=app-production", advertEvent, null);
            saConfigOptions.setAdvertConfig(advertisingConfig);
            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            if(sensorsDataAPI == null){
                return;
            }
            // Turns off the SDK's own logging.
            sensorsDataAPI.enableLog(false);

            JSONObject jsonObject = new JSONObject();
            // These super properties are attached to each later event; the detail value depends on
            // CommonUtil.isPrimaryChannel.
            jsonObject.put("PlatformType", "Android");
            jsonObject.put("PlatformType_detail", CommonUtil.isPrimaryChannel() ? "Android_huawei" : "Android_not_huawei");
            sensorsDataAPI.registerSuperProperties(jsonObject);
            loginSensorsUser();

            sensorsDataAPI.trackFragmentAppViewScreen();
            // Registers a callback that recomputes the VIP user info for each event.
            registerDynamicVipProperties();
            trackInstallChannel(context);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
            AppMarket.intelligentSubPackage();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String fetchAndroidId() {
        // Throttle: a call at 5000 ms stores that time; a call at 5600 ms sees 600 < 1000 and
        // returns an empty string; a call at 6000 ms sees 1000 and fetches again.
        if (System.currentTimeMillis() - lastAndroidIdFetchTime < 1000) {
            return "";
        }

        // The time is stored before the fetch, so a failed or invalid fetch also starts the
        // one-second wait.
        lastAndroidIdFetchTime = System.currentTimeMillis();
        String androidId = SensorsDataUtils.getIdentifier(AppGlobals.getContext());
        LogTransform.d("com.rendalor.cn.utils.AnalyticsUtil.invokeAndroidId()", "SA.SensorsDataAPI",
                "androidId:" + androidId);
        if (!SensorsDataUtils.isValidAndroidId(androidId)) {
            return "";
        }
        // Reflection overwrites the SDK's static androidID field with the prefixed value, and the
        // identifier is read back so the returned value matches what the SDK now reports; an id
        // that already has the prefix is not prefixed twice.
        if (!androidId.startsWith("YogaLite")) {
            //给神策缓存的 androidId 加上前缀
            try {
                Field field = SensorsDataUtils.class.getDeclaredField("androidID");
                field.setAccessible(true);
                String newAndroidId = "YogaLite" + androidId;
                field.set(null, newAndroidId);
                androidId = SensorsDataUtils.getIdentifier(AppGlobals.getContext());
                LogTransform.d("com.rendalor.cn.utils.AnalyticsUtil.invokeAndroidId()", "SA.SensorsDataAPI",
                        "androidId:" + androidId);
            } catch (Exception e) {
                // If reflection fails, the unprefixed id is returned.
                e.printStackTrace();
            }
        }
        return androidId;
    }

    public static JSONObject buildVipUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            String userInfo = "2001";
            // The code depends on whether there is a current user, whether its userType is 1, and,
            // for userType 1, whether the user is anonymous; null is returned only if building the
            // JSON throws.
            if (UserManager.getCurrentUser() == null) {
                userInfo = "2001";
            } else if (UserManager.getCurrentUser().userType == 1) {
                userInfo = UserManager.isAnonymous() ? "2000" : "2002";
            } else {
                userInfo = "2003";
            }
            jsonObject.put("vip_userinfo", userInfo);
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void logoutSensors() {
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        if(sensorsDataAPI == null){
            return;
        }
        sensorsDataAPI.logout();
    }

    public static void trackInstallChannel(Context context){
        try {
            // The channel id is sent as DownloadChannel with the install event; exceptions are
            // printed and swallowed.
            String channel = CommonUtil.getChannelId();
            JSONObject additionalProperties = new JSONObject();
            additionalProperties.put("DownloadChannel",channel);
            SensorsDataAPI.sharedInstance(context).trackAppInstall(additionalProperties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void trackTimedEvent(String event , JSONObject extraInfo){
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        if(sensorsDataAPI == null){
            return;
        }
        // Ends the SDK timer for this event name, then passes the same name and the JSON text to
        // the application through HookTarget; extraInfo must not be null because toString is
        // called on it.
        sensorsDataAPI.trackTimerEnd(event, extraInfo);
        ((HookTarget) AppGlobals.getApplication()).dispatchEvent(event,extraInfo.toString());
    }

    public static void profileSetSubpackageChannel(){
        try {
            // When HumeSDK gives no channel, no profile property is set.
            String subpackageChannelInfo = HumeSDK.getChannel(AppGlobals.getApplication());
            if(TextUtils.isEmpty(subpackageChannelInfo)){
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DownloadChannel_subpackage", subpackageChannelInfo);
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public static void profileSetVipType() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_profile_vip_type", UserManager.getUserType());
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static String getSensorsDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    public static void registerDynamicVipProperties(){
        // The SDK calls this lambda for each event, so the VIP code follows the current login
        // state.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(() -> buildVipUserInfo());
    }
}
