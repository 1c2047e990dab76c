/*
 * Customer service page data: an image, question categories, contact entries and the questions as
 * CustomServiceQueBean. filter trims contact_list to entries whose link type is 106. It reads each
 * link through getLinkInfo, so an entry without link_info is checked against a fresh empty Link
 * instead of failing.
 */
package com.rendalor.h2.model;

import androidx.room.Ignore;

import com.rendalor.cn.model.bean.Link;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomSerInfoBean implements Serializable {

    /**
     * category_list : [{"title":"课程相关","ids":"1,2","source_type":"5","select":true},{"title":"课程相关","ids":"1,2","source_type":"5"}]
     * contact_list : [{"title":"学员社群","link_info":{"link_type":"106"}},{"title":"线下合作","link_info":{"link_type":"106"}}]
     * question_list : [{"category_id":"1","question":"内容1","answer":"回复文字2","buttom_text":"按钮2"},{"category_id":"1","question":"内容1","answer":"回复文字2","buttom_text":"按钮2"},{"category_id":"2","question":"内容2","answer":"回复文字","buttom_text":"按钮"}]
     */
    public String image;
    public List<CategoryInfo> category_list;
    public List<ContactInfo>   contact_list;
    public List<CustomServiceQueBean>   question_list;

    /**
     * A non-static inner class, so each instance is bound to an enclosing CustomSerInfoBean
     * instance.
     */
    public class CategoryInfo implements Serializable {
        /**
         * title : 课程相关
         * ids : 1,2
         * source_type : 5
         * select : true
         */
        public String title;
        public String id;
        public int source_type;

        /**
         * 自定义数据 选中状态
         */
        @Ignore
        public boolean select;
    }

    public class ContactInfo implements Serializable {
        /**
         * title : 学员社群
         * link_info : {"link_type":"106"}
         */
        public String icon;
        public String title;
        public Link link_info;

        public Link getLinkInfo() {
            if (null == link_info) {
                // Stores the new empty Link in the field, so later calls return that same object.
                link_info = new Link();
            }
            return link_info;
        }
    }

    /**
     * contact_list 只保留 link_type 为 106 的项
     */
    public void filter() {
        // Builds a new list and swaps it in, keeping the kept entries in their original order and
        // leaving the old list object unchanged. contact_list must already be set, because the
        // loop iterates it directly.
        List<ContactInfo>   tempContactLists = new ArrayList<>();
        for (ContactInfo contactInfo:contact_list) {
            if (106 == contactInfo.getLinkInfo().link_type) {
                tempContactLists.add(contactInfo);
            }
        }
        contact_list = tempContactLists;
    }

}
