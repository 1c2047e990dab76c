/*
 * Builds the user-profile payload as a JSON array of index/key/label/value records. The records
 * cover the user id, membership level, device id, registration date, network type and app version.
 * Each value is read from the user, device and network helpers at the moment getData is called.
 */
package com.rendalor.cn.model.bean;

import com.evvavo.http.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.UserManager;

import app.util3.CommonUtil;
import app.util.NetworkUtils;

public class QiYuUserData implements Serializable {

    private final String index;
    private final String key;
    private final String label;
    private final String value;

    public QiYuUserData(String index, String key, String label, String value) {
        this.index = index;
        this.key = key;
        this.label = label;
        this.value = value;
    }

    /**
     * Indices 0 to 5 follow the order of the add calls. GsonUtil.toJson serializes each record's
     * four final fields.
     */
    public static String getData() {
        List<QiYuUserData> data = new ArrayList<>();
        data.add(new QiYuUserData("0","uid","UID", UserManager.getUid()));
        data.add(new QiYuUserData("1","level","用户身份", getVipLevel()));
        data.add(new QiYuUserData("2","device_info","设备信息", CommonUtil.getOrCreateDeviceId()));
        data.add(new QiYuUserData("3","register_time","注册日期", CommonUtil.getCreateDate()));
        data.add(new QiYuUserData("4","network","上网状态", NetworkUtils.getNetworkTypeName()));
        data.add(new QiYuUserData("5","version","版本号", CommonUtil.getVersionName()));
        return GsonUtil.toJson(data);
    }

    /**
     * With no current user the type stays 0 and the visitor label is returned. Any type outside 0
     * to 7 gets the unknown label.
     */
    private static String getVipLevel() {
        int userType = 0;
        if (UserManager.getCurrentUser() != null) {
            userType = UserManager.getCurrentUser().userType;
        }
        switch (userType) {
            case 0:
                return "游客";
            case 1:
                return "普通用户";
            case 2:
                return "基础会员";
            case 3:
                return "基础年费会员";
            case 4:
                return "高级会员";
            case 5:
                return "高级年费会员";
            case 6:
                return "高级会员7.0";
            case 7:
                return "高级年费会员7.0";
            default:
                return "未知身份";
        }
    }
}
