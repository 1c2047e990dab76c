package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class CustomBean implements Serializable {
    /**
     * from is a string holding 0 or 1, unlike the numeric ids below. It starts empty, not null.
     */
    public String from="";//跳转来源 0正常跳转 1资源下架跳转
    public boolean robot_first;//客服类型 0人工 1机器人
    public long robot_id;//机器人id
    public long group_id;//人工客服组id
    public long staff_id;//人工客服id
    public long faq_group_id;//自定义问答组id
    public String vip_staff_id;
    public String vip_staff_avatar_url;
    public String vip_staff_name;
    public String vip_staff_welcome_msg;
    public String prompt;
}
