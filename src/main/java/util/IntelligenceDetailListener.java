package util;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * EditText helpers for the code input boxes.
 */
public final class IntelligenceDetailListener {

    private IntelligenceDetailListener() {
    }

    /**
     * Sets the cursor drawable on versions without TextView.setTextCursorDrawable (below API 29).
     */
    public static void setCursorDrawable(EditText editText, int drawableRes) {
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.setInt(editText, drawableRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The limit of the box's LengthFilter, or -1 when it has none.
     */
    public static int getMaxLength(EditText editText) {
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return -1;
    }
}
