/*
 * Models a promotional banner and parses it from org.json objects. parseBannerInfo copies each
 * present key into a new Banner tagged with the caller's parse type, and the deprecated
 * parseBannerDatas applies it to an array or to a single object. getLink and getId prefer a
 * LinkContent when one is set, and getmBannerId falls back to the string id. equals and hashCode
 * use the same fields, so equal banners hash alike.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.CommonUtil;

/**
 * basic class of all banner data
 *
 */
public class Banner implements Serializable {

    @Deprecated
    public static ArrayList<Banner> parseBannerDatas(Object jsonObject, int parseType) throws JSONException {
        ArrayList<Banner> banners = new ArrayList<>();
        if (jsonObject instanceof JSONArray) {
            JSONArray array = (JSONArray) jsonObject;
            for (int j = 0; j < array.length(); j++) {
                Banner banner = parseBannerInfo(array.getJSONObject(j), parseType);
                if (null != banner) {
                    banners.add(banner);
                }
            }
        } else if (jsonObject instanceof JSONObject) {
            Banner banner = parseBannerInfo((JSONObject) jsonObject, parseType);
            if (null != banner) {
                banners.add(banner);
            }
        }
        return banners;
    }

    /**
     * When present on a banner, its id and link take precedence over the banner's own id and link
     * in getId and getLink.
     */
    public static class LinkContent implements Serializable {
        private static final long serialVersionUID = -1698771557782992647L;
        public String id;
        public String link;
    }

