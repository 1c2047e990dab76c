/*
 * Keeps the app and app-go server addresses the client should use, fetched from the open-report
 * endpoint and checked before use. reportOpenStatus posts to one of three base URLs and moves to
 * the next one on failure. A successful reply sends each address through verifyIp, whose callback
 * calls applyConfigList. applyConfigList waits until both entries are verified, drops the failed
 * ones, stores the list in ipConfigList and notifies ApiConfig, and the getters read that shared
 * field.
 */
package app.misc;

import com.rendalor.cn.model.bean.ProjectIpResult;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import config.ApiConfig;
import app.callback.HttpObserver;

public class IpConfigManager {

    public static volatile IpConfigManager instance;

    public static IpConfigManager getInstance() {
        if (instance == null) {
            synchronized (IpConfigManager.class) {
                if (instance == null) {
                    instance = new IpConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until a checked list is applied, and reset to null by clearIpConfig.
     */
    public ProjectIpResult.IpConfigList ipConfigList;

    public final void clearIpConfig() {
        this.ipConfigList = null;
        ApiConfig.onIpConfigChanged();
    }

    /**
     * Returns an empty string, not null, when there is no list or no app entry, including an entry
     * that applyConfigList removed.
     */
    public String getAppIpAddress() {
        if (this.ipConfigList == null || this.ipConfigList.getAppIp() == null) {
            return "";
        }
        return this.ipConfigList.getAppIp().ip;
    }

    public String getAppGoIpAddress() {
        if (this.ipConfigList == null || this.ipConfigList.getAppGoIp() == null) {
            return "";
        }
        return this.ipConfigList.getAppGoIp().ip;
    }

    public void reportOpenStatus(final int type) {
        // Server mode 1 skips the report entirely, so no address list is fetched or changed.
        if (ApiConfig.getServerMode() == 1) {
            return;
        }
        String baseUrl;
        // Type 1 uses the primary URL, 2 the backup URL, and any other value the fallback URL.
        switch (type) {
            case 1:
                baseUrl = ApiConfig.getPrimaryBaseUrl();
                break;
            case 2:
                baseUrl = ApiConfig.getBackupBaseUrl();
                break;
            default:
                baseUrl = ApiConfig.getFallbackBaseUrl();
                break;
        }
        YogaHttp.post("statis/client/open")
                .baseUrl(baseUrl)
                .params("timeStr", String.valueOf(System.currentTimeMillis()))
                .generateObservable()
                .compose(RxScheduler.<String>applySchedulers())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // 失败时依次改用下一个地址
                        switch (type) {
                            // Example: type 1 fails, so type 2 is tried; if that fails too, type 3
                            // uses the fallback URL, and a failure there ends the chain because 3
                            // has no case here.
                            case 1:
                                reportOpenStatus(2);
                                break;
                            case 2:
                                reportOpenStatus(3);
                                break;
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        final ProjectIpResult result = ProjectIpResult.parse(s);
                        if (result == null) {
                            return;
                        }
                        // A reply without config_list clears the stored addresses instead of
                        // keeping the old ones.
                        if (result.config_list == null) {
                            IpConfigManager.this.clearIpConfig();
                            return;
                        }
                        final ProjectIpResult.IpConfigList list = result.config_list;
                        // Both checks share one list and the same callback body; applyConfigList
                        // returns early until both entries are verified, so the list is stored by
                        // whichever check finishes second.
                        IpConfigManager.this.verifyIp(list.getAppIp(), new IpVerifyCallback() {
                            @Override
                            public void call() {
                                IpConfigManager.this.applyConfigList(list);
                            }
                        });
                        IpConfigManager.this.verifyIp(list.getAppGoIp(), new IpVerifyCallback() {
                            @Override
                            public void call() {
                                IpConfigManager.this.applyConfigList(list);
                            }
                        });

                    }
                });
    }

    /**
     * Every path that calls back sets verified first, and only a probe that answers also sets
     * verifyAvailable. With a null callback or a null entry it returns without calling back.
     */
    public final void verifyIp(final ProjectIpResult.IpConfig ipConfig, final IpVerifyCallback callback) {
        if (callback == null) {
            return;
        }
        if (ipConfig == null) {
            return;
        }
        // An entry that is not available() is marked verified without a request, so
        // applyConfigList can go on and later remove it.
        if (!ipConfig.available()) {
            ipConfig.verified = true;
            callback.call();
            return;
        }
        // Probes the address over HTTPS; any reply counts as reachable and its content is ignored.
        YogaHttp.get("api/aaa")
                .baseUrl("https://" + ipConfig.ip + "/")
                .generateObservable()
                .compose(RxScheduler.<String>applySchedulers())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // A failed probe still counts as verified but leaves verifyAvailable
                        // false, so the entry is removed when the list is applied.
                        ipConfig.verified = true;
                        callback.call();
                    }

                    @Override
                    public void onNext(String s) {
                        ipConfig.verified = true;
                        ipConfig.verifyAvailable = true;
                        callback.call();
                    }
                });
    }

    public interface IpVerifyCallback {
        void call();
    }

    public final void applyConfigList(ProjectIpResult.IpConfigList list) {
        if (list == null) {
            return;
        }
        ProjectIpResult.IpConfig appIpConfig = list.getAppIp();
        ProjectIpResult.IpConfig appGoIpConfig = list.getAppGoIp();
        if (!appIpConfig.verified) {
            return;
        }
        if (!appGoIpConfig.verified) {
            return;
        }
        // An entry is kept only if it is available() and also answered its probe.
        if (!appIpConfig.available() || !appIpConfig.verifyAvailable) {
            list.setAppIp(null);
        }
        if (!appGoIpConfig.available() || !appGoIpConfig.verifyAvailable) {
            list.setAppGoIp(null);
        }
        // The rpc entry is never probed; only its available() check decides whether it stays.
        if (!list.getRpcIp().available()) {
            list.setRpcIp(null);
        }
        this.ipConfigList = list;
        ApiConfig.onIpConfigChanged();
    }

}
