/*
 * Wraps a list of CityBean entries in one serializable holder.
 */
package com.rendalor.cn.model.bean.location;

import java.io.Serializable;
import java.util.List;

public class ResultCityBean implements Serializable {
    public List<CityBean> list;
}
