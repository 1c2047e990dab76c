/*
 * Holds a label's text, icon, id, selection flag and background resource. index is a public
 * position field set outside the getters and setters.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class Tag implements Serializable {
    public int index;//当前标签序号

    private int tagId;//标签ID
    private String title;//标签标题
    private int icon;//标签左侧icon Icon在StringList中设置为0
    private boolean isSelected = false;//标签是否选中
    /**
     * Stays -1 until setBackgroundResource is called. The constructors leave icon at 0 unless one
     * is given, and the no-arg constructor leaves title null.
     */
    private int backgroundResource = -1;

    public Tag() {

    }

    public Tag(String title) {
        this.title = title;
    }

    public Tag(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public int getIcon() {
        return icon;
    }

    public int getTagId() {
        return tagId;
    }

    public String getText() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBackgroundResource(int res) {
        this.backgroundResource = res;
    }

    public void setSelected(boolean isSelect) {
        this.isSelected = isSelect;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
