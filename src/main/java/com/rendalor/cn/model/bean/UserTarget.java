/*
 * Holds the list of training targets parsed from train_tag_config and derives ids, a display label
 * and the selection state from it. getTrainTagConfig replaces a null list with a stored empty one;
 * getAllTargetId, hasOneTarget and hasTarget test for null themselves and leave the field
 * untouched.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的目标 model
 */

public class UserTarget implements Serializable {
    private static final long serialVersionUID = 4545970589869524406L;
    public List<Target> train_tag_config;

    /**
     * Returns a new list of ids in config order, empty when the config is null or empty.
     */
    public ArrayList<Integer> getAllTargetId(){
        ArrayList<Integer> targets = new ArrayList<>();
        if (train_tag_config == null || train_tag_config.size() == 0)return targets;
        for (Target target : train_tag_config) {
            targets.add(target.id);
        }
        return targets;
    }

    public String getAllTargetName() {
        // Each name is appended followed by one space, then the last character is dropped. With
        // names A and B the builder holds "目标：A B " and "目标：A B" is returned.
        StringBuilder builder = new StringBuilder("目标：");
        for (Target target : getTrainTagConfig()) {
            builder.append(target.name);
            builder.append(" ");
        }
        CharSequence text = builder.subSequence(0, builder.length() - 1);
        return text.toString();
    }

    /**
     * 判断选中目标是否可用
     * 即用户是否选中一个目标
     */
    public boolean isSelectAvailable() {
        // Calls getTrainTagConfig, so a null config is replaced by an empty list and the result is
        // false.
        List<Target> targets = getTrainTagConfig();
        for (Target target : targets) {
            if (target.isSelect) {
                return true;
            }
        }
        return false;
    }

    public List<Target> getTrainTagConfig() {
        if (train_tag_config == null) {
            train_tag_config = new ArrayList<>();
        }
        return train_tag_config;
    }

    /**
     * 是否一个目标
     */
    public boolean hasOneTarget() {
        return train_tag_config != null && train_tag_config.size() == 1;
    }

    /**
     * 是否有目标
     */
    public boolean hasTarget() {
        return train_tag_config != null && train_tag_config.size() > 0;
    }

    public static class Target implements Serializable {
        private static final long serialVersionUID = -7507463733138732755L;
        public int id;
        public String name;
        @SerializedName("is_select")
        public boolean isSelect;

    }
}
