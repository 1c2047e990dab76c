/*
 * Reads an Android system property by loading android.os.SystemProperties through the context's
 * class loader and calling its get(key, default) reflectively.
 */
package cn.jiguang.verifysdk.core.device;

import android.content.Context;

import com.rendalor.plugin.droidassist.ReflectionTransform;

public class SystemProps {

  /**
   * Any failure other than IllegalArgumentException leaves defaultValue as the result, for example
   * a missing class or a null key that makes the String copy throw. IllegalArgumentException is
   * rethrown.
   */
  public static String get(Context context, String key, String defaultValue) throws IllegalArgumentException {
    String property = defaultValue;
    try {
      ClassLoader cl = context.getClassLoader();
      Class SystemPropertiesClass = cl.loadClass("android.os.SystemProperties");
      property = (String) ReflectionTransform.invoke("cn.jiguang.verifysdk.h.a.c.a(android.content.Context,java.lang.String,java.lang.String)",
          SystemPropertiesClass.getMethod("get", new Class[]{String.class, String.class}), SystemPropertiesClass, new String(key), new String(defaultValue));
    } catch (IllegalArgumentException e) {
      throw e;
    } catch (Exception e) {
    }
    return property;
  }

}
