/*
 * Stores and reads simple typed values in the private shared-preferences file
 * cn.jiguang.verifysdk.sms. The runtime class of the value or default picks the typed setter or
 * getter. Writes go through EditorApplier, which prefers apply and falls back to the blocking
 * commit.
 */
package cn.jiguang.verifysdk.core.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.rendalor.plugin.droidassist.ReflectionTransform;

import java.lang.reflect.Method;

public class PrefsUtils {
  /**
   * Other types are saved as their toString text, so they must be read back with a String default.
   * object must not be null, because the last branch calls toString on it.
   */
  public static void put(Context context, String key, Object object) {

    SharedPreferences sp = context.getSharedPreferences("cn.jiguang.verifysdk.sms", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();

    if (object instanceof String) {
      editor.putString(key, (String) object);
    } else if (object instanceof Integer) {
      editor.putInt(key, (Integer) object);
    } else if (object instanceof Boolean) {
      editor.putBoolean(key, (Boolean) object);
    } else if (object instanceof Float) {
      editor.putFloat(key, (Float) object);
    } else if (object instanceof Long) {
      editor.putLong(key, (Long) object);
    } else {
      editor.putString(key, object.toString());
    }

    EditorApplier.applyOrCommit(editor);
  }

  /**
   * The default's class picks the getter: a "" default reads a string and returns "" when the key
   * is absent. A default of any other type, or null, returns null without reading.
   */
  public static Object get(Context context, String key, Object defaultObject) {

    SharedPreferences sp = context.getSharedPreferences("cn.jiguang.verifysdk.sms", Context.MODE_PRIVATE);
    if (defaultObject instanceof String) {
      return sp.getString(key, (String) defaultObject);
    } else if (defaultObject instanceof Integer) {
      return sp.getInt(key, (Integer) defaultObject);
    } else if (defaultObject instanceof Boolean) {
      return sp.getBoolean(key, (Boolean) defaultObject);
    } else if (defaultObject instanceof Float) {
      return sp.getFloat(key, (Float) defaultObject);
    } else if (defaultObject instanceof Long) {
      return sp.getLong(key, (Long) defaultObject);
    } else {
      return null;
    }
  }

  /**
   * Uses Editor.apply() when available, otherwise falls back to commit().
   */
  public static class EditorApplier {
    /**
     * Looked up once when the class is initialised, and stays null where Editor has no apply
     * method.
     */
    private final static Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
      try {
        Class cls = SharedPreferences.Editor.class;
        return cls.getMethod("apply");
      } catch (NoSuchMethodException unused) {
        // fall through
      }
      return null;
    }

    /**
     * Falls back to commit when apply was not found or the reflective call throws
     * IllegalArgumentException.
     */
    public static void applyOrCommit(SharedPreferences.Editor editor) {
      try {
        if (applyMethod != null) {
          ReflectionTransform.invoke("cn.jiguang.verifysdk.h.a.b$a.a(android.content.SharedPreferences$Editor)",
              applyMethod, editor);
          return;
        }
      } catch (IllegalArgumentException unused) {
      }
      editor.commit();
    }
  }
}
