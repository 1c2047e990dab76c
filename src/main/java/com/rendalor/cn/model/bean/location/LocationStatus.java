/*
 * Int constants for the location lookup state, stored by LocationCityBean, which starts at
 * LOCATION_ING and moves to LOCATION_OK on success.
 */
package com.rendalor.cn.model.bean.location;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocationStatus implements Serializable{
    /**
     * 定位成功
     */
    public static final int LOCATION_OK = 0;
    /**
     * 没有定位权限
     */
    public static final int LOCATION_NO_PERMISSION = 1;
    /**
     * 定位失败
     */
    public static final int LOCATION_ERROR = 2;
    /**
     * 定位中
     */
    public static final int LOCATION_ING = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }
}
