package com.rendalor.cn.model.bean;

/**
 * The outcome of one share: action 1 success, 2 cancelled, 0 failed.
 */
public class SharePlatform {
    public String name;
    public int action;

    public SharePlatform(String name, int action) {
        this.name = name;
        this.action = action;
    }
}
