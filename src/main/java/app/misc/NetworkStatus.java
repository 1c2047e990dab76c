/*
 * Reports whether the device has any connected network by scanning every network entry from the
 * connectivity service.
 */
package app.misc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;

import app.ctx.AppGlobals;

/**
 * 获取网络状态 <br>
 */
public class NetworkStatus {

    public static NetworkStatus instance;
    public static NetworkStatus getInstance() {
        if (instance == null) {
            synchronized (NetworkStatus.class) {
                if (instance == null) {
                    instance = new NetworkStatus();
                }
            }
        }
        return instance;
    }

    /**
     * 获取网络是否连接
     */
    public boolean isNetworkConnected() {
        try {
            // The service is requested through PrivacyApiTransform, passing a tag string, the app
            // context and the service name.
            ConnectivityManager connectivityManager = (ConnectivityManager) PrivacyApiTransform.getSystemService("com.rendalor.cn.manager.NetManager.isOpenNetWork()", AppGlobals.getYoga(), Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networkInfoArray = connectivityManager.getAllNetworkInfo();
                if (networkInfoArray != null && networkInfoArray.length > 0) {
                    for (int i = 0; i < networkInfoArray.length; i++) {
                        // Returns true at the first CONNECTED entry of any type; a null service,
                        // an empty array or any exception falls through to false.
                        if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