    /**
     * Starts from the field defaults and overwrites only keys present in json, so absent keys keep
     * values such as sourceType 1 and need_login 0. Exceptions are caught and printed and a partly
     * filled banner is returned; a null json yields a banner with only parseType set.
     */
    public static Banner parseBannerInfo(JSONObject json, int parseType) throws JSONException {

        Banner banner = new Banner();
        try {
            banner.setParseType(parseType);
            // The nested content object's link and id are written into the banner's own link and
            // id fields, not into a LinkContent.
            if (json.has("content")) {
                JSONObject content = json.optJSONObject("content");
                if (content != null) {
                    if (content.has("link")) {
                        banner.setLink(content.optString("link"));
                    }
                    if (content.has("id")) {
                        banner.setId(content.optString("id"));
                    }
                }
            }
            if (json.has("sourceType")) {
                banner.setSourceType(json.optInt("sourceType"));
            }
            if (json.has("need_login")) {
                banner.setNeed_login(json.optInt("need_login"));
            }
            if (json.has("image")) {
                banner.setImage(json.optString("image"));
            }
            // The top-level numeric id goes to mBannerId, kept apart from the string id taken from
            // content.
            if (json.has("id")) {
                banner.setmBannerId(json.optInt("id"));
            }
            if (json.has("extension_type")) {
                banner.setExtension_type(json.optInt("extension_type"));
            }
            if (json.has("test_version_id")) {
                banner.setTestVersionId(json.optString("test_version_id"));
            }
            // Assigned unconditionally; optString gives an empty string when the key is missing.
            banner.bg_color = json.optString("bg_color");
            if (json.has("report_user_type")) {
                banner.reportUserType = json.optString("report_user_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return banner;

    }

    public String bg_color;
    public String department; // 所属模块：1-首页弹窗，2-海报（力量营使用），3.首页广告位(banner最顶层那一层)，5-计划课程详情页弹窗，6-专用礼包;

    private static final long serialVersionUID = 1L;
    private int sourceType = 1;//0 nothing 1 网页链接 2 课程 3 专题 4 切换页面  5 精选 6 路由（后台接口内容）
    private int need_login = 0;//需要登录: 0 不需要 1需要
    private String image = "";

    // 优先使用 LinkContent 中的内容
    private LinkContent content;

    private String link = "";

    public String id = "";

    /**
     * 激活ID
     */
    private String sessionName = "";

    //当sourceType=4 的时候才有用
    private String content_id = "";

    public String adPosition;

    private int parseType = 0;//0默认值 1 首页 2 个人中心合作模块 3 个人中心精选模块 4 计划课程详情页面
    public Link link_info;//计划课程详情页弹窗使用，搜索关键字Link

    //banner 新的识别id,更新升级时加入本地库判断是否替换掉bannerId
    private int mBannerId = 0;
    private int extension_type = 0;  //0 无 推广类型 1:小鹿圈信息流 2:小鹿圈专有最顶部广告  3.空中的影响力  4:左上角迅雷辅助  5:分享之后  6:物垠码牛
    // 首页弹窗ab实验
    public String test_version_id = "-1";

    /**
     * beginColor, endColor and reportUserType carry Gson names, but parseBannerInfo reads only
     * report_user_type, so the colours stay empty on that path.
     */
    @SerializedName("begin_color")
    private String beginColor = ""; // 渐变色开始颜色
    @SerializedName("end_color")
    private String endColor = ""; // 渐变色结束颜色
    @SerializedName("report_user_type")
    private String reportUserType = ""; //用于上报的用户类型

    public int equityLinkSource = -1;//权益交互弹框跳转来源 1.福利中心banner 2.客户端运营位

    @SerializedName(value = "new_link")
    public boolean newLink; // true为新模式 根据 LinkInfo的跳转消息进行跳转 false按旧方式跳转

    /**
     * Creates and stores an empty Link the first time none is present, so the result is never null
     * and later calls return the same instance.
     */
    public Link getLinkInfo() {
        if (link_info == null) {
            link_info = new Link();
        }
        return link_info;
    }

    public int getParseType() {
        return parseType;
    }

    public void setParseType(int parseType) {
        this.parseType = parseType;
    }

    /**
     * A LinkContent, when present, wins even if its link is null; otherwise the plain link field
     * is returned.
     */
    public String getLink() {
        if (content != null) return content.link;
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Same precedence as getLink, applied to the id.
     */
    public String getId() {
        if (content != null) return content.id;
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Compares eleven fields: the five ints first for a cheap early exit, then image, link,
     * content, id, sessionName and content_id through null-safe Objects.equals. Public fields such
     * as bg_color, department and test_version_id play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Banner)) return false;
        Banner banner = (Banner) o;
        if (sourceType != banner.sourceType) return false;
        if (need_login != banner.need_login) return false;
        if (parseType != banner.parseType) return false;
        if (mBannerId != banner.mBannerId) return false;
        if (extension_type != banner.extension_type) return false;
        if (!Objects.equals(image, banner.image))
            return false;
        if (!Objects.equals(link, banner.link))
            return false;
        if (!Objects.equals(content, banner.content))
            return false;
        if (!Objects.equals(id, banner.id))
            return false;
        if (!Objects.equals(sessionName, banner.sessionName))
            return false;
        return Objects.equals(content_id, banner.content_id);
    }

    @Override
    public int hashCode() {
        int result = sourceType;
        result = 31 * result + need_login;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (sessionName != null ? sessionName.hashCode() : 0);
        result = 31 * result + (content_id != null ? content_id.hashCode() : 0);
        result = result * 31 + parseType;
        result = result * 31 + mBannerId;
        result = 31 * result + extension_type;
        return result;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    /**
     * Falls back to parsing the string id when no numeric id was set; for example, mBannerId 0 and
     * id "42" give 42. It reads the id field directly rather than getId, so a LinkContent id is
     * not used here.
     */
    public int getmBannerId() {
        return mBannerId == 0 ? CommonUtil.parseIntSafe(id) : mBannerId;
    }

    public void setmBannerId(int mBannerId) {
        this.mBannerId = mBannerId;
    }

    public int getExtension_type() {
        return extension_type;
    }

    public void setExtension_type(int extension_type) {
        this.extension_type = extension_type;
    }

    public String getTestVersionId() {
        return test_version_id;
    }

    public void setTestVersionId(String test_version_id) {
        this.test_version_id = test_version_id;
    }

    public String getBeginColor() {
        return beginColor;
    }

    public void setBeginColor(String beginColor) {
        this.beginColor = beginColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    /**
     * Replaces a null field with an empty string and keeps it, so callers never receive null.
     */
    public String getReportUserType() {
        if (reportUserType == null) reportUserType = "";
        return reportUserType;
    }
}
