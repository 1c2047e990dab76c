/*
 * Typed get and put calls over KVDataStore's main MMKV store, fetched afresh on every call;
 * getBoolean2, getBooleanOrFalse and intelligenceSiteKey are aliases.
 */
package app.util;

import com.rendalor.h2.components.datastore.KVDataStore;
import com.tencent.mmkv.MMKV;

/**
 * Plain app settings, kept in KVDataStore's default store.
 */
public class PrefsStore {
    public static final String INTELLIGENCE_SITE_KEY = "INTELLIGENCE_SITE_";
    public static final String intelligenceSiteKey = INTELLIGENCE_SITE_KEY;
    public static final String newUserGuideKey = "NEW_USER_GUIDE_";
    public static final String startUpPopCountKey = "START_UP_POP_COUNT_";

    private static MMKV store() {
        return KVDataStore.getInstance().mainMmkv();
    }

    public static boolean getBoolean(String key, boolean def) {
        return store().getBoolean(key, def);
    }

    public static boolean getBoolean2(String key, boolean def) {
        return getBoolean(key, def);
    }

    public static boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    public static String getStringOrEmpty(String key) {
        // A missing key reads as the empty string, so callers such as CommentPrompt get "" rather
        // than a default of their own.
        return store().getString(key, "");
    }

    public static void putString(String key, String value) {
        store().putString(key, value);
    }

    public static int getInt2(String key, int def) {
        // Returns the caller's default when the key is missing; this class has no matching putInt.
        return store().getInt(key, def);
    }
}
