/*
 * Tracks profile edits against a reference User and turns the changed ones into request
 * parameters. Each setter stores a value and reruns checkStand, which tells the ResultCallback
 * whether anything now differs from the user. getParams builds the HttpParams for the changed
 * fields and records a flag for each field. updateUser then copies only the flagged fields into a
 * User. So setUser must come before any setter, and getParams must come before updateUser.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.rendalor.cn.model.bean.RegionForm;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.personal.PersonalEditInfoActivity;
import com.evvavo.http.model.HttpParams;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable{
    /**
     * Sentinel for height and gender meaning no value has been chosen yet; a field still equal to
     * it is never treated as changed.
     */
    public static final int DEFAULT = -100;
    private String avatar;
    private String nickName;
    private String birthday;
    private RegionForm.Province province;
    private RegionForm.City city;
    private int height = DEFAULT;
    private int gender = DEFAULT;
    private User mUser;
    /**
     * Optional; every notification is skipped when it is null.
     */
    private final PersonalEditInfoActivity.ResultCallback mListener;

    private boolean nickNameUpdate;
    private boolean avatarUpdate;
    private boolean birthdayUpdate;
    private boolean locationUpdate;
    private boolean heightUpdate;
    private boolean genderUpdate;

    public PersonalInfoBean(PersonalEditInfoActivity.ResultCallback mListener) {
        this.mListener = mListener;
    }

    /**
     * Compares avatar, birthday, nickname, height, gender and location in that order, and stops at
     * the first one that is set and differs from the user; it then reports true to the listener
     * and returns false. Only when nothing differs does it report false and return true. Empty
     * strings, DEFAULT numbers and a missing province or city all count as unchanged.
     */
    public boolean checkStand(){
        if (!TextUtils.isEmpty(avatar) && !mUser.getAvatar().equals(avatar)){
            if (mListener != null) mListener.onResult(true);
            return false;
        }
        if (!TextUtils.isEmpty(birthday) && !mUser.birthDay.equals(birthday)){
            if (mListener != null) mListener.onResult(true);
            return false;
        }
        if (!TextUtils.isEmpty(nickName) && !mUser.nickName.equals(nickName)){
            if (mListener != null) mListener.onResult(true);
            return false;
        }

        if( height != DEFAULT && mUser.height != height){
            if (mListener != null) mListener.onResult(true);
            return false;
        }

        if( gender != DEFAULT && mUser.gender != gender){
            if (mListener != null) mListener.onResult(true);
            return false;
        }

        // Location counts only when both province and city are set; a different name in either one
        // marks it changed, for example the same province with another city name.
        if(province != null && city != null && (
                !mUser.provinceName.equals(province.pname) ||
                        !mUser.cityName.equals(city.cname)
        )){
            if (mListener != null) mListener.onResult(true);
            return false;
        }
        if (mListener != null) mListener.onResult(false);
        return true;
    }

    /**
     * Uses the same change tests as checkStand and puts the keys logo, birthday, nickname, height,
     * gender, province and city. Each flag is rewritten on every call, so updateUser follows the
     * most recent call.
     */
    public HttpParams getParams(){
        HttpParams params = new HttpParams();
        if(!TextUtils.isEmpty(avatar) && !mUser.getAvatar().equals(avatar)){
            params.put("logo",avatar);
            avatarUpdate = true;
        }else {
            avatarUpdate = false;
        }
        if(!TextUtils.isEmpty(birthday) && !mUser.birthDay.equals(birthday)){
            params.put("birthday",birthday);
            birthdayUpdate = true;
        }else {
            birthdayUpdate = false;
        }
        if(!TextUtils.isEmpty(nickName) && !mUser.nickName.equals(nickName)){
            params.put("nickname",nickName);
            nickNameUpdate = true;
        }else {
            nickNameUpdate = false;
        }
        if( height != DEFAULT && mUser.height != height){
            params.put("height", height);
            heightUpdate = true;
        }else {
            heightUpdate = false;
        }
        if( gender != DEFAULT && mUser.gender != gender){
            params.put("gender", gender);
            genderUpdate = true;
        }else {
            genderUpdate = false;
        }
        // Location is compared by name but sent by id (pid, cid); its flag keeps its previous
        // value when province or city is null.
        if(province != null && city != null){
            if(mUser.provinceName.equals(province.pname) &&
                    mUser.cityName.equals(city.cname)){
                locationUpdate = false;
            }else {
                params.put("province", province.pid);
                params.put("city", city.cid);
                locationUpdate = true;
            }
        }
        return params;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        checkStand();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        checkStand();
    }

    public void setGender(int gender) {
        this.gender = gender;
        checkStand();
    }

    public void setHeight(int height) {
        this.height = height;
        checkStand();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        checkStand();
    }

    public void setProvinceAndCity(RegionForm.Province province, RegionForm.City city) {
        this.province = province;
        this.city = city;
        checkStand();
    }

    /**
     * Meant to run after the request built from getParams; the avatar goes into logo.big, and a
     * Logo is created when the user has none.
     */
    public void updateUser(User user){
        if(avatarUpdate){
            if(user.logo == null) user.logo = new User.Logo();
            user.logo.big = avatar;
        }
        if(birthdayUpdate){
            user.birthDay = birthday;
        }
        if(nickNameUpdate){
            user.nickName = nickName;
        }
        if(heightUpdate){
           user.height = height;
        }
        if(genderUpdate){
            user.gender = gender;
        }
        if(locationUpdate){
            user.province = province.pid;
            user.provinceName = province.pname;
            user.city = city.cid;
            user.cityName = city.cname;
        }
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    public boolean updateBirthday() {
        return birthdayUpdate;
    }
}
