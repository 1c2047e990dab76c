/*
 * One customer service question with its answer, button text, jump link, show flag and optional
 * images. hasImage tells a caller whether there is an image list to render.
 */
package com.rendalor.h2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomServiceQueBean implements Serializable {

    /**
     * category_id : 1
     * question : 内容1
     * answer : 回复文字2
     * {
     *             "button_text": "查看详情",// 或更多
     *             "disable_status": 1,//按钮状态 1-启用 2-禁用
     *             "jump_link": "",//跳转链接
     *         }
     * button_text": "" jump_link
     */
    public String id;
    public String category_id;
    public String question;
    public String answer;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("is_show")
    public boolean isShow;
    @SerializedName("jump_link")
    public String jumpLink;

    public List<ImageInfo> image_list;


    public class ImageInfo implements Serializable{
        /**
         * height : 200
         * url : 图片地址
         * width : 200
         */

        public int height;
        public String url;
        public int width;
    }

    public boolean hasImage(){
        // False for both a missing and an empty list, so callers need no null check before reading
        // image_list.
        return image_list!=null && image_list.size()>0;
    }
}
