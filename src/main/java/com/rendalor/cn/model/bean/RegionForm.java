/*
 * A two-level list: each Province has an id, a name and its cities, and each City has an id and a
 * name.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces and their cities for the region picker.
 */
public class RegionForm implements Serializable {
    public List<Province> province;

    public static class Province implements Serializable {
        public int pid;
        public String pname;
        public List<City> city;
    }

    public static class City implements Serializable {
        public int cid;
        public String cname;
    }
}
