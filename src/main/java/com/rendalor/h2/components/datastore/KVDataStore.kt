/*
 * Wraps four MMKV stores (a default one plus dynamic, session and plan stores opened by ID) behind
 * one lazily created instance, which also acts as MMKV's log, recovery and change handler. Writes
 * go through encodeValue, which stores primitives, strings and byte arrays natively and anything
 * else as Gson JSON text. Reads go through decode, which picks the MMKV getter that matches the
 * requested Type, or parses that JSON. The many get/put aliases forward to the default store, and
 * the per-user helpers append the current uid to a key or store ID. The constructor runs
 * MMKV.initialize before opening any store.
 */
package com.rendalor.h2.components.datastore

import android.util.Log
import app.ctx.AppGlobals
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.plugin.droidassist.LogTransform
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVContentChangeNotification
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import com.evvavo.http.utils.GsonUtil
import java.lang.reflect.Type
import app.util.UserManager
import com.getkeepsafe.relinker.ReLinker

/**
 * Implementing both MMKV callback interfaces lets the init block register this object, so MMKV's
 * logging, error-recovery choices and cross-process change events all arrive here.
 */
class KVDataStore private constructor() : MMKVHandler, MMKVContentChangeNotification {

    private val defaultMmkv: MMKV
    private val dynamicMmkv: MMKV
    private val sessionMmkv: MMKV
    private val planMmkv: MMKV

    init {
        val context = AppGlobals.context
        // Store files live in an mmkv folder under the app's internal files directory.
        val rootDir = context.filesDir.absolutePath + "/mmkv"
        // loads MMKV's native library
        val rootPath = MMKV.initialize(context, rootDir, {
            ReLinker.loadLibrary(context, it)
        }, MMKVLogLevel.LevelInfo)
        // The handlers are registered before any store is opened, so messages produced while
        // opening the four stores already reach mmkvLog.
        MMKV.registerHandler(this)
        MMKV.registerContentChangeNotify(this)
        Log.i("MMKV", "rootPath: $rootPath")
        defaultMmkv = MMKV.defaultMMKV()
        // Each ID is a separate store, so the same key in the dynamic, session and plan stores
        // never collides, and clearDynamic touches only the dynamic one.
        dynamicMmkv = MMKV.mmkvWithID("DynamicMMKV")
        sessionMmkv = MMKV.mmkvWithID("SessionMMKV")
        planMmkv = MMKV.mmkvWithID("PlanMMKV")
    }

