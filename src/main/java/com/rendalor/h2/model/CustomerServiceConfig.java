/*
 * Per-page on/off switches for the customer service entry, read from the customer_service_config
 * part of the global client config. getCustomServiceSwitch maps a numeric page code to one switch
 * and reports whether that switch equals 1.
 */
package com.rendalor.h2.model;

import app.util3.ConfigManager;

public class CustomerServiceConfig {
    /**
     * Each switch counts as on only when it equals 1; 0 or any other value means off.
     */
    public int default_switch;
    public int memberpage_switch;
    public int offline_switch;
    public int training_switch;
    public int wallet_switch;
    public int yogame_switch;
    public int offline_venue_switch;
    public int login_switch;//未登录
    public int rebate_switch;//返利
    public int bind_wechat_switch;//账号绑定页
    public int live_switch;//直播课页


    //能否显示 1： 显示  0 ：不显示
    public static boolean getCustomServiceSwitch(int from) {
        // Gives false when either config level is missing, so a caller gets a hidden entry rather
        // than an exception.
        ClientConfig.ConfigList configList = ConfigManager.getConfig().config_list;
        if (configList == null) return false;

        CustomerServiceConfig customerServiceConfig = configList.customer_service_config;
        if (customerServiceConfig == null) return false;

        boolean isShow;
        // Codes 0 to 10 each select one switch; 8 reads bind_wechat_switch and 9 reads
        // rebate_switch, the reverse of their field order. For example, from 4 with wallet_switch
        // 1 gives true, while from 11 or -1 hits default and gives false.
        switch (from) {
            case 0:
                isShow = customerServiceConfig.default_switch == 1; break;
            case 1:
                isShow = customerServiceConfig.memberpage_switch == 1; break;
            case 2:
                isShow = customerServiceConfig.offline_switch == 1; break;
            case 3:
                isShow = customerServiceConfig.training_switch == 1; break;
            case 4:
                isShow = customerServiceConfig.wallet_switch == 1; break;
            case 5:
                isShow = customerServiceConfig.yogame_switch == 1; break;
            case 6:
                isShow = customerServiceConfig.offline_venue_switch == 1; break;
            case 7:
                isShow = customerServiceConfig.login_switch == 1; break;
            case 8:
                isShow = customerServiceConfig.bind_wechat_switch == 1; break;
            case 9:
                isShow = customerServiceConfig.rebate_switch == 1; break;
            case 10:
                isShow = customerServiceConfig.live_switch == 1; break;
            default:
                isShow = false; break;
        }

        return isShow;
    }
}
