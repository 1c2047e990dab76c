/*
 * Reads and writes boolean flags in KVDataStore's dynamic store; a missing value reads as false,
 * because only Boolean.TRUE counts.
 */
package app.util;

import com.rendalor.h2.components.datastore.KVDataStore;

/**
 * Flags kept in KVDataStore's dynamic store.
 */
public class DynamicPrefs {
    public static boolean getBoolean(String key) {
        return Boolean.TRUE.equals(KVDataStore.getInstance().getDynamic(key, Boolean.class));
    }

    public static void putBoolean(String key, boolean value) {
        KVDataStore.getInstance().putDynamic(key, value);
    }
}
