/*
 * Loads three kinds of server configuration and saves each through its model's save method inside
 * the Rx chain. The index config is also cached in a lazily created singleton. getConfig serves
 * the cached value, or starts fetchIndexConfig and returns an empty ClientConfig when none exists.
 * fetchIndexConfig lets one request run at a time through the loading flag and reschedules itself
 * a second after each error.
 */
package app.util3;

import com.rendalor.h2.model.ClientConfig;
import com.rendalor.h2.model.ClientResources;
import com.rendalor.h2.model.ConfigOnStart;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import java.util.concurrent.TimeUnit;

import config.ApiConfig;
import app.callback.HttpObserver;
import io.reactivex.schedulers.Schedulers;
import playback.PlayerUtil;

/**
 * 获取o层配置数据
 */

public class ConfigManager {


    /**
     * Starts as whatever ClientConfig.get() returns at construction and is replaced when
     * fetchIndexConfig receives a response.
     */
    public ClientConfig config;

    /**
     * Set while an index request is in flight, so repeated fetchIndexConfig calls return early.
     */
    public boolean loading;


    public ConfigManager() {
        this.config = ClientConfig.get();
    }

    public static ConfigManager instance;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }


    public static ClientResources saveClientResources(ClientResources client) throws Exception {
        ClientResources.save(client);
        // The response is saved before fetchDecoded runs.
        client.fetchDecoded();
        return client;
    }

    public static void fetchClientResources() {
        // observeOn(io) before map puts saving on an io thread. On a request error, the previously
        // stored resources are decoded instead.
        YogaHttp.get("base/clientconfig/clientResources").generateObservable(ClientResources.class)
                .observeOn(Schedulers.io())
                .map(ConfigManager::saveClientResources)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver<ClientResources>() {
                    @Override
                    public void onError(YogaApiException e) {
                        ClientResources.get().fetchDecoded();
                    }
                });

    }



    public static ConfigOnStart saveOnStartConfig(ConfigOnStart config) throws Exception {
        ConfigOnStart.save(config);
        return config;
    }

    public static void fetchOnStartConfig() {

        // Unlike the other requests, this one sets the base URL explicitly. The observer adds no
        // handling, so the response matters only through the saved copy.
        YogaHttp.get("base/config/onstart").baseUrl(ApiConfig.getBaseUrl()).generateObservable(ConfigOnStart.class)
                .observeOn(Schedulers.io())
                .map(ConfigManager::saveOnStartConfig)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver<ConfigOnStart>() {
                });
    }


    /**
     * 取缓存好的配置
     */
    public static ClientConfig getConfig() {
        if (getInstance().config == null){
            getInstance().fetchIndexConfig();
            // Callers never get null here, but they see an empty config until the fetched one
            // arrives.
            return new ClientConfig();
        }
        return getInstance().config;
    }


    public static ClientConfig saveConfig(ClientConfig config) throws Exception {
        ClientConfig.save(config);
        return config;
    }

    public void fetchIndexConfig() {
        if (loading) {
            return;
        }
        loading = true;
        if (config != null) {
            // The current config is reported before the request, and the new one again on success.
            PlayerUtil.INSTANCE.reportFormatSupport(config);
        }

        YogaHttp.get("base/clientconfig/indexOnStart")
                .generateObservable(ClientConfig.class)
                .map(ConfigManager::saveConfig)
                .compose(RxScheduler.applySchedulers())
                .subscribe(new HttpObserver<ClientConfig>() {
                    @Override
                    public void onNext(ClientConfig config) {
                        loading = false;
                        if (config == null) {
                            return;
                        }
                        ConfigManager.getInstance().config = config;
                        PlayerUtil.INSTANCE.reportFormatSupport(config);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        loading = false;
                        // loading is cleared first so the retry, run one second later on the main
                        // scheduler, is not skipped; each error schedules another attempt.
                        RxScheduler.main().scheduleDirect(this::retryIndexConfig, 1L, TimeUnit.SECONDS);
                    }

                    private void retryIndexConfig() {
                        ConfigManager.this.fetchIndexConfig();
                    }

                });
    }

    public static double getCalorie(String duration) {
        if (ConfigManager.getConfig().calorie_config == null) {

            return 0;
        }
        // A missing map or a missing key for this duration gives 0.
        Double d = ConfigManager.getConfig().calorie_config.get(duration);
        return d != null ? d:0;
    }

}
