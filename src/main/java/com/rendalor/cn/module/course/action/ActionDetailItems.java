/*
 * Flattens a list of ExtendDesc entries into one flat list of row objects for a list adapter to
 * show. Each row is one of the four nested item types. buildItems walks the entries in order and,
 * for each entry, uses the add helpers to append a title row and then image and text rows. The
 * helpers share nothing but the result list they append to. Entry types 1 to 5 always expand
 * fully; type 6 expands fully only when adjustDisplay is set, otherwise it becomes one collapsible
 * long-text row, and any other type adds nothing.
 */
package com.rendalor.cn.module.course.action;

import com.rendalor.cn.model.bean.ActionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ActionDetailItems {

    //标题
    public static class TitleItem {
        public String title;
    }

    //文本
    public static class TextItem {
        public String text;
    }

    //文本
    public static class LengthTextItem {
        public String text;
    }

    //图片
    public static class ImageItem {
        public List<String> images;
    }

    /**
     * Returns a new list and leaves the input entries untouched. A type 2 entry with two images
     * and three texts adds Title, Image (both URLs), Text, Text, Text; an entry with neither list
     * adds nothing, not even a title.
     */
    public static List<Object> buildItems(List<ActionDetailBean.ExtendDesc> items, int mode, boolean adjustDisplay) {
        List<Object> result = new ArrayList<>();
        for (ActionDetailBean.ExtendDesc item :
                items) {
            // Reset for each entry so the text branch adds a title only when the image branch has
            // not, giving at most one title per entry.
            boolean hadImg = false;
            switch (item.desc_type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    if (item.image_list != null && item.image_list.size() > 0) {
                        //添加标题
                        addTitle(item, result);
                        //添加图片
                        addImages(item.image_list, result);
                        hadImg = true;
                    }
                    if (item.text_list != null && item.text_list.size() > 0) {
                        if (!hadImg) {
                            //添加标题
                            addTitle(item, result);
                        }
                        //添加文字，每一行都单独作为一个item
                        addTexts(item.text_list, result);
                    }
                    break;

                case 6:
                    if (adjustDisplay) {
                        if (item.image_list != null && item.image_list.size() > 0) {
                            //添加标题
                            addTitle(item, result);
                            //添加图片
                            addImages(item.image_list, result);
                            hadImg = true;
                        }
                        if (item.text_list != null && item.text_list.size() > 0) {
                            if (!hadImg) {
                                //添加标题
                                addTitle(item, result);
                            }
                            //添加文字，每一行都单独作为一个item
                            addTexts(item.text_list, result);
                        }
                    } else {
                        // An entry without texts is dropped entirely, title included; with three
                        // texts, only a Title and one LengthTextItem holding the first text are
                        // added.
                        if (item.text_list == null || item.text_list.size() <= 0) {
                            break;
                        }
                        //添加标题
                        addTitle(item, result);

                        //添加文字，只取第一个文字
                        LengthTextItem lengthTextItem = new LengthTextItem();
                        lengthTextItem.text = item.text_list.get(0);
                        result.add(lengthTextItem);
                    }
                    break;
            }
        }

        return result;
    }

    /**
     * 添加图片
     */
    public static void addImages(List<String> imgs, List<Object> result) {
        // The whole URL list goes into a single row rather than one row per image.
        ImageItem imageItem = new ImageItem();
        imageItem.images = imgs;
        result.add(imageItem);
    }

    /**
     * 添加文字
     */
    public static void addTexts(List<String> texts, List<Object> result) {
        for (int i = 0; i < texts.size(); i ++ ) {
            TextItem textItem = new TextItem();
            textItem.text = texts.get(i);
            result.add(textItem);
        }
    }


    /**
     * 添加标题
     */
    public static void addTitle(ActionDetailBean.ExtendDesc item,
                                 List<Object> result) {
        TitleItem titleItem = new TitleItem();
        titleItem.title = item.title;
        result.add(titleItem);
    }


}
