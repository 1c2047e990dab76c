/*
 * Client configuration model that Gson fills from server JSON, persisted through DataStoreHelper
 * under the key ClientConfig by save and read back by get. Nested types hold feature switches,
 * payment display options, quick-video codec formats, recording limits and resource level labels.
 * Several getters lazily create an empty nested object so callers can chain calls without null
 * checks, while helpers such as available() turn raw values into yes/no decisions.
 */
package com.rendalor.h2.model;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.annotations.SerializedName;
import com.evvavo.http.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.UserManager;

import app.util3.DataStoreHelper;

/*
 *@Desc: app config
 */
public class ClientConfig {
    private static final String KEY = "ClientConfig";

    public Map<String, Double> calorie_config;
    public ConfigList config_list;
    @SerializedName("client_privacy")
    public List<PrivacyPolicyBean> clientPrivacy;
    @SerializedName("secret_config")
    public SecretConfig secretConfig;

    /**
     * Lazily creates an empty SecretConfig, so the result is never null though its fields may be.
     */
    public SecretConfig getSecretConfig() {
        if (secretConfig == null) {
            secretConfig = new SecretConfig();
        }
        return secretConfig;
    }

    public RegistrationGuidance registration_guidance;
    public ResourceLevelList resource_level_list;

    /**
     * No default is substituted here, so callers must handle whatever getObject returns when
     * nothing was saved.
     */
    public static ClientConfig get() {
        return DataStoreHelper.getInstance().getObject(KEY, ClientConfig.class);
    }

    public static void save(ClientConfig config) {
        // A null config is ignored rather than clearing the stored value.
        if (config == null) return;
        DataStoreHelper.getInstance().putString(KEY, GsonUtil.toJson(config));
    }

    public ConfigList getConfigList() {
        return config_list == null ? (config_list = new ConfigList()) : config_list;
    }

    public static class ConfigList {
        /**
         * 是否显示逛逛tab
         */
        public boolean show_look_around;

        @SerializedName("default_goal_duration_config")
        public GoalDurationConfig mGoalDurationConfig;
        /**
         * 支付方式合并展示一行
         */
        @SerializedName("payment_method_collapsed")
        public PaymentMethodCollapsed paymentMethodCollapsed;
        /**
         * 快速视频相关参数
         */
        @SerializedName("quick_video")
        public QuickVideo quickVideo;
        /**
         * 录制限制开关
         */
        @SerializedName("record_limit_enable")
        public RecordLimitEnable recordLimitEnable;

        /**
         * True only when the server sent exactly 1; 0, any other number or a missing object all
         * mean not collapsed.
         */
        public boolean getNotSubsPayTypeCollapsed() {
            return paymentMethodCollapsed != null && paymentMethodCollapsed.nonSubscription == 1;
        }

        public boolean getSubsPayTypeCollapsed() {
            return paymentMethodCollapsed != null && paymentMethodCollapsed.subscription == 1;
        }

        public QuickVideo getQuickVideo() {
            return quickVideo == null ? (quickVideo = new QuickVideo()) : quickVideo;
        }
        public CustomerServiceConfig customer_service_config;
    }

    public static class SecretConfig {
        public String base_address_offset;
        public String base_address_key;
    }

    public static class PaymentMethodCollapsed {
        public int subscription;
        @SerializedName("non_subscription")
        public int nonSubscription;
    }

    public static class GoalDurationConfig {
        public int default_goal;
    }

    public static class RegistrationGuidance {
        public String info;
    }

    public static class ResourceLevelList implements Serializable {
        public Map<String, ResourceLevel> session;
        public Map<String, ResourceLevel> program;
        public Map<String, TagDict> tag_dict;

        /**
         * Two-step lookup: the id's ResourceLevel gives a tag_id, which is then looked up in
         * tag_dict; a miss at any step returns null.
         */
        private TagDict levelToTagDict(ResourceLevel level) {
            if (level == null || tag_dict == null) return null;
            return tag_dict.get(level.tag_id);
        }

