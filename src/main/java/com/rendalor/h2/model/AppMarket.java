/*
 * Reads install-attribution data for a package from an app-store content provider and uploads it,
 * together with analytics ids and the value from OaidHelper, to the backend. intelligentSubPackage
 * is the entry point: it collects the ids, then when CommonUtil.isPrimaryChannel() is true goes
 * through huaweiUploadOaid, which queries getAppMarket, caches the result in KVDataStore and sends
 * it before also calling commonUploadOaid; otherwise it calls commonUploadOaid directly. The
 * KVDataStore entries keyed by this class's name and by HAS_UPLOAD_OAID carry state across calls.
 */
package com.rendalor.h2.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.plugin.droidassist.LogTransform;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.request.GetRequest;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import app.ctx.AppGlobals;

import app.oaid.OaidHelper;

import config.ApiConfig;

import app.util3.AnalyticsUtil;

import app.util3.CommonUtil;

public class AppMarket {

    public String trackId;

    public String referrer;

    public String enterAppGalleryTime;

    public String installedFinishTime;

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    private static final String TAG = AppMarket.class.getName();

    @Override
    public String toString() {
        return "AppMarket{" +
                "trackId='" + trackId + '\'' +
                ", referrer='" + referrer + '\'' +
                ", enterAppGalleryTime='" + enterAppGalleryTime + '\'' +
                ", downloadTime='" + installedFinishTime + '\'' +
                '}';
    }

    /**
     * Column positions in the provider's cursor; index 3 is never read.
     */
    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_TRACK_ID = 4;
    /**
     * Returns null when the query returns no cursor, the cursor has two or fewer columns, or the
     * query throws; the cursor is closed in finally either way, and only the first row is read.
     */
    public static AppMarket getAppMarket(Context context, String pkgName) {
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = context.getContentResolver();
        String[] args = new String[]{pkgName};
        Cursor cursor = null;
        AppMarket appMarket = null;
        try {
            cursor = resolver.query(uri, null, null, args, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Five or more columns: all four fields are read, with trackId taken from index 4.
                if (cursor.getColumnCount() > 4) {
                    appMarket = new AppMarket();
                    appMarket.referrer = cursor.getString(INDEX_REFERRER);
                    appMarket.enterAppGalleryTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    appMarket.installedFinishTime = cursor.getString(INDEX_INSTALLED_FINISH_TIME);
                    appMarket.trackId = cursor.getString(INDEX_TRACK_ID);
                } else if (cursor.getColumnCount() > 2) {
                    appMarket = new AppMarket();
                    appMarket.referrer = cursor.getString(INDEX_REFERRER);
                    appMarket.trackId = cursor.getString(INDEX_REFERRER);
                    appMarket.enterAppGalleryTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    appMarket.installedFinishTime = cursor.getString(INDEX_INSTALLED_FINISH_TIME);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogTransform.d("com.rendalor.h2.model.AppMarket.getAppMarket(android.content.Context,java.lang.String)",
                TAG, appMarket == null ? "null" : appMarket.toString());
        return appMarket;
    }

    /**
     * Sends nothing unless all three ids are non-empty; any exception is printed and swallowed, so
     * a failure never reaches the caller.
     */
    public static void intelligentSubPackage() {
        try {
            String distinctId = AnalyticsUtil.getSensorsDistinctId();
            String anonymousId = AnalyticsUtil.getStoredAnonymousId();
            String oaid = OaidHelper.getInstance().getOaid();
            if (TextUtils.isEmpty(distinctId) || TextUtils.isEmpty(oaid) || TextUtils.isEmpty(anonymousId)) {
                return;
            }
            HttpParams params = new HttpParams();
            params.put("distinct_id", distinctId);
            params.put("anonymous_id", anonymousId);
            params.put("dyei", oaid);
            if (CommonUtil.isPrimaryChannel()) {
                huaweiUploadOaid(params);
            } else {
                commonUploadOaid(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * oaid通用上传，只上传一次
     */
    private static void commonUploadOaid(HttpParams params) {
        // The flag is written only from onNext, so a failed request leaves it unset and the next
        // call tries again; a null Boolean counts as not uploaded.
        Boolean hasUploadOaid = KVDataStore.getInstance().getObject("HAS_UPLOAD_OAID", Boolean.class);
        if(null != hasUploadOaid && hasUploadOaid) {
            return;
        }
        // Sets the configured base URL explicitly, unlike the request in huaweiUploadOaid.
        GetRequest request = YogaHttp.get("huawei/put").baseUrl(ApiConfig.getBaseUrl()).params(params);
        request.generateObservable(String.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<String>(){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        KVDataStore.getInstance().putObject("HAS_UPLOAD_OAID", true);
                    }
                });
    }

    /**
     * 华为渠道的oaid上传
     */
    private static void huaweiUploadOaid(HttpParams params) {
        // Prefers fresh provider data and caches it; when the query yields null the copy cached by
        // an earlier call is used instead, and with neither nothing is sent.
        AppMarket appMarket = getAppMarket(AppGlobals.getContext(), "com.rendalor.cn.lite");
        if (null != appMarket) {
            KVDataStore.getInstance().putObject(AppMarket.class.getName(), appMarket);
        } else {
            appMarket = KVDataStore.getInstance().getObject(AppMarket.class.getName(), AppMarket.class);
        }
        if (appMarket == null) return;

        // These fields are added to the shared params object, so the later commonUploadOaid call
        // sends them too.
        params.put("data", appMarket.trackId);
        params.put("download_time", appMarket.enterAppGalleryTime);
        params.put("active_time", appMarket.installedFinishTime);

        GetRequest request = YogaHttp.get("base/clientconfig/intelligentSubPackage").params(params);
        request.generateObservable(String.class)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<String>(){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // Drops the cached copy after a successful upload; until then each call
                        // can resend it.
                        KVDataStore.getInstance().remove(AppMarket.class.getName());
                    }
                });

        // Not chained to the request above, so it runs whether or not that upload succeeds; it
        // still sends only until its own flag is set.
        commonUploadOaid(params);
    }
}
