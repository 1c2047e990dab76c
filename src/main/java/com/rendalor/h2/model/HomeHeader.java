/*
 * Home page header data, holding the banner list, saved and loaded as a single object through
 * DataStoreHelper under a key equal to this class's full name. get and getBannerList never return
 * null.
 */
package com.rendalor.h2.model;

import androidx.annotation.NonNull;

import com.rendalor.cn.model.bean.Banner;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util3.DataStoreHelper;

public class HomeHeader implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier Java-serialized copies readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -317400994699115240L;

    public static final String KEY = HomeHeader.class.getName();

    @NonNull
    public static HomeHeader get() {
        // Falls back to a fresh, empty header when nothing is stored, so callers can use the
        // result without a null check.
        HomeHeader headerDto = DataStoreHelper.getInstance().getObject(KEY, HomeHeader.class);
        if (headerDto != null) {
            return headerDto;
        } else {
            return new HomeHeader();
        }
    }

    public static void save(HomeHeader headerDto) {
        DataStoreHelper.getInstance().putObject(KEY, headerDto);
    }


    /**
     * banner_id":"70","title":"广告2号位","type":1,
     * "image_url":"...",
     * "url":"..."}
     */
    @SerializedName("banner_list")
    public List<Banner> bannerList;

    public List<Banner> getBannerList() {
        // Creates and stores an empty list when the field is missing, so callers can iterate
        // without a null check.
        if (bannerList==null)bannerList=new ArrayList<>();
        return bannerList;
    }
}