    /**
     * Dispatch is on the runtime type. Boxed Int, Boolean, Float and Long values hit their native
     * branches, while a Double, a List or a model class falls to else and is kept as JSON text.
     * Such values must be read back with a non-primitive Type so that decode parses them.
     */
    private fun encodeValue(mmkv: MMKV, key: String, value: Any) {
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> {
                mmkv.encode(key, GsonUtil.toJson(value))
            }
        }
    }

    private fun remove(mmkv: MMKV, key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * For numbers and booleans the Type is compared with both the primitive and the boxed Class. A
     * missing key yields MMKV's defaults (0, false, 0f, 0L) for those, and null for strings and
     * bytes. Any other Type, including parameterized ones, goes to the Gson branch.
     */
    private fun<T> decode(mmkv: MMKV, key: String, classType: Type): T? {
        val value = when (classType) {
            Int::class.java, Int::class.javaObjectType ->
                mmkv.decodeInt(key,)
            Boolean::class.java, Boolean::class.javaObjectType -> mmkv.decodeBool(key)
            String::class.java, String::class.java -> {
                mmkv.decodeString(key)
            }
            Float::class.java, Float::class.javaObjectType -> {
                mmkv.decodeFloat(key)
            }
            Long::class.java, Long::class.javaObjectType -> {
                mmkv.decodeLong(key)
            }
            ByteArray::class.java, ByteArray::class.java -> {
                mmkv.decodeBytes(key)
            }
            else -> {
                //other
                GsonUtil.parseJson<T>(mmkv.decodeString(key),classType)
            }
        }
        // With T erased, as? T checks nothing at runtime, so the value is returned as is and its
        // type is only checked where the caller assigns it.
        return value as? T
    }

    override fun mmkvLog(
        level: MMKVLogLevel?,
        file: String?,
        line: Int,
        function: String?,
        message: String?
    ) {
        val log = "<$file:$line::$function> $message"
        when (level) {
            MMKVLogLevel.LevelDebug -> {
                LogTransform.d("com.rendalor.h2.components.datastore.KVDataStore.mmkvLog(com.tencent.mmkv.MMKVLogLevel,java.lang.String,int,java.lang.String,java.lang.String)",
                    "redirect logging MMKV", log)
            }
            // A null level and LevelNone are logged at info level, the same as LevelInfo.
            null,
            MMKVLogLevel.LevelNone,
            MMKVLogLevel.LevelInfo -> {
                LogTransform.i("com.rendalor.h2.components.datastore.KVDataStore.mmkvLog(com.tencent.mmkv.MMKVLogLevel,java.lang.String,int,java.lang.String,java.lang.String)",
                    "redirect logging MMKV", log)
            }
            MMKVLogLevel.LevelWarning -> {
                LogTransform.w("com.rendalor.h2.components.datastore.KVDataStore.mmkvLog(com.tencent.mmkv.MMKVLogLevel,java.lang.String,int,java.lang.String,java.lang.String)",
                    "redirect logging MMKV", log)
            }
            MMKVLogLevel.LevelError -> {
                LogTransform.e("com.rendalor.h2.components.datastore.KVDataStore.mmkvLog(com.tencent.mmkv.MMKVLogLevel,java.lang.String,int,java.lang.String,java.lang.String)",
                    "redirect logging MMKV", log)
            }
            else ->{}
        }
    }

    /**
     * Only logs the changed store's ID; nothing here reloads values or notifies other code.
     */
    override fun onContentChangedByOuterProcess(mmapID: String?) {
        LogTransform.i("com.rendalor.h2.components.datastore.KVDataStore.onContentChangedByOuterProcess(java.lang.String)",
            "MMKV", "other process has changed content of : $mmapID")

    }

    /**
     * Returning true makes MMKV send its log output to mmkvLog instead of printing it itself.
     */
    override fun wantLogRedirecting(): Boolean {
        return true
    }

    /**
     * CRC failures and file-length errors both choose OnErrorRecover, so MMKV keeps whatever data
     * it can read instead of discarding the file.
     */
    override fun onMMKVCRCCheckFail(mmapID: String?): MMKVRecoverStrategic {
        return MMKVRecoverStrategic.OnErrorRecover
    }

    override fun onMMKVFileLengthError(mmapID: String?): MMKVRecoverStrategic {
        return MMKVRecoverStrategic.OnErrorRecover
    }

    /**
     * Removes every key from the dynamic store only; default, session and plan data stay.
     */
    fun clearDynamic() {
        dynamicMmkv.clearAll()
    }

    fun removeDefault(name: String) {
        remove(defaultMmkv, name)
    }

    fun <T> getDefault(name: String, type: Type): T? {
        return decode(defaultMmkv, name, type)
    }

    /**
     * A new handle is opened on each call, so the ID follows the current user; for uid "42" the ID
     * is "home_bottom_stage_group42".
     */
    fun homeBottomStageGroup(): MMKV {
        return MMKV.mmkvWithID("home_bottom_stage_group"+ UserManager.getUid())
    }

    fun <T> getDynamic(name: String,type: Type): T? {
        return decode(dynamicMmkv, name,type)
    }

    fun putDefault(name: String, value: Any) {
        encodeValue(defaultMmkv, name, value)
    }

    fun mainMmkv(): MMKV {
         return defaultMmkv
    }

    fun putDynamic(name: String, value: Any) {
        encodeValue(dynamicMmkv, name, value)
    }

    /**
     * Plan has no native branch in decode, so it is read by parsing the JSON string that putPlan
     * wrote.
     */
    fun getPlan(name: String): Plan? {
        return decode(planMmkv,name,Plan::class.java)
    }

    fun putPlan(name: String, value: Plan) {
        encodeValue(planMmkv,name,value)
    }

    fun putSession(name: String, value: Session) {
        encodeValue(sessionMmkv,name,value)
    }

    fun getSession(name: String): Session? {
        return decode(sessionMmkv,name,Session::class.java)
    }


    // The call forms in use across the app, all on the default store unless named otherwise.
    fun <T> get(key: String, type: Class<T>?): T? = decode(defaultMmkv, key, type!!)

    fun <T> getObject(key: String, type: Class<T>): T? = get(key, type)

    /**
     * This Type overload reaches the same decode on the default store as the Class overload, but
     * through getDefault instead of get.
     */
    fun <T> getObject(key: String, type: Type): T? = getDefault(key, type)

    fun <T> getValue(key: String, type: Class<T>): T? = get(key, type)

    fun <T> getValue(key: String, type: Type): T? = getDefault(key, type)

    fun put(key: String, value: Any) = putDefault(key, value)

    fun putObject(key: String, value: Any) = put(key, value)

    fun putValue(key: String, value: Any) = put(key, value)

    fun putString(key: String, value: String) = put(key, value)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putSerialize(key: String, value: Any) = put(key, value)

    fun remove(key: String) = removeDefault(key)

    /** Per-user values: the key gets the current uid appended. */
    fun <T> getUserInfo(key: String, type: Class<T>): T? = get(key + UserManager.getUid(), type)

    /**
     * Pairs with getUserInfo. Key "theme" with uid "7" is stored as "theme7", so a value saved
     * under one user is not seen after switching users.
     */
    fun putUserInfo(key: String, value: Any) = put(key + UserManager.getUid(), value)

    /**
     * sharedPreferences, editor and defaultStore all expose the raw default MMKV, so writes made
     * through them skip encodeValue's JSON handling.
     */
    val sharedPreferences: MMKV get() = defaultMmkv

    fun editor() = defaultMmkv

    fun defaultStore() = defaultMmkv

    fun get() = this

    /** The current user's home-bottom-stage counters, cleared together when the group changes. */
    fun getStorage() = homeBottomStageGroup()

    /**
     * Same as getStorage: a fresh handle to the current user's home-bottom-stage store.
     */
    fun getSharedPrefs() = homeBottomStageGroup()

    companion object {
        // The SYNCHRONIZED lazy runs the constructor, and so MMKV.initialize, once even when first
        // reached from several threads. Every companion accessor returns this same object.
        @JvmStatic
        val instance: KVDataStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KVDataStore()
        }

        // @JvmStatic already generates a static getInstance() for instance, so this function gets
        // the JVM name instanceOf to avoid a signature clash.
        @JvmName("instanceOf")
        fun getInstance() = instance

        fun instance() = instance

        fun getStore() = instance

        fun getImpl() = instance
    }
}
