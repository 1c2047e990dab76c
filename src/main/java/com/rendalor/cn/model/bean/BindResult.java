package com.rendalor.cn.model.bean;

/**
 * Reply to a phone bind; nickname names the account the number is already bound to. changeable
 * and changeableTime (yyyy-MM-dd) tell whether and from when the bound phone may be changed.
 */
public class BindResult {
    public String nickname;
    public boolean changeable;
    public String changeableTime;
}
