package app.util;

/**
 * Marks a callback that its receiver deliberately leaves unhandled.
 */
public class CallbackUtils {
    public static void ignoreCallback(Object receiver) {
    }
}
