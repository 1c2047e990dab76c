package com.rendalor.cn.model.bean.location;

public class DefaultCityBean extends CityBean {
    /**
     * Only the pinyin is set, so getSection() gives s's uppercased first Latin letter, otherwise s
     * itself.
     */
    public DefaultCityBean(String s) {
        super("", "", "","", s);
    }
}
