/*
 * Describes a music album parsed from JSON, with its tracks held as nested Music items that each
 * point back to their album. getList creates an empty list on first use so that callers never get
 * null, and Music.getAlbum gives a fresh empty album when the back reference is unset.
 */
package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicAlbum implements Serializable,Cloneable {
    public static final int RIGHT = 33;
    public static final int LEFT = 11;
    public @interface Range {
    }
    public static final String DEFAULT = "-1";
    private static final long serialVersionUID = -6043197843360331899L;
    @NonNull
    public String id;
    public String title;
    public String enTitle;
    public String logo;
    public int AndroidVc;
    public String DownLoadLinkMP3;
    public String pkg;
    public List<Music> list;
    public int member_level_low;
    public List<String> member_level_array;
    public List<String> member_level_free;
    public int member_level;
    public int listCount;
    @SerializedName("order_num")
    public int orderNum;
    @Range
    public int range;

    public List<Music> getList() {
        return list != null ? list : (list = new ArrayList<>());
    }

    public static class Music implements Serializable {

        private static final long serialVersionUID = -8803500852469879172L;

        public MusicAlbum album;

        public String title ;

        public String enTitle ;

        public String timeline ;

        public String id; //CustomListActivity中使用 专辑ID+专辑ID + MEDI_ID

        /**
         * Compares the title, English title, timeline and id of both tracks plus their albums'
         * title, English title and id, all null-safe through TextUtils.equals. A track with no
         * album compares as one whose album fields are all null.
         */
        public boolean equals(Music o) {
            return TextUtils.equals(title, o.title) && TextUtils.equals(getAlbum().title, o.getAlbum().title) &&
                    TextUtils.equals(enTitle, o.enTitle) && TextUtils.equals(getAlbum().enTitle, o.getAlbum().enTitle) &&
                    TextUtils.equals(timeline, o.timeline) && TextUtils.equals(id, o.id) && TextUtils.equals(getAlbum().id, o.getAlbum().id);
        }

        public File defaultFile; //App资源中的粗略声音列表 忽略

        public MusicAlbum getAlbum(){
            // The new album is not stored, so each call made while album is null returns a
            // different instance.
            return album!=null?album:new MusicAlbum();
        }
    }
}
