/*
 * Holds one account's profile as a Room entity keyed by uid, which Gson fills from JSON and helper
 * methods read to answer login, binding and membership questions. Fields marked @Ignore are not
 * table columns, @Embedded objects are flattened into the same row, and the two maps and the type
 * list are stored through UserConverter. Lazy getters replace a null map or embedded object with
 * an empty one and write it back to the field, so later direct reads see that instance. Binding
 * checks read tp_list, keyed by the account-type constants, and use mobile as a fallback for the
 * phone entry.
 */
package com.rendalor.cn.model.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import converter.UserConverter;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Entity
public class User implements Serializable {
    @Ignore
    private static final long serialVersionUID = -3932508828791228689L;
    /**
     * Room primary key; it must be set to a non-null value before the row is inserted.
     */
    @NonNull
    @PrimaryKey
    public String uid;
    @SerializedName("is_display_home_practice")
    public boolean isDisplayHomePractice;
    public String sid;
    public String nickName;
    public String birthDay;
    public int height;
    public float current_weight;
    public int points;
    public int gender;
    public int month_practice_days;
    public int practice_days;
    public int play_time;
    public int calories;
    /**
     * Integer keys are the account-type constants declared below, such as PHONE and WECHAT; read
     * it through getAccountMap so that a null map becomes an empty one.
     */
    @TypeConverters(UserConverter.class)
    public Map<Integer, Account> tp_list;
    /**
     * Per-type records that getBindAccount reads; a record whose neverMind is true is treated as
     * absent there.
     */
    @TypeConverters(UserConverter.class)
    public Map<Integer, com.rendalor.cn.model.bean.User.BindWechatOrPhone> bindWechatOrPhoneMap;
    public int follows;
    public int fans;
    public int userType;
    public boolean auth;
    public boolean password_strength;
    public String authTitle;
    public boolean artist;
    public String EndTime;
    public boolean isFull;
    public boolean has_pwd;
    public boolean has_history_member;
    public boolean is_invitee;
    public String invite_url;
    public boolean is_shared_practise_result;
    public boolean is_complete;
    public int signInContinueCount;
    public int signInCount;
    public boolean isSignIn;
    public boolean currentDayPracticeIsClock;
    public boolean is_played_session;
    public int accountType;
    public long createTime;
    @Ignore
    public UserInfo user_info;
    @Ignore
    public ContentInfo content_info;
    @Ignore
    public List<UserSubscribeInfo> user_subscribe_info;
    /**
     * isLogout tests this for 2, so it is meaningful only on a parsed object, never on one read
     * back from the database, where it is 0.
     */
    @Ignore
    public int content_type;
    @Ignore
    public String pushToken;
    public int province;
    public int city;
    public String provinceName;
    public String cityName;
    @TypeConverters(UserConverter.class)
    public List<UserTypeInfo> user_type_info;
    /**
     * Its fields become columns of this row; it can still be null after parsing, so getUserLevel
     * is the null-free way to read it.
     */
    @Embedded
    public UserLevel user_level_info;
    @Embedded
    public UserGrow user_grow_info;
    @Embedded
    public VipPause vip_pause;
    public String mobile;
    @Embedded
    public Logo logo;
    @Ignore
    public boolean isRegister;
    /**
     * 瑜伽合作伙伴开关
     */
    @SerializedName("partner_switch")
    public boolean partnerSwitch = true;

