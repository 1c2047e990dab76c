/*
 * Carries A/B test ids for the cover and the course detail plus an entry-point label. Instances
 * come only from the two factories, which leave unset ids at the "-1" no-experiment value and
 * entrance at "default".
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;

public class ABTestBean implements Serializable {
    public static final String AB_TEST_DEFAULT = "-1";//没有实验，传这个参数
    public String cover_test_id = AB_TEST_DEFAULT;//封面实验id
    public String detail_test_id = AB_TEST_DEFAULT;//课程详情实验id
    public String entrance = "default";//从哪里点击进来

    private ABTestBean() {
    }

    private ABTestBean(String cover_test_id) {
        this.cover_test_id = cover_test_id;
    }

    public static ABTestBean getInstance() {
        return new ABTestBean();
    }

    public static ABTestBean getInstance(String cover_test_id) {
        return new ABTestBean(cover_test_id);
    }

    public void setDetail_test_id(String detail_test_id) {
        this.detail_test_id = detail_test_id;
    }
}
