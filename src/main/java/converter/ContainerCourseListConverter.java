/*
 * Room type converters that store a list of ContainerCourseBean as a JSON string through GsonUtil
 * and parse it back using a TypeToken of the full generic list type.
 */
package converter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.rendalor.h2.model.ContainerListBean;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ContainerCourseListConverter {

    @TypeConverter
    public static List<ContainerListBean.ContainerCourseBean> fromJson(String value) {
        List<ContainerListBean.ContainerCourseBean> result = new ArrayList<>();
        // A null or empty column gives an empty list, and toJson writes a null list as a null
        // column.
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        result = GsonUtil.parseJson(value,new TypeToken<List<ContainerListBean.ContainerCourseBean>>(){}.getType());
        return result;
    }

    @TypeConverter
    public static String toJson(List<ContainerListBean.ContainerCourseBean> list) {
        String result = null;
        if (list != null) {
            result = GsonUtil.toJson(list);
        }
        return result;
    }
}
