package com.rendalor.cn.model.bean;

/**
 * Reply to a phone bind; nickname names the account the number is already bound to.
 */
public class BindResult {
    public String nickname;
}
