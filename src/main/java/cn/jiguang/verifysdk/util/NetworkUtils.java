/*
 * Answers device questions about telephony and connectivity through static helpers: which SIM slot
 * and subscription carry mobile data, which operator and radio generation serve it, whether a SIM
 * is present, whether mobile data is on and whether a network is connected. It also gives the
 * app's signing-certificate digest and the process name. Hidden platform methods and system
 * properties are reached by reflection, mostly through ReflectionTransform.invoke and
 * PrivacyApiTransform.getSystemService. The lookups chain together: getNetworkClass feeds
 * getDefaultDataSlotId into getSubscriptionId and getRadioNetworkType, then falls back to per-slot
 * system properties and the default data type. Most public methods catch Throwable and return a
 * fallback (-1, 0, false, null or an empty string) rather than throwing.
 */
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.SdkType;
import cn.jiguang.internal.JConstants;

import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.rendalor.plugin.droidassist.ReflectionTransform;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;

public class NetworkUtils {
    // Encoded data, not referenced in this class.
    private static final byte[] encodedBytesA = {0x69, 0x78, 0x75, 0x42, 0x4f, 0x70, 0x6c, 0x38, 0x66, 0x55, 0x42, 0x72, 0x61, 0x62, 0x3f, 0x67, 0x45, 0x7b, 0x5b, 0x73, 0x65, 0x44, 0x49, 0x77, 0x6f, 0x65};
    private static final byte[] encodedBytesB = {0x53, 0x7c, 0x7c, 0x57, 0x7d, 0x5c, 0x4f, 0x6e, 0x4e, 0x7f, 0x7d, 0x55, 0x61, 0x7a, 0x6b, 0x73, 0x62, 0x43};
    /**
     * Resolves the subscription id for a SIM slot index. A non-negative index goes to the hidden
     * static SubscriptionManager.getSubId(int), and the first element of the returned array is
     * used. An empty array, a null array (the NPE is caught) or any reflection failure leaves -1.
     * A -1 result or a negative index falls back to getDefaultDataSubId.
     */
    public static int getSubscriptionId(Context context, int index) {
        int subid = -1;
        if (index >= 0) {
            int subid1 = -1;
            try {
                Method mtd1 = Class.forName("android.telephony.SubscriptionManager").getDeclaredMethod("getSubId", int.class);
                mtd1.setAccessible(true);
                // Invoked with a null receiver because getSubId is static; the result is cast
                // straight to int[].
                int[] subids = (int[])ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.a(android.content.Context,int)",mtd1, null, index);
                Logger.verbose("AndroidUtils", "subids = " + Arrays.toString(subids));
                if (subids.length > 0) {
                    subid1 = subids[0];
                }

                subid = subid1;
                Logger.verbose("AndroidUtils", "getsubid mtd1  subid = " + subid1);
            } catch (Throwable e) {
                Logger.alert("AndroidUtils", "getSubId error:" + e);
            }
        }
        if (subid == -1) {
            subid = getDefaultDataSubId(context);
        }

        return subid;
    }

    /**
     * Reads the default data subscription id in two attempts: first the static
     * getDefaultDataSubscriptionId by reflection, then, on API 22 and above, the instance method
     * getDefaultDataSubId on a SubscriptionManager. The second value is only assigned when the
     * first attempt left -1, so a successful first read wins; -1 is returned if both fail.
     */
    private static int getDefaultDataSubId(Context context) {
        int subid = -1;

        try {
            Method mtd = Class.forName("android.telephony.SubscriptionManager").getDeclaredMethod("getDefaultDataSubscriptionId");
            mtd.setAccessible(true);
            subid = (Integer) ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.l(android.content.Context)",mtd, null);
            Logger.verbose("AndroidUtils", "getsubid mtd2 subid = " + subid);
        } catch (Throwable e) {
            Logger.alert("AndroidUtils", "getSubId error:" + e);
        }

        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager sm = SubscriptionManager.from(context.getApplicationContext());
                Method mtd = sm.getClass().getMethod("getDefaultDataSubId");
                // This invocation only feeds the log; the method is invoked again below when its
                // value is actually needed.
                Logger.verbose("AndroidUtils", "subid = " + ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.l(android.content.Context)",mtd, sm));
                if (subid == -1) {
                    subid = (Integer)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.l(android.content.Context)",mtd, sm);
                }
            }
        } catch (Throwable e) {
            Logger.alert("AndroidUtils", "getSubId error:" + e);
        }

