// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library cannot load on the JVM. Each
// store is a map kept in memory and saved to a file named after its ID under the root directory.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();
    private final File file;
    private final HashMap<String, Object> map;

    @SuppressWarnings("unchecked")
    private MMKV(File file) {
        this.file = file;
        HashMap<String, Object> m = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                m = (HashMap<String, Object>) in.readObject();
            } catch (Exception ignored) {
            }
        }
        map = m;
    }

    /**
     * Ignores loader and log level, which MMKV uses to load its native library and set logging.
     */
    public static String initialize(Context context, String root, LibLoader loader, MMKVLogLevel level) {
        rootDir = root;
        new File(root).mkdirs();
        return root;
    }

    /**
     * The handler is dropped: MMKV would call it on CRC or length errors and for logs.
     */
    public static void registerHandler(MMKVHandler handler) {
    }

    public static void registerContentChangeNotify(MMKVContentChangeNotification notify) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            // Before initialize, rootDir is null and the file lands in the working directory; MMKV
            // throws instead.
            kv = new MMKV(new File(rootDir, mmapID));
            stores.put(mmapID, kv);
        }
        return kv;
    }

    private synchronized boolean set(String key, Object value) {
        if (value == null) map.remove(key); else map.put(key, value);
        // Each write reserializes the whole map, where MMKV appends to a memory-mapped file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, T def) {
        Object v = map.get(key);
        return v != null && (def == null || def.getClass().isInstance(v)) ? (T) v : def;
    }

    public boolean encode(String key, int value) { return set(key, value); }

    public boolean encode(String key, boolean value) { return set(key, value); }

    public boolean encode(String key, String value) { return set(key, value); }

    public boolean encode(String key, float value) { return set(key, value); }

    public boolean encode(String key, long value) { return set(key, value); }

    public boolean encode(String key, byte[] value) { return set(key, value); }

    public int decodeInt(String key) { return get(key, 0); }

    public boolean decodeBool(String key) { return get(key, false); }

    public String decodeString(String key) { return get(key, null) instanceof String s ? s : null; }

    public float decodeFloat(String key) { return get(key, 0f); }

    public long decodeLong(String key) { return get(key, 0L); }

    public byte[] decodeBytes(String key) { return get(key, null) instanceof byte[] b ? b : null; }

    public String getString(String key, String def) {
        String v = decodeString(key);
        return v == null ? def : v;
    }

    public int getInt(String key, int def) { return get(key, def); }

    public long getLong(String key, long def) { return get(key, def); }

    public boolean getBoolean(String key, boolean def) { return get(key, def); }

    public MMKV putString(String key, String value) { set(key, value); return this; }

    public MMKV putInt(String key, int value) { set(key, value); return this; }

    public MMKV putLong(String key, long value) { set(key, value); return this; }

    public MMKV putBoolean(String key, boolean value) { set(key, value); return this; }

    public void removeValueForKey(String key) { set(key, null); }

    public synchronized void clearAll() {
        map.clear();
        set("", null);
    }
}
