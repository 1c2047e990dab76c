/*
 * A startup module that sets up YogaHttp once. It copies the app's headers, gathers the version,
 * channel, brand, model and OS version into the params sent with every request, and gives these to
 * YogaHttp along with the base URL. The device id is handed over as a supplier instead of as a
 * value.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.model.HttpHeaders;
import com.evvavo.http.model.HttpParams;

import java.util.Map;

import app.util3.CommonUtil;
import config.ApiConfig;
import modules.Module;

/**
 * Sets up YogaHttp: ApiConfig's base URL, the app's headers, the device params sent with every
 * request and the device id that signing adds.
 */
public class InitHttp extends Module {

    public InitHttp(String name) {
        super(name);
    }

    @Override
    public void init(Context context) {
        HttpHeaders headers = new HttpHeaders();
        // Each header is copied into YogaHttp's own HttpHeaders type.
        for (Map.Entry<String, String> header : CommonUtil.getHeaders().entrySet()) {
            headers.put(header.getKey(), header.getValue());
        }
        HttpParams params = new HttpParams();
        params.put(HttpParams.PARAM_KEY_VERSION, CommonUtil.getVersionName());
        params.put(HttpParams.PARAM_KEY_CHANNEL, CommonUtil.getChannelId());
        params.put(HttpParams.PARAM_KEY_C_BRAND, CommonUtil.getBrand());
        params.put(HttpParams.PARAM_KEY_C_MODEL, CommonUtil.getModel());
        params.put(HttpParams.PARAM_KEY_OS_VERSION, CommonUtil.getOsVersion());
        // The application context is cast to Application. The method reference lets YogaHttp fetch
        // or create the device id when it needs it.
        YogaHttp.init((Application) context.getApplicationContext(), ApiConfig.getBaseUrl(), headers, params, null,
                CommonUtil::getOrCreateDeviceId);
    }
}