        return subid;
    }

    /**
     * Returns the PackageInfo for pkgName, or null when context is null, pkgName is empty, flag is
     * negative, the lookup throws, or the event route yields anything that is not a PackageInfo.
     * JConstants.SDK_VERSION_INT picks the route: from 332 upward the request goes through
     * JCoreManager.onEvent, otherwise through PrivacyApiTransform.getPackageInfo on the context's
     * PackageManager.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName, int flag) {
        PackageInfo packageInfo = null;

        try {
            if (context == null || TextUtils.isEmpty(pkgName) || flag < 0) {
                Logger.verbose("AndroidUtils", "get p info failed, because param is illegal");
                return packageInfo;
            }

            if (JConstants.SDK_VERSION_INT >= 332) {
                Object info = JCoreManager.onEvent(context, SdkType.JVERIFICATION.name(), 99, null, null, pkgName,flag);
                if (info instanceof PackageInfo) {
                    packageInfo = (PackageInfo)info;
                }
            } else {
                packageInfo = PrivacyApiTransform.getPackageInfo("cn.jiguang.verifysdk.j.d.a(android.content.Context,java.lang.String,int)",context.getPackageManager(),pkgName, flag);
            }
        } catch (Throwable e) {
            Logger.error("AndroidUtils", "get p info failed, error: " + e.getMessage());
        }

        return packageInfo;
    }

    /**
     * Reads the process name from /proc/self/cmdline, whose arguments are separated by zero bytes,
     * so only the first argument is kept. Returns null on an empty file, a leading zero byte or
     * any error; the stream is closed in finally on every path.
     */
    public static String getCurrentProcessName() {
        FileInputStream in = null;

        String result;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = 0;

            int nextChar;
            // Stops at end of file (read returns -1), at the first zero byte, or after 256 bytes,
            // so longer names are cut to 256 bytes.
            for(; (nextChar = in.read()) > 0 && len < buffer.length; ++len) {
                buffer[len] = (byte)nextChar;
            }

            if (len > 0) {
                String cmd = new String(buffer, 0, len, "UTF-8");
                return cmd;
            }

            result = null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * Returns the numeric operator code of the default data SIM, or defaultValue when nothing can
     * be read. It first calls the hidden TelephonyManager.getNetworkOperatorForPhone with the slot
     * from getDefaultDataSlotId. Only if that yields null or an empty string does it fall back to
     * the public getNetworkOperator().
     */
    public static String getNetworkOperatorName(Context context, String defaultValue) {
        String preResult = null;
        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.a(android.content.Context,java.lang.String)",context,"phone");
            // Passing false skips the subscription-info lookup, so the slot comes from
            // getDefaultDataPhoneId; a -1 slot skips the hidden call entirely.
            Integer slotId = getDefaultDataSlotId(context, false);
            if (tm != null && slotId != -1) {
                Method mtd2 = Class.forName("android.telephony.TelephonyManager").getDeclaredMethod("getNetworkOperatorForPhone", int.class);
                mtd2.setAccessible(true);
                preResult = (String)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.a(android.content.Context,java.lang.String)",mtd2, tm, slotId);
                Logger.verbose("AndroidUtils", "getNetworkOperatorForPhone :" + preResult);
            }
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "getNetworkOperatorForPhone error:" + e);
        }

        String networkOperator = preResult;

        try {
            if (TextUtils.isEmpty(networkOperator)) {
                tm = (TelephonyManager) PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.a(android.content.Context,java.lang.String)",context,"phone");
                if (tm == null) {
                    return defaultValue;
                }

                networkOperator = tm.getNetworkOperator();
                Logger.verbose("AndroidUtils", "getNetworkOperator :" + networkOperator);
            }
        } catch (Throwable e) {
            // Errors are swallowed here; an empty networkOperator is turned into defaultValue by
            // the return below.
            ;
        }

        return !TextUtils.isEmpty(networkOperator) ? networkOperator : defaultValue;
    }

    /**
     * Maps an operator code to one of three short labels by prefix, testing the first group
     * (giving CM), then the second (CU), then the third (CT). A code matching no prefix is
     * returned unchanged, and null or empty input gives null. For example "46011" misses the first
     * two groups, matches the third and yields "CT".
     */
    private static String getCarrierNameFromCode(String operatorCode) {
        if (TextUtils.isEmpty(operatorCode)) {
            return null;
        } else if (!operatorCode.startsWith("46000") && !operatorCode.startsWith("46002") && !operatorCode.startsWith("46007") && !operatorCode.startsWith("46008") && !operatorCode.startsWith("46004") && !operatorCode.startsWith("46013")) {
            if (!operatorCode.startsWith("46001") && !operatorCode.startsWith("46006") && !operatorCode.startsWith("46009") && !operatorCode.startsWith("46010")) {
                return !operatorCode.startsWith("46003") && !operatorCode.startsWith("46005") && !operatorCode.startsWith("46011") && !operatorCode.startsWith("46012") ? operatorCode : "CT";
            } else {
                return "CU";
            }
        } else {
            return "CM";
        }
    }

    /**
     * Formats bytes as uppercase two-digit hex pairs joined by colons. Integer.toHexString
     * sign-extends negative bytes, so a value with more than two digits is cut to its last two,
     * and a single digit gets a leading zero. For example {0x0A, (byte) 0xFF}: "a" becomes "0a"
     * and "ffffffff" becomes "ff", giving "0A:FF". An empty array gives an empty string.
     */
    private static String bytesToColonHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            String hexString = Integer.toHexString(bytes[i]);
            // length is taken before padding, so a padded one-digit value is never also trimmed by
            // the check below.
            int length = hexString.length();
            if (length == 1) {
                hexString = '0' + hexString;
            }

            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }

            result.append(hexString.toUpperCase());
            if (i < bytes.length - 1) {
                result.append(':');
            }
        }

        return result.toString();
    }

    /**
     * True when either the legacy active NetworkInfo is connected or hasInternetCapability finds
     * the internet capability on the active network. A missing ACCESS_NETWORK_STATE permission is
     * only logged; the lookup still runs, and any exception it raises leaves the result false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetWait = false;

        try {
            ConnectivityManager connectManager = (ConnectivityManager) PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.a(android.content.Context)",context,"connectivity");
            if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                Logger.error("AndroidUtils", "Please add permission android.Manifest.permission.ACCESS_NETWORK_STATE in AndroidManifest.xml");
            }

            NetworkInfo network = connectManager.getActiveNetworkInfo();
            boolean isConn = network != null && network.isConnected();
            boolean isCapInternet = hasInternetCapability(context);
            if (isConn || isCapInternet) {
                isNetWait = true;
            }
        } catch (Throwable e) {
            ;
        }

        return isNetWait;
    }

    /**
     * Returns a network generation class (2, 3, 4 or 5, or 0 when unknown) for the default data
     * SIM. It tries three sources in order and stops at the first non-zero result: the radio type
     * of the slot's subscription (only when the phone permission is held), the per-slot
     * gsm.network.type system properties, and finally the device's data network type.
     */
    public static int getNetworkClass(Context context) {
        // API 30 and above check READ_PHONE_NUMBERS, older releases READ_PHONE_STATE; the same
        // flag also decides whether getDefaultDataSlotId may query subscription info.
        boolean hasPermission = hasPermission(context, Build.VERSION.SDK_INT >= 30 ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE");
        int slotId = getDefaultDataSlotId(context, hasPermission);
        int networkClass = 0;
        int networkType = -1;

        try {
            if (hasPermission) {
                networkType = getRadioNetworkType(context, getSubscriptionId(context, slotId));
                networkClass = getNetworkClassFromType(networkType);
                Logger.debug("AndroidUtils", "[getNetworkType] 1 . networkType:" + networkType + " networkClass:" + networkClass + "slotID:" + slotId);
            }

            // The property lookup needs a real slot index, so a -1 slot goes straight to the last
            // fallback.
            if (networkClass == 0 && slotId >= 0) {
                networkClass = getSlotNetworkClass(context, slotId);
                Logger.debug("AndroidUtils", "[getNetworkType] 2 .  networkType:" + networkType + " networkClass:" + networkClass);
            }

            if (networkClass == 0) {
                networkType = getDataNetworkType(context);
                networkClass = getNetworkClassFromType(networkType);
                Logger.debug("AndroidUtils", "[getNetworkType] 3 .  networkType:" + networkType + " networkClass:" + networkClass);
            }
            return networkClass;
        } catch (Throwable e) {
            Logger.warn("AndroidUtils", "[getNetworkType] error . " + e.getMessage(), e);
            return 0;
        }
    }

    /**
     * Reads the type names from gsm.network.type and gsm.network.type.2, joins them with a comma
     * and picks the entry at slotId. For example "LTE" and "NR" join to "LTE,NR"; slot 1 selects
     * "NR" and the class is 5. A slot past the end of the list yields null and thus 0.
     */
    private static int getSlotNetworkClass(Context context, int slotId) {
        if (slotId < 0) {
            return 0;
        } else {
            int networkClass = 0;

            try {
                String prop = getSystemProperty(context, "gsm.network.type");
                String prop2 = getSystemProperty(context, "gsm.network.type.2");
                if (!TextUtils.isEmpty(prop2)) {
                    prop = prop + "," + prop2;
                }

                Logger.debug("AndroidUtils", "[getNetworkClassFromProp] gsm network type. " + prop + " slot id = " + slotId);
                String[] props = TextUtils.isEmpty(prop) ? null : prop.split(",");
                String value = props != null && props.length > slotId ? props[slotId] : null;
                networkClass = getNetworkClassFromName(value);
            } catch (Throwable e) {
                Logger.warn("AndroidUtils", "[getNetworkClassFromProp] error . " + e.getMessage(), e);
            }

            return networkClass;
        }
    }

    /**
     * Classifies a radio technology name by case-insensitive substring, and order matters. lte or
     * iwlan win first with 4, then nr gives 5 and unknown gives 0. Second-generation names give 2
     * and third-generation names give 3. A name with cdma counts as 2 only if it lacks scdma, so
     * "TD_SCDMA" skips the 2 test, matches scdma in the next list and gives 3.
     */
    private static int getNetworkClassFromName(String networkTypeName) {
        Logger.verbose("AndroidUtils", "getNetworkClass networkTypeName:" + networkTypeName);
        if (TextUtils.isEmpty(networkTypeName)) {
            return 0;
        }
        String name = networkTypeName.toLowerCase();
        if (!name.contains("lte") && !name.contains("iwlan")) {
            if (name.contains("nr")) {
                return 5;
            }
            if (name.contains("unknown")) {
                return 0;
            }
            if (!name.contains("gprs") && !name.contains("edge") && (!name.contains("cdma") || name.contains("scdma")) && !name.contains("1xrtt") && !name.contains("iden")) {
                if (!name.contains("umts") && !name.contains("evdo") && !name.contains("hsdpa") && !name.contains("hsupa") && !name.contains("hspa") && !name.contains("ehrpd") && !name.contains("scdma")) {
                    return 0;
                }
                return 3;
            }
            return 2;
        }
        return 4;
    }

    /**
     * Maps TelephonyManager.NETWORK_TYPE_* values to the same classes getNetworkClassFromName
     * uses; for example 13 (LTE) gives 4 and 20 (NR) gives 5. Values 16, 17 and 18 are handled in
     * the inner switch. Any other value, including -1 from a failed read, gives 0.
     */
    private static int getNetworkClassFromType(int networkType) {
        Logger.verbose("AndroidUtils", "getNetworkClass networkType:" + networkType);
        switch(networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 2;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
            case 19:
                return 4;
            case 20:
                return 5;
            default:
                switch(networkType) {
                    case 16:
                        return 2;
                    case 17:
                        return 3;
                    case 18:
                        return 4;
                    default:
                        return 0;
                }
        }
    }

    /**
     * Reads the radio network type for one subscription through the hidden
     * TelephonyManager.getNetworkType(int). A subId of -1 skips the call, and both that case and
     * any reflection failure return -1, which getNetworkClassFromType maps to 0.
     */
    private static int getRadioNetworkType(Context context, int subId) {
        int networkType = -1;
        if (subId != -1) {
            try {
                TelephonyManager tm = (TelephonyManager) PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.c(android.content.Context,int)",context,"phone");
                Method mtd = Class.forName("android.telephony.TelephonyManager").getDeclaredMethod("getNetworkType", int.class);
                mtd.setAccessible(true);
                networkType = (Integer)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.c(android.content.Context,int)",mtd, tm, subId);
            } catch (Throwable e) {
                Logger.severe("AndroidUtils", "getNetOperatorReflex error:" + e);
            }
        }

        return networkType;
    }

    // Returns the data network type it reads, or -1 when it cannot be read.
    private static int getDataNetworkType(Context context) {
        int networkType = -1;

        try {
            TelephonyManager tm = (TelephonyManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.k(android.content.Context)",context,"phone");
            // Any result other than 0 (PERMISSION_GRANTED) ends the read with -1 before the
            // TelephonyManager is used.
            int per = context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName());
            if (per != 0) {
                return networkType;
            }

            networkType = tm.getNetworkType();
            Method mtd1 = null;
            Logger.debug("AndroidUtils", "get getNetworkType 1:" + networkType);
            // From API 24 the getNetworkType() value is replaced by getDataNetworkType(); older
            // releases keep the first reading.
            if (Build.VERSION.SDK_INT >= 24) {
                mtd1 = TelephonyManager.class.getMethod("getDataNetworkType");
                networkType = (Integer)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.k(android.content.Context)",mtd1, tm);
            }

            Logger.debug("AndroidUtils", "get getNetworkType 2:" + networkType);
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "get getNetworkType error :" + e);
        }

        return networkType;
    }

    public static boolean isCellularBlocked(Context context) {
        return false;
    }

    /**
     * Combines two readings of ConnectivityManager's hidden getMobileDataEnabled with OR, and when
     * strict is true the result must also pass isMobileDataEnabledStrict. If reflection fails the
     * fallback is !strict, so non-strict callers assume data is on and strict callers assume it is
     * off.
     */
    public static boolean isMobileDataEnabled(Context context, boolean strict) {
        try {
            ConnectivityManager manager = (ConnectivityManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.a(android.content.Context,boolean)",context.getApplicationContext(),"connectivity");
            Method mtd = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            mtd.setAccessible(true);
            boolean mobileDataEnabled = (Boolean)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.a(android.content.Context,boolean)",mtd, manager);
            boolean dataEnabledNew = isMobileDataOn(manager, context, strict);
            boolean enabled = mobileDataEnabled || dataEnabledNew;
            Logger.info("AndroidUtils", "is mobile data enabled . = " + mobileDataEnabled + " isDataEnabledNew=" + dataEnabledNew);
            if (strict) {
                boolean strictEnabled = isMobileDataEnabledStrict(context, strict);
                return enabled && strictEnabled;
            }
            return enabled;
        } catch (Throwable e) {
            Logger.warn("AndroidUtils", "isMobileEnableReflex " + e.getMessage(), e);
            return !strict;
        }
    }

    /**
     * Returns the hidden getMobileDataEnabled value. On API 26 and above it also reads
     * isDataEnabled for the default subscription, but that value only goes into the log line,
     * never into the result. A null TelephonyManager returns the reflected value directly, and a
     * failure returns !strict, matching the caller's fallback.
     */
    private static boolean isMobileDataOn(ConnectivityManager manager, Context context, boolean strict) {
        try {
            Method mtd = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            mtd.setAccessible(true);
            boolean dataOn = (Boolean)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.a(android.net.ConnectivityManager,android.content.Context,boolean)",mtd, manager);
            Logger.info("AndroidUtils", "TelephonyUtils data is on ---------" + dataOn);
            String apiState;
            if (Build.VERSION.SDK_INT >= 26) {
                TelephonyManager tm = (TelephonyManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.a(android.net.ConnectivityManager,android.content.Context,boolean)",context,"phone");
                if (tm == null) {
                    return dataOn;
                }
                apiState = tm.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId()).isDataEnabled() ? "networkTypeByAPI 1" : "networkTypeByAPI 0";
            } else {
                apiState = "networkTypeByAPI -1";
            }
            Logger.info("AndroidUtils", apiState);
            return dataOn;
        } catch (Exception e) {
            Logger.severe("AndroidUtils", "TelephonyUtils isMobileEnabled ----\u53cd\u5c04\u51fa\u9519-----");
            return !strict;
        }
    }

    /**
     * Returns false only when the SIM is ready and the global mobile_data setting is not 1 (a
     * missing setting reads as 0). Every other state, including a null TelephonyManager or a SIM
     * that is not ready, returns true. An exception returns !defaultVal, which is false when
     * called from isMobileDataEnabled with strict set.
     */
    private static boolean isMobileDataEnabledStrict(Context context, boolean defaultVal) {
        boolean val = true;

        try {
            TelephonyManager t = (TelephonyManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.c(android.content.Context,boolean)",context,"phone");
            if (t != null && t.getSimState() == TelephonyManager.SIM_STATE_READY
                    && Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) != 1) {
                val = false;
            }
        } catch (Throwable e) {
            Logger.warn("AndroidUtils", "isMobileDataEnabledStrict error . " + e, e);
            return !defaultVal;
        }

        Logger.warn("AndroidUtils", " is mobile data enabled strict = " + val);
        return val;
    }

    /**
     * Finds the SIM slot index that carries mobile data, or -1. On API 22 and above it first asks
     * for the default data SubscriptionInfo's slot index, but only when isPermGranted is true. It
     * falls back to the hidden getDefaultDataPhoneId when that left a negative value. Below API 22
     * the result is always -1.
     */
    public static Integer getDefaultDataSlotId(Context context, boolean isPermGranted) {
        int defaultDataPhoneId = -1;

        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager manager = SubscriptionManager.from(context.getApplicationContext());
                if (isPermGranted) {
                    try {
                        Method method = manager.getClass().getMethod("getDefaultDataSubscriptionInfo");
                        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.b(android.content.Context,boolean)", method,manager);
                        if (subscriptionInfo != null) {
                            defaultDataPhoneId = subscriptionInfo.getSimSlotIndex();
                        }

                        Logger.debug("AndroidUtils", "getDefaultDataSubscriptionInfo 1  :" + defaultDataPhoneId);
                    } catch (Throwable e) {
                        // Caught here so that a failure does not skip the getDefaultDataPhoneId
                        // fallback below.
                        Logger.alert("AndroidUtils", "getDefaultDataSubscriptionInfo error . :" + e);
                    }
                }

                if (defaultDataPhoneId < 0) {
                    Method mtd = manager.getClass().getMethod("getDefaultDataPhoneId");
                    if (mtd != null) {
                        defaultDataPhoneId = (Integer) ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.b(android.content.Context,boolean)", mtd,manager);
                        Logger.debug("AndroidUtils", "slot id is :" + defaultDataPhoneId);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.alert("AndroidUtils", "getDefaultDataPhoneId error e2:" + e);
        }

        Logger.verbose("AndroidUtils", "getDefaultDataPhoneId is :" + defaultDataPhoneId);
        return defaultDataPhoneId;
    }

    /**
     * Decides SIM presence in two stages. If any comma-separated entry of gsm.sim.state or
     * gsm.sim.state.2 is neither ABSENT nor NOT_READY, it returns true at once, as with
     * "ABSENT,READY". Otherwise it checks per-slot states 0 and 1, and returns false only when
     * both and the default SIM state are SIM_STATE_ABSENT. Any exception also returns false.
     */
    public static boolean hasSimCard(Context context) {
        try {
            String states = getSystemProperty(context, "gsm.sim.state");
            String prop2 = getSystemProperty(context, "gsm.sim.state.2");
            if (!TextUtils.isEmpty(prop2)) {
                states = states + "," + prop2;
            }

            Logger.debug("AndroidUtils", "[hasSimCard] sim states. " + states);
            String[] separated = TextUtils.isEmpty(states) ? null : states.split(",");
            if (separated != null) {
                int cnt = separated.length;

                for(int i = 0; i < cnt; ++i) {
                    String state = separated[i];
                    if (!"ABSENT".equalsIgnoreCase(state) && !"NOT_READY".equalsIgnoreCase(state)) {
                        return true;
                    }
                }
            }

            // getSimState2 reports a failed read as absent, so without the hidden method this test
            // passes and the default SIM state alone decides.
            int simState1 = getSimState2(context, 0);
            int simState2 = getSimState2(context, 1);
            if (simState1 == TelephonyManager.SIM_STATE_ABSENT && simState2 == TelephonyManager.SIM_STATE_ABSENT) {
                TelephonyManager t = (TelephonyManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.i(android.content.Context)",context,"phone");
                int dfSimState = t.getSimState();
                Logger.debug("AndroidUtils", "[hasSimCard] sim states. " + dfSimState);
                if (dfSimState == TelephonyManager.SIM_STATE_ABSENT) {
                    return false;
                }
            }

            return true;
        } catch (Throwable e) {
            Logger.debug("AndroidUtils", "hasSimCard error:" + e.getMessage());
            return false;
        }
    }

    // Falls back to SIM_STATE_ABSENT when the per-slot state cannot be read.
    private static int getSimState2(Context context, int key) {
        try {
            TelephonyManager tm = (TelephonyManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.d(android.content.Context,int)",context,"phone");
            // Hidden TelephonyManager.getSimState(int), called with key as the slot index.
            Method mt = TelephonyManager.class.getDeclaredMethod("getSimState", Integer.TYPE);
            mt.setAccessible(true);
            return ((Integer)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.d(android.content.Context,int)", mt, tm, key)).intValue();
        } catch (Throwable e) {
            Logger.alert("AndroidUtils", e.getMessage());
            return TelephonyManager.SIM_STATE_ABSENT;
        }
    }

    /**
     * True only when Settings.System airplane_mode_on reads 1; a missing setting or a failed read
     * gives false.
     */
    public static boolean isAirplaneModeOn(Context context) {
        boolean ret = false;

        try {
            if (Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1) {
                ret = true;
            }
        } catch (Throwable e) {
            Logger.debug("AndroidUtils", "IsAirModeOn error:" + e.getMessage());
        }

        return ret;
    }

    /**
     * Chains getNetworkOperatorName, with null as its default, into getCarrierNameFromCode, so an
     * unreadable operator code yields null and an unmatched code comes back unchanged.
     */
    public static String getOperatorCarrierName(Context context) {
        try {
            String operator = getNetworkOperatorName(context, null);
            operator = getCarrierNameFromCode(operator);
            return operator;
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "getNetOperatorReflex error:" + e);
            return null;
        }
    }

    /**
     * Judged from the legacy active NetworkInfo type alone; no active network, or a null manager
     * whose NPE is caught, gives false.
     */
    public static boolean isMobileNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.e(android.content.Context)",context,"connectivity");
            NetworkInfo netInfo = manager.getActiveNetworkInfo();
            return netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "isMobileNetwork error:" + e);
            return false;
        }
    }

    /**
     * Same check as isMobileNetwork, but for TYPE_WIFI.
     */
    public static boolean isWifiNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.f(android.content.Context)",context,"connectivity");
            NetworkInfo netInfo = manager.getActiveNetworkInfo();
            return netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "isWifiNetwork error:" + e);
            return false;
        }
    }

    /**
     * Hashes the first signing certificate with MD5 and returns 32 lowercase hex digits without
     * separators, formatted by bytesToColonHex with the colons then removed. Flag 64 is
     * PackageManager.GET_SIGNATURES. A null PackageInfo or any other failure leaves the empty
     * string.
     */
    public static String getAppSignatureMd5(Context context) {
        String md5SigResult = "";

        try {
            PackageInfo info = getPackageInfo(context, context.getPackageName(), 64);
            Signature s = info.signatures[0];
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.toByteArray());
            md5SigResult = bytesToColonHex(bytes);
            md5SigResult = md5SigResult.replace(":", "");
            md5SigResult = md5SigResult.toLowerCase();
        } catch (Throwable e) {
            Logger.severe("AndroidUtils", "get App Sign error :" + e);
        }

        return md5SigResult;
    }

    /**
     * Checks the permission against this app's own package; 0 is
     * PackageManager.PERMISSION_GRANTED, and an exception counts as not granted.
     */
    public static boolean hasPermission(Context context, String perm) {
        boolean hasPerm = false;

        try {
            hasPerm = context.getPackageManager().checkPermission(perm, context.getPackageName()) == 0;
        } catch (Throwable e) {
            Logger.verbose("AndroidUtils", "hasPermission " + perm + " error :", e);
        }

        return hasPerm;
    }

    /**
     * Reads a property through the hidden static android.os.SystemProperties.get(String), loaded
     * through the context's class loader. The value starts as the empty string and stays so when
     * loading or invoking fails; hasSimCard and getSlotNetworkClass then see an empty property.
     */
    public static String getSystemProperty(Context context, String propName) {
        String line = "";

        try {
            ClassLoader classLoader = context.getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", new Class[]{String.class});
            line = (String)ReflectionTransform.invoke("cn.jiguang.verifysdk.j.d.c(android.content.Context,java.lang.String)",get, SystemProperties, new Object[]{new String(propName)});
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return line;
    }

    /**
     * Compares Build.BRAND with a fixed brand name, ignoring case.
     */
    public static boolean isHuaweiDevice() {
        return "huawei".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Uses getActiveNetwork, which exists from API 23, so older releases always get false. So does
     * a missing active network, missing capabilities or any error; otherwise only
     * NET_CAPABILITY_INTERNET is tested.
     */
    public static boolean hasInternetCapability(final Context context) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)PrivacyApiTransform.getSystemService("cn.jiguang.verifysdk.j.d.b(android.content.Context)",context,"connectivity");
            Network network = null;
            if (Build.VERSION.SDK_INT >= 23) {
                network = connectivityManager.getActiveNetwork();
            }
            if (network == null) {
                return false;
            }
            final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null) {
                return false;
            }
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Throwable ignored) {
            return false;
        }
    }

}
