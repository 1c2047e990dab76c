/*
 * Holds a Gson-parsed response of three A/B fields, whose getters replace a missing nested bean or
 * image list with empty defaults. The static saveScene and getScene methods store one string per
 * scene in KVDataStore under a key built from the scene and the current user id.
 */
package com.rendalor.h2.model;

import com.google.gson.annotations.SerializedName;
import com.rendalor.h2.components.datastore.KVDataStore;

import java.util.ArrayList;
import java.util.List;

import app.util.UserManager;

/**
 * A/B test groups per scene (index/commonAbt); each scene's value is kept per user.
 */
public class CommonAbtBean {
    @SerializedName("practice_tab_version")
    private String practiceTabVersion;
    @SerializedName("re_into_app")
    private String reIntoApp;
    @SerializedName("program_finish")
    private CommonAbtProgramFinishBean programFinish;

    public String getPracticeTabVersion() {
        return practiceTabVersion;
    }

    public String getReIntoApp() {
        return reIntoApp;
    }

    public CommonAbtProgramFinishBean getProgramFinish() {
        // A new empty bean is returned on each call when the field is absent. Its versionType is
        // then 0, so isNewStyle gives false, and changes to that bean are not kept.
        return programFinish == null ? new CommonAbtProgramFinishBean() : programFinish;
    }

    public static void saveScene(String scene, Object value) {
        // Example: scene "practice" with uid 42 writes the key COMMON_ABT_practice42. A null value
        // is stored as the string "null" by String.valueOf.
        KVDataStore.getInstance().put("COMMON_ABT_" + scene + UserManager.getUid(), String.valueOf(value));
    }

    public static String getScene(String scene) {
        // Only the value saved under the current user id is read. A value saved while another user
        // was logged in is not found.
        return KVDataStore.getInstance().get("COMMON_ABT_" + scene + UserManager.getUid(), String.class);
    }

    /**
     * Version 0 (or none) keeps the original finish screen.
     */
    public static boolean isNewStyle(int versionType) {
        // Negative versions also count as the original screen.
        return versionType > 0;
    }

    public static class CommonAbtProgramFinishBean {
        @SerializedName("version_type")
        private int versionType;
        private List<ImageBean> images;

        public int getVersionType() {
            return versionType;
        }

        public List<ImageBean> getImages() {
            // A missing list yields a fresh empty list, so items added to it are not stored in the
            // bean.
            return images == null ? new ArrayList<>() : images;
        }

        public static class ImageBean {
            @SerializedName("url_female")
            private String urlFemale;
            @SerializedName("url_male")
            private String urlMale;
            @SerializedName("width_female")
            private int widthFemale;
            @SerializedName("width_male")
            private int widthMale;
            @SerializedName("height_female")
            private int heightFemale;
            @SerializedName("height_male")
            private int heightMale;

            public String getUrlFemale() {
                return urlFemale;
            }

            public String getUrlMale() {
                return urlMale;
            }

            public int getWidthFemale() {
                return widthFemale;
            }

            public int getWidthMale() {
                return widthMale;
            }

            public int getHeightFemale() {
                return heightFemale;
            }

            public int getHeightMale() {
                return heightMale;
            }
        }
    }
}
