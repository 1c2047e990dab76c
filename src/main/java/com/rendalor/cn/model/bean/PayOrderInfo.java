/*
 * Holds a payment order as returned by the server: identifiers, payment partner and type, price
 * and timestamps, product gift details, lines of the order total, the user's membership info and
 * an optional experience session. Nested classes mirror nested JSON objects. Gson maps
 * camp_experience_session and the session's snake_case keys through annotations, and the other
 * fields match their JSON keys by name. Most nested types declare a serialVersionUID, which keeps
 * their serialized form stable.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayOrderInfo implements Serializable {
    private static final long serialVersionUID = 5087062985789802587L;
    public String id;
    public String order_id;
    public String partner;           //支付类型 微信=wechat /alipay=支付宝 / ios_google
    public String payment_type;
    public ProductInfo productinfo;
    public int renew_type;
    public String status_desc;
    public String product_package_name;      //测试环境使用

    //交易信息
    public long create_time;      //创建时间
    public String price;            //价格
    public String web_product_main_activity_id;      //判断是参加活动

    //支付方式
    public String platform_type;        //如果是谷歌支付，平台类型为ios_google，客户端判断该字段 ，可刷新本地配置文件
    /**
     * Unlike the numeric create_time this is kept as a string, so it must be parsed before any
     * time arithmetic.
     */
    public String update_time;          //更新时间

    /**
     * Each entry is one line of the order total, with a title and a value string.
     */
    public List<CouponInfo> order_total_list;
    public String express_number;
    public String user_receiving_information_id;
    public String is_control;             //判断是否老用户升级的标识
    public String extra_pay_days;

    public int order_type;  //1课程 2专辑
    public UserInfo userinfo;
    /**
     * Filled from the camp_experience_session key; the getter returns it unchanged, so it is null
     * when the key is absent.
     */
    @SerializedName("camp_experience_session")
    public CampExperienceSessionBean experienceSessionBean;


    public CampExperienceSessionBean getExperienceSessionBean() {
        return experienceSessionBean;
    }

    /**
     * The fields are private and have Gson names for their snake_case keys; link arrives as a
     * nested Link object, as in the example above, and status and user_group_id arrive as ints.
     */
    public static class CampExperienceSessionBean{


        /**
         * image_pad :
         * image_phone :
         * link : {"link_type":27,"link_content":"uid=$uid&access_token=$access_token&tid=2%20m-mecxct70c20&times=310&editionid=m-mecxct70c20","desc":"","link_title":"","path":""}
         * status : 1
         * sub_title :
         * title :
         * user_group_id : 7
         */

        @SerializedName("image_pad")
        private String imagePad;
        @SerializedName("image_phone")
        private String imagePhone;
        private Link link;
        private int status;
        @SerializedName("sub_title")
        private String subTitle;
        private String title;
        @SerializedName("user_group_id")
        private int userGroupId;



        public String getImagePad() {
            return imagePad;
        }

        public String getImagePhone() {
            return imagePhone;
        }

        public Link getLink() {
            return link;
        }

        public int getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public int getUserGroupId() {
            return userGroupId;
        }

        public void setImagePad(String imagePad) {
            this.imagePad = imagePad;
        }

        public void setImagePhone(String imagePhone) {
            this.imagePhone = imagePhone;
        }

        public void setLink(Link link) {
            this.link = link;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserGroupId(int userGroupId) {
            this.userGroupId = userGroupId;
        }
    }

    public static class ProductInfo implements Serializable {
        private static final long serialVersionUID = 1329602303695968714L;

        public String gift_link_content;    // 跳转需要用到的id
        public String gift_link_img;        // 区块中左侧显示的图片
        public int gift_link_type;          // 跳转类型: 9:赠送的是课程 28:赠送的是活动 27自定义 31宫格发现 32专门为客户准备的交互课程界面 35微商城
        public int need_address;            // 是否填写地址 0不填写    1填写
    }

    /**
     * Each line refers to its order through order_id, and its sort_order is a string, so it must
     * be parsed before the lines are ordered numerically.
     */
    public static class CouponInfo implements Serializable {
        private static final long serialVersionUID = 4604629157464382186L;

        public String code;
        public String order_id;
        public String sort_order;
        public String title;                //标题
        public String value;                //支付信息
    }


    /**
     * Membership snapshot of the paying user, in which user_type_info lists Info entries that each
     * have their own level, start and end.
     */
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = 942331910262434397L;
        public String uid;
        public String nickName;
        public String endTime;            //过期时间
        public int member_level;
        public int userType;
        public ArrayList<Info> user_type_info;
    }

    public static class Info implements Serializable {
        private static final long serialVersionUID = 1160638865841497291L;
        public String id;
        /**
         * end_time is a number while start_time is a string, so the two need different handling
         * when compared.
         */
        public long end_time;
        public int member_level;
        public String uid;
        public String start_time;
        public String name;                //名字
        public String remainder_days;
    }
}