    /**
     * Account-type codes; these are the Integer keys looked up in tp_list and
     * bindWechatOrPhoneMap.
     */
    public static final int PHONE = 1;
    public static final int ANONYMOUS_ID = 14;
    //QQ
    public static final int QQ = 3;
    //微博
    public static final int BLOG = 4;
    //微信
    public static final int WECHAT = 5;
    //一键登陆
    public static final int ONE_KEY = 10;
    //短信验证码
    public static final int PHONE_VERIFY_CODE = 7;
    /**
     * SOURCE retention means tooling checks this set only at compile time; at runtime any int
     * reaches getAccount and getBindAccount.
     */
    @IntDef({PHONE, ANONYMOUS_ID, QQ,BLOG,WECHAT,ONE_KEY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {
    }

    /**
     * A stored entry wins. With none stored, PHONE or PHONE_VERIFY_CODE plus a non-empty mobile
     * yields a bound Account whose nickname is the mobile; any other miss yields an unbound
     * Account with a null nickname. The fallback is not put into the map. Example: empty map,
     * mobile set, PHONE gives bind_status true.
     */
    public Account getAccount(@AccountType int type) {
        Account account = getAccountMap().get(type);
        if (account == null) {
            if ((type == PHONE || type == PHONE_VERIFY_CODE) && !TextUtils.isEmpty(mobile)){
                account = new Account(true, mobile);
            }else {
                account = new Account();
            }
        }
        return account;
    }

    /**
     * Returns an empty string only when logo is null; logo.big itself may still be null.
     */
    public String getAvatar(){
        if (logo == null){
        return "";
        }
        return logo.big;
    }

    /**
     * A non-null result means a record exists for the type and neverMind is false; either failure
     * gives null.
     */
    @Nullable
    public BindWechatOrPhone getBindAccount(@AccountType int type) {
        Map<Integer, BindWechatOrPhone> map = getBindWechatOrPhoneMap();
        if (map == null) {
            return null;
        }
        BindWechatOrPhone bindAccount = map.get(type);
        //不再提醒 返回空
        return bindAccount != null && !bindAccount.neverMind ? bindAccount : null;
    }

    public static class UserInfo implements Serializable {
        public String nickname;
        public int member_level;
    }

    public static class ContentInfo implements Serializable {
        public String content;
    }

    public static class UserSubscribeInfo implements Serializable {
        public int product_id;
        public int category_id;
        public int web_order_type;
        public long expires_time;
    }

    public String getPrivacyMobile() {
        // Only an 11-character mobile is masked, keeping the first three and last four characters:
        // 12345678901 becomes 123****8901. Any other value, including null, is returned unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        }
        return mobile;
    }


    /**
     * Reads the first list entry, whereas getVipEndTime reads the last; gives null for a missing
     * or empty list.
     */
    public UserTypeInfo getUserType() {
        if (user_type_info == null || user_type_info.isEmpty()) {
            return null;
        }
        return user_type_info.get(0);
    }

    public long getVipEndTime() {
        if (user_type_info == null || user_type_info.isEmpty()) {
            return 0;
        }
        // end_time of the last entry is multiplied by 1000L in long arithmetic, so 1700000000
        // becomes 1700000000000 without int overflow; a missing or empty list gives 0.
        return user_type_info.get(user_type_info.size() - 1).end_time * 1000L;
    }

    /**
     * True only when mobile is null or empty and no account other than ANONYMOUS_ID is bound; an
     * empty map therefore gives true.
     */
    public boolean isAnonymousIdAccountType() {
        if (mobile != null && mobile.length() > 0) {
            return false;
        }
        for (int type : getAccountMap().keySet()) {
            if (type == ANONYMOUS_ID) {
                continue;
            }
            Account account = tp_list.get(type);
            if (account != null && account.bind_status) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断账号是否单渠道绑定（手机绑定视为一个渠道）
     *
     * @return true 单渠道绑定，false 多渠道绑定
     */
    public boolean isSingleBind() {
        // The phone channel is counted through getAccount, so a non-empty mobile counts even
        // without a PHONE map entry; every other bound type, ANONYMOUS_ID included, adds one.
        // Example: mobile set and WECHAT bound gives 2, so the result is false.
        int count = getAccount(User.PHONE).bind_status ? 1 : 0;
        Iterator iterator = getAccountMap().keySet().iterator();
        while (iterator.hasNext()) {
            int type = (int) iterator.next();
            Account account = getAccountMap().get(type);
            if (type != User.PHONE && account != null && account.bind_status) {
                count++;
            }
        }
        return count <= 1;
    }

    /**
     * nickname holds either a display name or, in getAccount's phone fallback, the mobile number,
     * which getPrivacyMobile masks.
     */
    public static class Account implements Serializable {
        public boolean bind_status;
        private String nickname;
        public Account() {

        }

        @Ignore
        public Account(boolean bind_status, String nickname) {
            this.bind_status = bind_status;
            this.nickname = nickname;
        }

        /**
         * A null nickname is returned as an empty string, so callers can append it directly.
         */
        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public String getPrivacyMobile() {
            if (!TextUtils.isEmpty(nickname) && nickname.length() == 11) {
                return nickname.substring(0, 3) + "****" + nickname.substring(7, 11);
            }
            return nickname;
        }


    }

    /**
     * Creates and stores an empty HashMap on first use, so the map returned can be written to and
     * the change stays on this User.
     */
    public Map<Integer, com.rendalor.cn.model.bean.User.Account> getAccountMap() {
        if (tp_list == null) {
            tp_list = new HashMap<>();
        }
        return tp_list;
    }

    public Map<Integer, com.rendalor.cn.model.bean.User.BindWechatOrPhone> getBindWechatOrPhoneMap() {
        if (bindWechatOrPhoneMap == null) {
            bindWechatOrPhoneMap = new HashMap<>();
        }
        return bindWechatOrPhoneMap;
    }

    public UserGrow getUserGrow() {
        if (user_grow_info == null) {
            user_grow_info = new UserGrow();
        }
        return user_grow_info;
    }

    public UserLevel getUserLevel() {
        if (user_level_info == null) {
            user_level_info = new UserLevel();
        }
        return user_level_info;
    }

    public VipPause getVipPause() {
        if (vip_pause == null) {
            vip_pause = new VipPause();
        }
        return vip_pause;
    }

    /**
     * Reads content_type, which is never persisted, so a User loaded from the database always
     * reports false.
     */
    public boolean isLogout() {
        return content_type == 2;
    }

    /**
     * Thresholds overlap: userType 5 passes all three checks, 4 passes userIsSuperVip and
     * userIsVip, 2 passes only userIsVip, and 1 or lower passes none.
     */
    public boolean userIsSVipOfYear() {
        return userType == 5 || userType == 7;
    }

    public boolean userIsSuperVip() {
        return userType > 3;
    }

    public boolean userIsVip() {
        return userType > 1;
    }

    public static class UserGrow implements Serializable {
        public int user_grow_value;
        /**
         * The explicit column name and JSON key keep the snake_case name while the Java field is
         * camelCase.
         */
        @ColumnInfo(name = "user_grow_next_system")
        @SerializedName("user_grow_next_system")
        public int userGrowNextSystem;
        public int is_show;

        /**
         * True only when is_show equals 2.
         */
        public boolean isLiquidation() {
            return is_show == 2;
        }
    }

    public static class UserLevel implements Serializable {
        public String user_level_name;
        public String user_level_icon;
        public int user_level;
    }

    public static class VipPause implements Serializable {
        public boolean is_pause;
        public int remainder_times;
        public int remainder_days;
        public int member_level;
    }

    public static class Logo implements Serializable {
        public String small;
        public String middle;
        public String big;
    }

    /**
     * A record starts with count 1 and neverMind false; there is no no-arg constructor, so it is
     * always built with startDate and intervalDays.
     */
    public static class BindWechatOrPhone implements Serializable {
        public String startDate;
        public int intervalDays;
        public boolean neverMind;
        public int count = 1;

        public BindWechatOrPhone(String startDate, int intervalDays) {
            this.startDate = startDate;
            this.intervalDays = intervalDays;
        }
    }
}
