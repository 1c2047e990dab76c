/*
 * Builds a LastPracticeBean from JSON whose keys may be in camelCase or snake_case, then parses
 * the nested detail object into a concrete class chosen by the resource type. The key style is
 * decided only by whether resourceType is present.
 */
package com.rendalor.h2.model.deserializer;

import com.rendalor.cn.model.deserialize.JsonObjectProxy;
import com.rendalor.h2.model.LastPracticeBean;
import com.rendalor.h2.model.Plan;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.Session;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.evvavo.http.utils.GsonUtil;

import java.lang.reflect.Type;

public class PracticeLastDeserializer implements JsonDeserializer<LastPracticeBean> {
    /**
     * 课程
     */
    public static final int SESSION = 1;

    /**
     * 计划
     */
    public static final int PLAN = 2;

    public static final int INTELLIGENCE_COURSE = 6;

    @Override
    public LastPracticeBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObjectProxy object = new JsonObjectProxy(jsonObject);
        LastPracticeBean lastPracticeBean = new LastPracticeBean();
        String resDetailJson = null;
        // When resourceType is present, resourceId and detail are read by their camelCase names;
        // otherwise resource_type and resource_id are expected. detail has the same key in both
        // forms.
        if (object.has("resourceType")) {
            lastPracticeBean.resourceType = object.get("resourceType").getAsInt();
            lastPracticeBean.resourceId = object.get("resourceId").getAsString();
            resDetailJson = object.get("detail").getAsJsonObject().toString();
        } else {
            //兼容两种字段命名
            lastPracticeBean.resourceType = object.get("resource_type").getAsInt();
            lastPracticeBean.resourceId = object.get("resource_id").getAsString();
            resDetailJson = object.get("detail").getAsJsonObject().toString();
        }
        // Types 1, 2 and 6 parse detail into Session, Plan and PracticeIntelligenceForm; for
        // example, resource_type 2 gives a Plan. Any other type leaves detail unset, while
        // resourceType and resourceId stay filled.
        switch (lastPracticeBean.resourceType) {
            case SESSION:
                lastPracticeBean.detail = GsonUtil.parseJson(resDetailJson, Session.class);
                break;
            case PLAN:
                lastPracticeBean.detail = GsonUtil.parseJson(resDetailJson, Plan.class);
                break;
            case INTELLIGENCE_COURSE:
                lastPracticeBean.detail = GsonUtil.parseJson(resDetailJson, PracticeIntelligenceForm.class);
                break;
            default:
                break;
        }
        return lastPracticeBean;
    }


}
