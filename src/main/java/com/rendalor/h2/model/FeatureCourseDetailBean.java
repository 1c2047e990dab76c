/*
 * Room entity holding one featured-course container: its container id and type, titles, cover
 * image and course list. Gson binds the fields from JSON, and Room stores the course list through
 * ContainerCourseListConverter.
 */
package com.rendalor.h2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import converter.ContainerCourseListConverter;

@Entity
public class FeatureCourseDetailBean implements Serializable {


    /**
     * With autoGenerate, Room assigns the key on insert when id is 0, so rows parsed from JSON
     * need no id of their own.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("container_id")
    public String containerId;
    @SerializedName("container_type")
    public String containerType;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("logo_cover")
    public String logoCover;

    /**
     * The converter turns the course list into a single stored value and back, because Room cannot
     * store a List column directly.
     */
    @TypeConverters(ContainerCourseListConverter.class)
    public List<ContainerListBean.ContainerCourseBean> content;

}