        public TagDict getSessionLevel(String id) {
            return session == null ? null : levelToTagDict(session.get(id));
        }

        public TagDict getProgramLevel(String id) {
            return program == null ? null : levelToTagDict(program.get(id));
        }
    }

    public static class ResourceLevel implements Serializable {
        public String tag_id;
    }

    public static class TagDict implements Serializable {
        public String tab_title;
    }

    public static class RecordLimitEnable {
        public boolean android;
        @SerializedName("white_user_list")
        public List<String> whiteUserList;

        /**
         * Recording limits apply only when the android flag is on and the current uid is not
         * whitelisted; an empty or missing list limits everyone. Example: list ["42"] with uid
         * "42" gives false, uid "7" gives true.
         */
        public boolean available() {
            if (!android) return false;
            return whiteUserList == null || whiteUserList.isEmpty()
                    || !whiteUserList.contains(UserManager.getUid());

        }
    }

    public static class QuickVideo {
        public MediaCodecFormat audio, video;

        /**
         * Both formats must be present and each must pass its own available() check.
         */
        public boolean available() {
            return video != null && audio != null && video.available() && audio.available();
        }

        /**
         * Always returns two entries, video first then audio, with an empty MediaCodecFormat in
         * place of a missing one; such an empty entry fails available().
         */
        public List<MediaCodecFormat> formats() {
            final List<MediaCodecFormat> formats = new ArrayList<>();
            formats.add(video == null ? new MediaCodecFormat() : video);
            formats.add(audio == null ? new MediaCodecFormat() : audio);
            return formats;
        }
    }

    public static class MediaCodecFormat {
        public int width;
        public int height;
        @SerializedName("frame_rate")
        public float frameRate;
        @SerializedName("sample_mime_type")
        public String sampleMimeType;
        public String codecs;
        @SerializedName("channel_count")
        public int channelCount;
        @SerializedName("sample_rate")
        public int sampleRate;

        /**
         * The mime type picks the branch: a video type needs positive width, height and frame rate
         * plus non-empty codecs; anything else is checked as audio and needs positive channel
         * count and sample rate. A null or empty mime type fails both. Example: video/avc at
         * 1280x720, 30 fps with codecs set passes; the same with frameRate 0 does not.
         */
        public boolean available() {
            return MimeTypes.isVideo(sampleMimeType) ?
                    (width > 0 && height > 0 && frameRate > 0
                            && !TextUtils.isEmpty(sampleMimeType)
                            && !TextUtils.isEmpty(codecs)
                    ) : (channelCount > 0 && sampleRate > 0
                    && !TextUtils.isEmpty(sampleMimeType)
            );
        }

        /**
         * Builds an ExoPlayer Format carrying only the fields of the chosen branch, using the same
         * isVideo test as available().
         */
        public Format getFormat() {
            return MimeTypes.isVideo(sampleMimeType)
                    ? new Format.Builder().setWidth(width)
                    .setHeight(height)
                    .setFrameRate(frameRate)
                    .setSampleMimeType(sampleMimeType)
                    .setCodecs(codecs)
                    .build()
                    : new Format.Builder().setSampleRate(sampleRate)
                    .setChannelCount(channelCount)
                    .setSampleMimeType(sampleMimeType)
                    .build();
        }

        @Override
        public String toString() {
            return MimeTypes.isVideo(sampleMimeType)
                    ? ("Format{" +
                    "width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    ", sampleMimeType='" + sampleMimeType + '\'' +
                    ", codecs='" + codecs + '\'' +
                    '}')
                    : ("Format{" +
                    ", sampleRate=" + sampleRate +
                    ", channelCount=" + channelCount +
                    ", sampleMimeType='" + sampleMimeType + '\'' +
                    '}');
        }
    }
}
