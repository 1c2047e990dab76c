/*
 * Extends a city entry to carry two views of a location fix: the displayed city code and name in
 * the inherited fields, and the located city and coordinates in separate real fields.
 * resetLocation updates only the real fields, while resetLocationSuccess updates both and sets the
 * status to LOCATION_OK. The status starts at LOCATION_ING and the visibility at SHOW.
 */
package com.rendalor.cn.model.bean.location;

import android.text.TextUtils;

/**
 * 包含显示的定位相关信息和真实的定位信息
 */
public class LocationCityBean extends CityBean {

    /**
     * 真实定位的城市信息
     */
    private String mRealCityCode = "";
    private String mRealCityName = "";
    private String mRealLatitude = "";
    private String mRealLongitude = "";
    /**
     * 定位的城市信息是否显示
     */
    @SHOW_HIDE_TYPE
    private int mShowHideType = SHOW;
    private int mLocationStatus = LocationStatus.LOCATION_ING;

    public @interface SHOW_HIDE_TYPE {
    }
    /**
     * 定位的城市信息显示
     */
    public static final int SHOW = 1;
    /**
     * 定位的城市信息隐藏
     */
    public static final int HIDE = 2;


    public LocationCityBean() {
        // The pinyin "定" is not a Latin letter, so getSection returns "定" itself, which places
        // this entry in its own section apart from the letter sections.
        super("", "", "", "","定");
    }

    /**
     * 重置城市名称和编号
     * @param city_code 编号
     * @param city_name 名称
     */
    public void resetCityCodeAndName(String city_code , String city_name) {
        setCity_code(city_code);
        setCity_name(city_name);
    }


    /**
     * 重置保存真实的定位信息
     */
    public void resetLocation(String city_code , String city_name , String latitude , String longitude){
        // The display fields set by resetCityCodeAndName are left unchanged, so the shown city can
        // differ from the located one until resetLocationSuccess runs.
        mRealCityCode = city_code;
        mRealCityName = city_name;
        mRealLatitude = latitude;
        mRealLongitude = longitude;
    }

    /**
     * 定位成功，重置保存真实的定位信息 & 显示定位信息
     */
    public void resetLocationSuccess(String city_code , String city_name , String latitude , String longitude){
        resetCityCodeAndName(city_code,city_name);
        mRealCityCode = city_code;
        mRealCityName = city_name;
        mRealLatitude = latitude;
        mRealLongitude = longitude;
        mLocationStatus = LocationStatus.LOCATION_OK;
    }

    public LocationCityBean(String city_code, String city_name) {
        super("", "", city_code, city_name,"定");
    }


    public int getLocationStatus() {
        return mLocationStatus;
    }

    public String getRealCityCode() {
        return TextUtils.isEmpty(mRealCityCode)?"":mRealCityCode;

    }

    public String getRealLatitude() {
        return TextUtils.isEmpty(mRealLatitude)?"":mRealLatitude;
    }

    public String getRealLongitude() {
        return TextUtils.isEmpty(mRealLongitude)?"":mRealLongitude;
    }

    public int getShowHideType() {
        return mShowHideType;
    }

    /**
     * 重置定位状态
     */
    public void resetLocationStatus(int locationStatus) {
        // This method and setLocationStatus assign any int directly, so callers can set any
        // LocationStatus value, including LOCATION_OK.
        mLocationStatus = locationStatus;
    }

    /**
     * 重置定位显示和隐藏
     */
    public void resetShowHide(@SHOW_HIDE_TYPE int resetShowHide) {
        mShowHideType = resetShowHide;
    }

    public void setLocationStatus(int locationStatus) {
        mLocationStatus = locationStatus;
    }
}
