/*
 * Start-up configuration holding contact entries, user page tips and a practice-tab switch,
 * persisted through DataStoreHelper under the class name. get returns the saved object or, when
 * none exists, parses a default JSON embedded in createDefault. The string constants match the
 * type values of the abort entries, and getAbortConfig uses such a value to pick one entry.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.evvavo.http.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.DataStoreHelper;

public class ConfigOnStart {

    public PracticeTabAddPlan practice_tab_add_plan;

    public static final String OFFICIAL_EMAIL = "official_email";
    public static final String BUSINESS_EMAIL = "business_email";
    public static final String REPORT_EMAIL = "report_email";
    public static final String REPORT_PHONE = "report_phone";
    public static final String CUSTOMER_PHONE = "customer_phone";

    @NonNull
    public static ConfigOnStart get() {
        final ConfigOnStart ret = DataStoreHelper.getInstance()
                .getObject(
                        ConfigOnStart.class.getName(),
                        ConfigOnStart.class);
        return ret == null ? createDefault() : ret;
    }

    public List<AbortConfig> user_page;


    /**
     * Reads the stored or default config and returns the first user_page entry's content; an empty
     * list or a null first entry gives "". The default JSON has no user_page, so it gives "" as
     * well.
     */
    public static String getTips() {
        final ConfigOnStart one = get();
        if (one.user_page == null || one.user_page.isEmpty()) return "";
        final AbortConfig ac = one.user_page.get(0);
        return ac != null ? ac.content : "";
    }

    /**
     * Linear search returning the first entry whose type equals the argument, with
     * TextUtils.equals treating two nulls as equal; no match returns a new AbortConfig whose
     * fields are all null, never null itself.
     */
    public AbortConfig getAbortConfig(String type) {
        for (AbortConfig a : getAbort()) {
            if (TextUtils.equals(a.type, type)) {
                return a;
            }
        }
        return new AbortConfig();
    }

    @NonNull
    private static ConfigOnStart createDefault() {
        // Of its two top-level keys, only abort matches a field declared in this class; the five
        // abort types are the values of the constants above.
        final String defaultJson = "{\n" +
                "\"report_post\": {\n" +
                "\"type_enu\": [\n" +
                "{\n" +
                "\"type\": 1,\n" +
                "\"name\": \"色情低俗\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 2,\n" +
                "\"name\": \"政治敏感\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 3,\n" +
                "\"name\": \"广告营销\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 4,\n" +
                "\"name\": \"涉恐内容\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 5,\n" +
                "\"name\": \"侵权\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 6,\n" +
                "\"name\": \"违法犯罪\"\n" +
                "},\n" +
                "{\n" +
                "\"type\": 7,\n" +
                "\"name\": \"其他\"\n" +
                "}\n" +
                "],\n" +
                "\"phone\": \"400-555-0100\",\n" +
                "\"email\": \"service@company.example\"\n" +
                "},\n" +
                "\"abort\": [\n" +
                "{\n" +
                "\"title\": \"官方邮箱\",\n" +
                "\"content\": \"support@company.example\",\n" +
                "\"type\": \"official_email\"\n" +
                "},\n" +
                "{\n" +
                "\"title\": \"商务合作\",\n" +
                "\"content\": \"partners@company.example\",\n" +
                "\"type\": \"business_email\"\n" +
                "},\n" +
                "{\n" +
                "\"title\": \"举报邮箱\",\n" +
                "\"content\": \"service@company.example\",\n" +
                "\"type\": \"report_email\"\n" +
                "},\n" +
                "{\n" +
                "\"title\": \"举报电话\",\n" +
                "\"content\": \"010-55500000\",\n" +
                "\"type\": \"report_phone\"\n" +
                "},\n" +
                "{\n" +
                "\"title\": \"客服热线\",\n" +
                "\"content\": \"400-5550-100\",\n" +
                "\"type\": \"customer_phone\"\n" +
                "}\n" +
                "]\n" +
                "}";
        return GsonUtil.parseJson(defaultJson, ConfigOnStart.class);
    }

    /**
     * Stores under the same key that get reads.
     */
    public static void save(@NonNull ConfigOnStart start) {
        DataStoreHelper.getInstance()
                .putObject(
                ConfigOnStart.class.getName(),
                start);
    }

    public List<AbortConfig> abort;

    /**
     * Lazily creates an empty list so getAbortConfig can iterate without a null check.
     */
    public List<AbortConfig> getAbort() {
        return abort == null ? (abort = new ArrayList<>()) : abort;
    }

    public static class AbortConfig {
        public String title;
        public String content;
        public String type;
    }

    public static class PracticeTabAddPlan {
        /**
         * Kept as the raw string sent by the server; no conversion to a boolean happens here.
         */
        @SerializedName("is_show")
        public String isShow;
    }
}
