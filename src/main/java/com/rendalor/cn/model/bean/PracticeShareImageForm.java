/*
 * Holds the share-card background images. ShareImage covers both local resource images and remote
 * url images. The static helper drops entries without a url, getColor picks the text colour, and
 * equals identifies an image by resource id, url and background id.
 */
package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import com.rendalor.cn.lite.R;

import app.ctx.AppGlobals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PracticeShareImageForm {

    private List<ShareImage> bg_images_list;

    /**
     * Removes in place every entry whose images url is null or empty, including entries built by
     * the resId constructor. The list must support Iterator.remove. A null list is swapped for an
     * empty one, so nothing happens.
     */
    public static void removeLocalImage(List<ShareImage> bg_images_list) {
        List<ShareImage> dataList = bg_images_list == null ? new ArrayList<>() : bg_images_list;
        Iterator<ShareImage> ite = dataList.iterator();
        while (ite.hasNext()) {
            ShareImage imageItem = ite.next();
            if (TextUtils.isEmpty(imageItem.images)) {
                ite.remove();
            }
        }
    }

    /**
     * A null list gives a new empty list, so items added to it are not kept.
     */
    public List<ShareImage> getBg_images_list() {
        return bg_images_list == null ? new ArrayList<>() : bg_images_list;
    }

    public static class ShareImage {

        public int resId;     //本地资源id
        public String images; //图片url
        public boolean isDownload;   //是否下载
        private String color; //字体色
        public String bg_image_id;//背景图片id
        public String title;
        public String update_time;
        public String filePath; //本地分享图片缓存地址


        public ShareImage() {

        }

        public ShareImage(boolean isDownload, int resId) {
            this.isDownload = isDownload;
            this.resId = resId;
        }

        /**
         * Only a colour containing FFFFFF or ffffff returns -1, the ARGB int for opaque white. An
         * empty value or any other colour uses the theme text colour.
         */
        public int getColor() {
            if (TextUtils.isEmpty(color)) {
                return AppGlobals.getYoga().getResources().getColor(R.color.cn_textview_theme_color);
            } else if (!color.contains("FFFFFF") && !color.contains("ffffff")) {
                return AppGlobals.getYoga().getResources().getColor(R.color.cn_textview_theme_color);
            } else {
                return -1;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ShareImage that = (ShareImage) o;
            return resId == that.resId &&
                    equalsObjects(images, that.images) &&
                    equalsObjects(bg_image_id, that.bg_image_id);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and one null is not.
     */
    private static boolean equalsObjects(Object a, Object b) {
        if (a == b) {
            return true;
        }

        if (a != null) {
            return a.equals(b);
        }

        return false;
    }

}
