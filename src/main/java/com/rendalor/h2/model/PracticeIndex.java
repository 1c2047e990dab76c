/*
 * Holds a typed list of collection entries for a practice section and maps the type code to a
 * title and an icon. Instances come either from the cached collection via get or from a JSON
 * response via parsePracticeData, which also refreshes that cache. filterCourse then narrows the
 * list to course entries.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.CollectionData;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.utils.GsonUtil;

import app.ctx.AppGlobals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PracticeIndex {
    public int type;
    public List<CollectionData> collectionList;

    /**
     * Fills the list from CollectionData.get, the store written by parsePracticeData; type stays
     * 0, which gives the app name as title and no icon.
     */
    public static PracticeIndex get() {
        PracticeIndex index = new PracticeIndex();
        index.collectionList = CollectionData.get();
        return index;
    }

    /**
     * Keeps only entries whose type is 1 or 2, in their original order; a null list stays null.
     */
    public void filterCourse() {
        if (collectionList == null) return;
        List<CollectionData> list = new ArrayList<>();
        for (CollectionData data : collectionList) {
            if (data.getType() == 1 || data.getType() == 2) {
                list.add(data);
            }
        }
        collectionList = list;
    }

    /**
     * Type 7 gives the collection title, 111 the recommendation title, and any other type the app
     * name.
     */
    public String getTitle() {
        switch (type) {
            case 7:
                return AppGlobals.getYoga().getResources().getString(com.rendalor.cn.lite.R.string.my_collect);
            case 111:
                return AppGlobals.getYoga().getResources().getString(com.rendalor.cn.lite.R.string.cn_session_reccomend_title_text);
            default:
                return AppGlobals.getYoga().getResources().getString(R.string.app_name);
        }
    }

    public PracticeIndex() {
    }

    public PracticeIndex(int type) {
        this.type = type;
    }

    public int getImage() {
        switch (type) {
            case 111:
                return com.rendalor.cn.lite.R.drawable.icon_tag_recommend_for_you;
            case 112:
                return com.rendalor.cn.lite.R.drawable.icon_tag_new_user_read;
            default:
                // 0 means no icon for every type except 111 and 112.
                return 0;
        }
    }

    public boolean isEmpty() {
        return collectionList == null || collectionList.isEmpty();
    }

    public boolean showMore() {
        return type == 7;
    }

    /**
     * Empty input returns an index with a null list. A parse failure is only printed, and the
     * index is returned as filled so far, so callers rely on isEmpty.
     */
    public static PracticeIndex parsePracticeData(String data) {
        PracticeIndex index = new PracticeIndex();
        try {
            if (TextUtils.isEmpty(data)) return index;
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("collectionList");
            if (jsonArray != null) {
                index.collectionList = GsonUtil.parseJson(jsonArray.toString(),
                        new TypeToken<List<CollectionData>>() {
                        }.getType());
                // 缓存收藏数据
                CollectionData.save(index.collectionList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }
}
