/*
 * Room type converters that turn a list of strings into a JSON array string through GsonUtil and
 * back again.
 */
package converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.evvavo.http.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class StringListConverter {

    @TypeConverter
    public static List<String> fromJson(String value) {
        List<String> result = new ArrayList<>();
        // Null or empty text yields an empty ArrayList, so a null column reads as []; a null list
        // is stored as null.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        result = GsonUtil.parseJson(value,new TypeToken<List<String>>(){}.getType());
        return result;
    }

    @TypeConverter
    public static String toJson(List<String> list) {
        String result = null;
        if (list != null) {
            result = GsonUtil.toJson(list);
        }
        return result;
    }
}
