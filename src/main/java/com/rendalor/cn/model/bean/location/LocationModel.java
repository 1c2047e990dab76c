/*
 * Carries a located city's code, name and coordinates as strings, passing each value through
 * CommonUtil.nullToEmpty. The Location/Address constructor fills in only what those objects
 * provide.
 */
package com.rendalor.cn.model.bean.location;

import android.location.Address;
import android.location.Location;

import java.io.Serializable;

import app.util3.CommonUtil;

public class LocationModel implements Serializable{
    public String cityCode;
    public String city;
    public String latitude;
    public String longitude;

    public LocationModel(String cityCode, String city, String latitude, String longitude) {
        this.cityCode = CommonUtil.nullToEmpty(cityCode);
        this.city = CommonUtil.nullToEmpty(city);
        this.latitude = CommonUtil.nullToEmpty(latitude);
        this.longitude = CommonUtil.nullToEmpty(longitude);
    }

    public LocationModel(Location location, Address address) {
        // A null location returns before any assignment, so all four fields stay null.
        if (location == null)
            return;
        this.latitude = CommonUtil.nullToEmpty(location.getLatitude() + "");
        this.longitude = CommonUtil.nullToEmpty(location.getLongitude() + "");
        // A null address leaves cityCode and city null.
        if (address == null)
            return;
        try {
            // A failure while reading the "adcode" extra is caught and printed, and city is still
            // set afterwards.
            this.cityCode = CommonUtil.nullToEmpty(address.getExtras().getString("adcode"));
        } catch (Exception e) {
                e.printStackTrace();
        }
        this.city = CommonUtil.nullToEmpty(address.getLocality());
    }
}
