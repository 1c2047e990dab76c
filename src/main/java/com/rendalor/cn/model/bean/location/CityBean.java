/*
 * Holds one city's country, province and city codes plus its name and pinyin, and derives an index
 * section from the pinyin. Getters turn null or empty fields into "", while setters store values
 * as given, so code reading through the getters never sees null.
 */
package com.rendalor.cn.model.bean.location;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class CityBean implements Serializable{
    private String country_code;
    private String province_code;
    private String city_code;
    private String city_name;
    private String city_name_pinyin;

    public CityBean(String country_code, String province_code, String city_code, String city_name, String city_name_pinyin) {
        this.country_code = country_code;
        this.province_code = province_code;
        this.city_code = city_code;
        this.city_name = city_name;
        this.city_name_pinyin = city_name_pinyin;
    }

    /**
     * Returns the uppercased first character when it is a Latin letter, e.g. pinyin "beijing"
     * gives "B"; otherwise it returns the whole pinyin, e.g. "定" stays "定", and null or empty
     * gives "". The pattern is compiled again on each call.
     */
    public String getSection(){
        if (TextUtils.isEmpty(city_name_pinyin)) return "";
        String s=city_name_pinyin.substring(0,1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        if (pattern.matcher(s).matches()) {
            return s.toUpperCase();
        }
        return city_name_pinyin;
    }

    public String getCity_code() {
        return TextUtils.isEmpty(city_code)?"":city_code;
    }

    public String getCity_name() {
        return TextUtils.isEmpty(city_name)?"":city_name;
    }

    public String getCity_name_pinyin() {
        return TextUtils.isEmpty(city_name_pinyin)?"":city_name_pinyin;
    }

    public String getCountry_code() {
        return TextUtils.isEmpty(country_code)?"":country_code;
    }

    public String getProvince_code() {
        return TextUtils.isEmpty(province_code)?"":province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_name_pinyin(String city_name_pinyin) {
        this.city_name_pinyin = city_name_pinyin;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
