/*
 * Turns one JSON container object into a ContainerListBean.ContainerBean with an attached
 * ContainerTitleBean that carries the header fields. deserialize wraps the raw object in
 * JsonObjectProxy, and deserializeContainer copies each optional key only when it is present,
 * leaving the field as it was when a key is missing. The content array is parsed last, after
 * container_type, because deserializeContainerContent chooses the list element type from that
 * type.
 */
package com.rendalor.h2.model.deserializer;

import com.rendalor.cn.model.bean.Link;
import com.rendalor.cn.model.deserialize.JsonObjectProxy;
import com.rendalor.h2.model.ContainerListBean;
import com.rendalor.h2.model.ContainerTitleBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>
 * 反序列化 ContainerBean
 * </p>
 */
public class ContainerBeanDeserializer implements JsonDeserializer<ContainerListBean.ContainerBean> {
    /**
     * 课程
     */
    public static final int SESSION = 1;

    /**
     * 计划
     */
    public static final int PLAN = 2;

    /**
     * 课程内容
     */
    public static final int COURSE_CONTENT = 5;

    /**
     * 视频
     */
    public static final int VIDEO = 18;

    /**
     * Gson calls this for each ContainerBean in the payload; typeOfT and context are not used, and
     * the element must be a JSON object for getAsJsonObject to succeed.
     */
    @Override
    public ContainerListBean.ContainerBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObjectProxy object = new JsonObjectProxy(jsonObject);
        ContainerListBean.ContainerBean containerBean = new ContainerListBean.ContainerBean();
        deserializeContainer(containerBean, object);
        return containerBean;
    }

    private void deserializeContainer(ContainerListBean.ContainerBean containerBean, JsonObjectProxy object) {
        // The title bean is created on every call, so callers can read bean even when no title
        // keys are present.
        containerBean.bean = new ContainerTitleBean();
        if (object.has("container_type")) {
            // container_type and container_id are written both to the container and to its title
            // bean, so each holds its own copy.
            containerBean.containerType = object.get("container_type").getAsInt();
            containerBean.bean.containerType = object.get("container_type").getAsInt();
        }
        if (object.has("container_id")) {
            containerBean.containerId = object.get("container_id").getAsString();
            containerBean.bean.containerId = object.get("container_id").getAsString();
        }
        if (object.has("card_style")) {
            containerBean.cardStyle = object.get("card_style").getAsInt();
        }
        if (object.has("loop_type")) {
            containerBean.loopType = object.get("loop_type").getAsInt();
        }
        if (object.has("title")) {
            containerBean.bean.title = object.get("title").getAsString();
        }
        if (object.has("sub_title")) {
            containerBean.bean.subTitle = object.get("sub_title").getAsString();
        }
        if (object.has("title_image_before")) {
            containerBean.bean.titleImageBefore = object.get("title_image_before").getAsString();
        }
        if (object.has("title_image_after")) {
            containerBean.bean.titleImageAfter = object.get("title_image_after").getAsString();
        }
        if (object.has("image_url")) {
            containerBean.bean.imageUrl = object.get("image_url").getAsString();
        }
        if (object.has("bg_image")) {
            containerBean.bean.bgImage = object.get("bg_image").getAsString();
        }
        if (object.has("has_more")) {
            // Only the integer 1 counts as true; 0, 2 or any other number gives false.
            containerBean.bean.hasMore = object.get("has_more").getAsInt() == 1;
        }
        if (object.has("show_more_title")) {
            containerBean.bean.hasMoreTitle = object.get("show_more_title").getAsString();
        }
        if (object.has("link_info")) {
            // link_info must be a JSON object; it is written back to text and parsed again through
            // GsonUtil into a Link.
            JsonElement linkInfoJson = object.get("link_info").getAsJsonObject();
            containerBean.bean.linkInfo = GsonUtil.parseJson(linkInfoJson.toString(), Link.class);
        }
        if (object.has("content")) {
            // The array is serialized to a string so deserializeContainerContent can reparse it
            // with a concrete list type.
            JsonArray contentArray = object.getAsJsonArray("content");
            deserializeContainerContent(containerBean, contentArray.toString());
        }
    }

    /**
     * Picks the list element type from containerType: 1, 2 and 5 give ContainerCourseBean, and 18
     * gives ContainerVideoBean. For example, container_type 18 with a two-item content array
     * yields a two-element video list. Any other type, such as 3, matches no case, so type stays
     * null and content is left unset.
     */
    private void deserializeContainerContent(ContainerListBean.ContainerBean containerBean, String contentJson) {
        Type type = null;
        switch (containerBean.containerType) {
            case SESSION:
            case PLAN:
            case COURSE_CONTENT:
                // An anonymous TypeToken subclass keeps the generic List type at runtime, which a
                // plain class literal would lose to erasure.
                type = new TypeToken<List<ContainerListBean.ContainerCourseBean>>() {
                }.getType();
                break;
            case VIDEO:
                type = new TypeToken<List<ContainerListBean.ContainerVideoBean>>() {
                }.getType();
                break;
            default:
                break;
        }


        if (type != null) {
            containerBean.content = GsonUtil.parseJson(contentJson, type);
        }
    }
}
