/*
 * Room type converters for the User entity's nested fields: two maps keyed by Integer and a list
 * of UserTypeInfo. Each is written as JSON with a fresh Gson instance and read back through a
 * TypeToken of its exact generic type.
 */
package converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.model.bean.UserTypeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserConverter {

    // 解析 Map<Integer, User.Account>
    @TypeConverter
    public static Map<Integer, User.Account> fromAccountMap(String json) {
        // Empty input gives a mutable HashMap. Gson writes Integer keys as JSON object names such
        // as "1" and converts them back to Integer through the TypeToken.
        if (TextUtils.isEmpty(json)) return new HashMap<>();
        Type type = new TypeToken<Map<Integer, User.Account>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public static String toAccountJson(Map<Integer, User.Account> map) {
        return map == null ? null : new Gson().toJson(map);
    }

    // 解析 Map<Integer, User.BindWechatOrPhone>
    @TypeConverter
    public static Map<Integer, User.BindWechatOrPhone> fromBindMap(String json) {
        if (TextUtils.isEmpty(json)) return new HashMap<>();
        Type type = new TypeToken<Map<Integer, User.BindWechatOrPhone>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public static String toBindJson(Map<Integer, User.BindWechatOrPhone> map) {
        return map == null ? null : new Gson().toJson(map);
    }

    // 解析 List<UserTypeInfo>
    @TypeConverter
    public static List<UserTypeInfo> fromUserTypeList(String json) {
        // Unlike the map readers, empty input here returns Collections.emptyList(), which is
        // immutable, so callers must not add to it.
        if (TextUtils.isEmpty(json)) return Collections.emptyList();
        Type type = new TypeToken<List<UserTypeInfo>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public static String toUserTypeJson(List<UserTypeInfo> list) {
        return list == null ? null : new Gson().toJson(list);
    }
}
