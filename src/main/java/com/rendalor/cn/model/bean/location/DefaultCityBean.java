package com.rendalor.cn.model.bean.location;

public class DefaultCityBean extends CityBean {
    /**
     * Only the pinyin is set, so getSection() gives cityNamePinyin's uppercased first Latin letter,
     * otherwise cityNamePinyin itself.
     */
    public DefaultCityBean(String cityNamePinyin) {
        super("", "", "","", cityNamePinyin);
    }
}
