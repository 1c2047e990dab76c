package com.rendalor.cn.model.bean;

import java.io.Serializable;

/**
 * One membership of the user; end_time is in seconds.
 */
public class UserTypeInfo implements Serializable {
    public int member_level;
    public long end_time;
}
