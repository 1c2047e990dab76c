/*
 * Decodes the server address configuration. parse reads a JSON envelope and decrypts its data
 * field with the key and offset from the app's secret config. It then parses the plain text as a
 * ResultInfo that wraps this class. The IpConfigList inside holds the app and RPC addresses. Its
 * getters do not return null, and the available methods tell whether an address has the parts it
 * needs.
 */
package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import com.rendalor.h2.model.ClientConfig;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.utils.GsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

import app.util3.CryptoUtil;
import app.util3.ConfigManager;

public class ProjectIpResult implements Serializable {

    public IpConfigList config_list;

    public static class IpConfigList implements Serializable {

        private IpConfig app_address;//游客ip地址
        private IpConfig app_address_go;//登录后ip地址
        private RpcIpConfig svr_address;

        /**
         * A missing field gives a fresh empty IpConfig that is not stored. Its available() is
         * false, and changes made to it are lost.
         */
        public IpConfig getAppIp() {
            return app_address == null ? new IpConfig() : app_address;
        }

        public void setAppIp(IpConfig app_address) {
            this.app_address = app_address;
        }

        public IpConfig getAppGoIp() {
            return app_address_go == null ? new IpConfig() : app_address_go;
        }

        public void setAppGoIp(IpConfig app_address_go) {
            this.app_address_go = app_address_go;
        }

        public RpcIpConfig getRpcIp() {
            return svr_address == null ? new RpcIpConfig() : svr_address;
        }

        public void setRpcIp(RpcIpConfig svr_address) {
            this.svr_address = svr_address;
        }
    }


    public static class IpConfig implements Serializable {

        public String ip;
        public String port;

        // 是否可用
        public boolean verifyAvailable;

        // 是否验证标识
        public boolean verified;

        /**
         * Only the ip is checked; the port may be empty.
         */
        public boolean available() {
            return !TextUtils.isEmpty(ip);
        }
    }

    public static class RpcIpConfig implements Serializable {

        public IpConfig data;

        /**
         * The RPC address needs a non-null data object with both a non-empty ip and a non-empty
         * port.
         */
        public boolean available() {
            return data != null && !TextUtils.isEmpty(data.ip) && !TextUtils.isEmpty(data.port);
        }
    }

    /**
     * Returns null for empty input, an e_type other than "1" or an empty data field. It also
     * returns null when the decrypted JSON yields no envelope, and on any exception, which is only
     * printed.
     */
    public static ProjectIpResult parse(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);

            // optString returns an empty string for a missing key, so a missing field fails the
            // checks below instead of throwing.
            String type = jsonObject.optString("e_type");
            String data = jsonObject.optString("data");

            if ("1".equals(type) && !TextUtils.isEmpty(data)) {

                ClientConfig.SecretConfig secretConfig = ConfigManager.getConfig().getSecretConfig();
                String value = CryptoUtil.decryptHexAesCbc(data, secretConfig.base_address_key, secretConfig.base_address_offset);
                ResultInfo<ProjectIpResult> resultInfo =
                        GsonUtil.parseJson(value, new TypeToken<ResultInfo<ProjectIpResult>>() {
                        }.getType());

                return resultInfo != null ? resultInfo.result : null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
