/*
 * Represents a tip card for the bottom of the home page and keeps its state in a key-value store,
 * every key scoped to the current uid. saveDefault stores the whole card as JSON, and getDefault
 * reads it back but returns null once closeDefault has marked that card's id as closed. Show
 * count, last show time and hide time are stored per card id, so each value is read and written
 * through the matching getter and setter on the same card.
 */
package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import com.rendalor.h2.components.datastore.KVDataStore;
import com.google.gson.annotations.SerializedName;
import com.evvavo.http.utils.GsonUtil;

import java.io.Serializable;

import app.util.UserManager;

public class IndexPageProTips implements Serializable {

    private static final long serialVersionUID = -3157353410304188916L;
    public int id = -1;
    public int styleType; //首页底部样式 1 运营活动  2 体测结果
    public String title = "";
    public String img;
    public String content = "";
    public Link link;

    @SerializedName(value = "display_days")
    private int displayDays;      //当前任务显示天数

    //读取默认的数据
    public static IndexPageProTips getDefault() {
        // Looks up the saved card under the uid-scoped key; when none is stored there is nothing
        // to show.
        IndexPageProTips indexPageProTips = KVDataStore.getInstance().get("INDEX_PAGE_BOTTOM_DEFAULT" + UserManager.getUid(), IndexPageProTips.class);
        if (indexPageProTips == null) return null;
        Boolean closed = KVDataStore.getInstance().get("INDEX_PAGE_BOTTOM_DEFAULT_CLOSE" + UserManager.getUid() + indexPageProTips.id, Boolean.class);
        // A missing close flag counts as open; only a stored true hides the card.
        return Boolean.TRUE.equals(closed) ? null : indexPageProTips;
    }

    public boolean available() {
        // A card needs an id other than -1; style 2 is shown without an image, while any other
        // style also needs a non-empty img. For example, id 5 with styleType 1 and an empty img
        // gives false.
        return this.id != -1 && (this.styleType == 2 || !TextUtils.isEmpty(this.img));
    }

    //关闭默认任务
    public void closeDefault() {
        KVDataStore.getInstance().put("INDEX_PAGE_BOTTOM_DEFAULT_CLOSE" + UserManager.getUid() + id, true);
    }

    public long getHideTime() {
        // These keys put the card id first and the uid last, so another user, or another card for
        // the same user, gets a separate value; unset values read as 0.
        return KVDataStore.getInstance().getStorage().getLong(id + "home_bottom_stage_hide_time" + UserManager.getUid(), 0);
    }

    //获取显示的次数
    public int getShowTimes() {
        return KVDataStore.getInstance().getStorage().getInt(id + "home_bottom_stage_show_times" + UserManager.getUid(), 0);
    }

    //获取上次显示的时间
    public long getShowLastTime() {
        return KVDataStore.getInstance().getStorage().getLong(id + "home_bottom_stage_show_last_time" + UserManager.getUid(), 0);
    }

    //保存默认的数据
    public void saveDefault() {
        KVDataStore.getInstance().put("INDEX_PAGE_BOTTOM_DEFAULT" + UserManager.getUid(), GsonUtil.toJson(this));
    }

    public void setHideTimes(long hideTimes) {
        KVDataStore.getInstance().getStorage().putLong(id + "home_bottom_stage_hide_time" + UserManager.getUid(), hideTimes);
    }

    public void setLastTime(long lastTime) {
        KVDataStore.getInstance().getStorage().putLong(id + "home_bottom_stage_show_last_time" + UserManager.getUid(), lastTime);
    }

    public void setShowTimes(int showTimes) {
        KVDataStore.getInstance().getStorage().putInt(id + "home_bottom_stage_show_times" + UserManager.getUid(), showTimes);
    }

    public int getDisplayDays() {
        return displayDays;
    }
}
