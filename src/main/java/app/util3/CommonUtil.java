/*
 * Collects stateless helpers for app and device identity, request headers, date and duration
 * formatting, unit conversion, lenient parsing and decimal arithmetic. Identity values come from
 * the package manager, manifest meta-data, Build fields and AppGlobals. Most of them pass through
 * nullToEmpty or a fixed default, so callers get a string rather than null. Helpers whose
 * parameter is named seconds multiply by 1000 before formatting, and the BigDecimal helpers turn
 * each operand into its decimal string before rounding HALF_UP. The only state written is
 * AppGlobals.sessionKey and the key-value entry in getOrCreateDeviceId.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import app.ctx.AppGlobals;
import app.oaid.OaidHelper;
import app.util.UserManager;

/**
 * Every date method builds its own SimpleDateFormat on each call, so no formatter instance is
 * shared between threads. Patterns use the default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class CommonUtil {

    public static boolean isAppRunning(Context context) {
        // A null context returns false before any system service is queried.
        if (context == null) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) PrivacyApiTransform.getSystemService("com.rendalor.cn.utils.CommonUtil.isAppRunning(android.content.Context)",context, Context.ACTIVITY_SERVICE);
            // Only the single most recent task is requested, so the app counts as running only
            // when both that task's top and base activities belong to this package. Any exception,
            // such as a null list or activity, is caught and reported as false.
            List<ActivityManager.RunningTaskInfo> list = PrivacyApiTransform.getRunningTasks("com.rendalor.cn.utils.CommonUtil.isAppRunning(android.content.Context)",am, 1);
            String packageName = context.getPackageName();

            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public static String getPlatformVersion() {
        // Returns fixed text that does not depend on the installed version name read by
        // getVersionName.
        return "9.44.2.1";
    }

    public static String getVersionName() {
        PackageManager pm = AppGlobals.getContext().getPackageManager();
        try {
            // Reads versionName of this app's own package. If the lookup throws, the fixed
            // fallback below is returned.
            return PrivacyApiTransform.getPackageInfo("com.rendalor.cn.utils.CommonUtil.getVersionName()",pm, AppGlobals.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0.0";
        }
    }

    /**
     * Gets the versionCode of an installed package, or -1 if it is not installed.
     * @param context context
     * @param pkgName pkgName
     */
    public static int getPackageVersionCode(Context context, String pkgName) {
        try {
            // Any failure, including a package that is not installed or a null context, ends in
            // -1, which the has* checks below treat as absent.
            PackageInfo packageInfo = PrivacyApiTransform.getPackageInfo("com.rendalor.cn.utils.CommonUtil.getPlugVc(android.content.Context,java.lang.String)",context.getPackageManager(), pkgName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * 是否是微信已安装
     */
    public static boolean hasWechat(Context context) {
        // Presence is decided only by whether a version code can be read for this fixed package
        // name.
        return CommonUtil.getPackageVersionCode(context, "com.tencent.mm") != -1;
    }


    /**
     * 是否是微博已安装
     */
    public static boolean hasWeibo(Context context) {
        return CommonUtil.getPackageVersionCode(context, "com.sina.weibo") != -1;

    }

    /**
     * 是否是qq已安装
     */
    public static boolean hasQq(Context context) {
        // Either of two package names counts. The second is queried only when the first is absent,
        // because || short-circuits.
        return CommonUtil.getPackageVersionCode(context, "com.tencent.qqlite") != -1
                || CommonUtil.getPackageVersionCode(context, "com.tencent.mobileqq") != -1;
    }


    public static boolean hasAlipay(Context context) {
        return CommonUtil.getPackageVersionCode(context, "com.eg.android.AlipayGphone") != -1;
    }

    /**
     * UserAgent
     */
    public static String getUserAgent() {
        // Starts empty so that any failure while building the string yields "" rather than a
        // partial value.
        String ua = "";
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(" MobleMode: " + Build.MODEL);
            // Result shape is prefix + "(Android;" + brand + ";" + release + ")" + " MobleMode: "
            // + model, e.g. brand B, release 13 and model M give "<prefix>(Android;B;13)
            // MobleMode: M".
            ua = getAppUserAgentPrefix() +
                    "(Android;" + getBrand() + ";" +
                    getOsVersion() + ")" + sb;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return ua;
    }

    /**
     * App UA 前缀
     */
    public static String getAppUserAgentPrefix() {
        Context context = AppGlobals.getYoga();
        // The name comes from a string resource of the context from AppGlobals.getYoga(), while
        // the version suffix is fixed text, not read from the package.
        String appName = context.getString(R.string.app_name_ua);

        return appName +
                "/lite-1.1.0.0";
    }

    /**
     * 获取渠道id
     */
    public static String getChannelId() {
        String channelId = null;
        try {
            ApplicationInfo appInfo = AppGlobals.getYoga().getPackageManager().getApplicationInfo(AppGlobals.getYoga()
                    .getPackageName(), PackageManager.GET_META_DATA);
            // Objects.toString because a numeric manifest meta-data value is stored as a number,
            // not a String; a missing value stays null. A missing metaData bundle throws here and
            // falls through to the "100001" default.
            channelId = Objects.toString(appInfo.metaData.get("CHANNEL_ID"), null);
        } catch (Exception e) {
        }
        // An absent, empty or unreadable value falls back to a fixed default id, so callers such
        // as isPrimaryChannel never see null.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "100001";
        }
        return String.valueOf(channelId);
    }

    /**
     * 渠道名称
     */
    public static String getChannelName() {

        String channelName = null;
        try {
            ApplicationInfo appInfo = AppGlobals.getYoga().getPackageManager().getApplicationInfo(AppGlobals.getYoga()
                    .getPackageName(), PackageManager.GET_META_DATA);
            // Unlike getChannelId, this uses getString, so a value the manifest stores as a number
            // does not come back as text. That case and a missing bundle both fall back to the
            // default name below.
            channelName = appInfo.metaData.getString("CHANNEL_NAME");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = "fitnessApp";
        }
        return channelName;
    }


    public static boolean isPrimaryChannel() {
        // Compares against the resolved id, so the default from getChannelId also takes part. Each
        // call re-reads the manifest meta-data.
        return "1300001".equals(getChannelId());
    }


    /**
     * Get brand
     */
    public static String getBrand() {
        return nullToEmpty(Build.BRAND);
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        // Only null and "" are replaced here. A literal "null" or blank value is returned
        // unchanged, unlike getBrand, whose nullToEmpty maps both to "".
        return TextUtils.isEmpty(manufacturer) ? "" : manufacturer;
    }

    /**
     * Gets the device index.
     */
    public static String getScreenType(Context context) {
        String screenType = "1";
        try {
            // Defaults to "1" and becomes "4" only when the isSw600 boolean resource is true. A
            // resource lookup that throws keeps "1".
            if (context.getResources().getBoolean(R.bool.isSw600)) {
                screenType = "4";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenType;
    }

    /**
     * Gets the current date in the format yyyy-MM-dd.
     */
    public static String getTodayDate() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar todayCalendar = new GregorianCalendar();
        todayCalendar.setTime(date);
        todayCalendar.add(Calendar.DATE, 0);
        date = todayCalendar.getTime();
        return dateformat.format(date);
    }

    /**
     * Compare today's dates with the day specified.
     *
     * @return 1 after today; 0 today; - 1 before today.
     */
    public static int compareWithToday(String aim) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String today = CommonUtil.getTodayDate();
            // Today's date is formatted and then parsed back, so both values are local midnights
            // and only the day is compared, not the time of day.
            Date todayDate = sdf.parse(today);
            Date aimDate = sdf.parse(aim);
            // Any aim on a later day gives 1, the same day gives 0, and an earlier day gives -1.
            int resultDate = aimDate.compareTo(todayDate);
            if (resultDate == 0) {
                return 0;
            } else if (resultDate > 0) {
                return 1;
            } else if (resultDate < 0) {
                return -1;
            }
        } catch (ParseException e) {
        }
        // Reached only after a ParseException is caught, so an aim not in yyyy-MM-dd form is
        // reported as after today.
        return 1;
    }

    public static String formatTime(long seconds, String format) {
        // The argument is in seconds. It is scaled to milliseconds here, as in formatDateChinese
        // and formatDateSeconds.
        long timestamp = seconds * 1000L;
        try {
            // A pattern that SimpleDateFormat rejects, or a null one, throws here, and the method
            // returns "" instead.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            return dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getDeviceId() {
        String deviceId = "";
        try {
            // The OAID is preferred. An empty one falls back to the id cached by AnalyticsUtil,
            // and any exception clears the value so nullToEmpty returns "".
            deviceId = OaidHelper.getInstance().getOaid();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = AnalyticsUtil.getCachedDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }
        return nullToEmpty(deviceId);
    }

    public static String getModel() {
        return nullToEmpty(Build.MODEL);
    }

    public static String getOrCreateDeviceId() {
        // Resolution order is the in-memory AppGlobals.sessionKey, then the persisted
        // "yoga_android_id" entry, then AnalyticsUtil's cached id, which is written back to the
        // store. The result is kept in sessionKey for later calls. If every source is empty, the
        // empty value is stored and the lookup repeats on the next call.
        if (isEmptyString(AppGlobals.sessionKey)) {
            String cachedId = KVDataStore.getInstance().get("yoga_android_id", String.class);
            if (isEmptyString(cachedId)) {
                cachedId = AnalyticsUtil.getCachedDeviceId();
                KVDataStore.getInstance().put("yoga_android_id", cachedId);
            }
            AppGlobals.sessionKey = cachedId;
        }
        return AppGlobals.sessionKey;
    }


    public static String getCreateDate() {
        // createTime is treated as seconds because it goes to formatDateSeconds. No user, or a
        // zero time, returns the fixed placeholder text.
        if (UserManager.getCurrentUser() != null && UserManager.getCurrentUser().createTime != 0) {
            return formatDateSeconds(UserManager.getCurrentUser().createTime);
        }
        return "无";
    }

    public static String getOsVersion() {
        return nullToEmpty(Build.VERSION.RELEASE);
    }

    /**
     * Gets the width of the screen.
     */
    public static int getWindowWidth(Context context) {
        WindowManager windowManager =
                (WindowManager) PrivacyApiTransform.getSystemService("com.rendalor.cn.utils.CommonUtil.getScreenWidth(android.content.Context)",context.getApplicationContext(), Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // If the window manager or its display is unavailable, the metrics keep their defaults and
        // the width is 0 rather than an exception.
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Context appContext = context.getApplicationContext();
        // Looks up the platform's navigation_bar_height dimen by name in the android package,
        // using the application context's resources rather than the caller's.
        int resourceNavigationBarId = appContext.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android");

        return appContext.getResources().getDimensionPixelSize(resourceNavigationBarId);
    }

    /**
     * Gets the active network info, or null if unavailable.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        // A null context, a missing ConnectivityManager and any exception all yield null, the same
        // value getActiveNetworkInfo gives when there is no active network.
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) PrivacyApiTransform.getSystemService("com.rendalor.cn.utils.CommonUtil.getActiveNetwork(android.content.Context)",context, Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return null;
            }
            return connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends the requested size to an image url.
     */
    public static String resizeImageUrl(String url, int width, int height) {
        // A null url throws inside the try and comes back as null. On any failure the url is
        // returned unchanged.
        try {
            String urlNew;
            if (url.contains("http://st") || url.contains("https://st")) {
                int spot = url.lastIndexOf(".");
                String staticUrl = url.substring(0, spot);
                String backUrl = url.substring(spot);
                urlNew = new StringBuilder(staticUrl).append("_").append(width).append("-").append(height).append(backUrl).toString();
            } else if (url.contains("cdn.fitness-app.example")) {
                String conStr = new StringBuilder("?imageView2/1/w/").append(width).append(
                        "/h/").append(height).toString();
                urlNew = new StringBuilder(url).append(conStr).toString();
            } else {
                urlNew = url;
            }
            url = urlNew;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static long daysBetween(long start, long end) {
        Calendar startC = Calendar.getInstance();
        startC.setTimeInMillis(start);
        // Both ends are cut to local midnight, so only calendar days count. Rounding the quotient
        // absorbs DST shifts: a 23-hour span between midnights is 23/24 ≈ 0.96, which rounds to 1
        // day.
        clearTime(startC);

        Calendar endC = Calendar.getInstance();
        endC.setTimeInMillis(end);
        clearTime(endC);

        // 这里获取的也是年份计算后的天数
        return Math.round((endC.getTimeInMillis() - startC.getTimeInMillis())
                / (24d * 3600 * 1000));
    }


    /**
     * Converts a millisecond offset to hours, with the minutes as a decimal fraction.
     */
    public static String formatHours(int millis) {
        // 小时
        int hour = millis / (60 * 60 * 1000);
        // 分钟
        float minute = (millis % (60 * 60 * 1000)) / (60 * 1000);
        // hour keeps the sign of the offset, while the minute part is made positive here. minute
        // is already whole because the division above is integer division.
        if (minute < 0) {
            minute = minute * -1;
        }
        float minutehour = minute / 60;
        // Minutes become an hour fraction truncated to two digits. 19,800,000 ms gives hour 5,
        // minute 30, fraction 0.5 and "5.50". -12,600,000 ms gives "-3.50". A whole hour such as
        // 7,200,000 ms gives "2.0".
        return hour + "" + "." + "" + (int) (minutehour * 100);
    }

    public static void clearTime(Calendar calendar) {
        // Moves the calendar to local midnight of its current day; the date fields stay untouched.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String getTimeZoneOffset() {
        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        // DST savings are added only when the default zone is in daylight time at this moment, so
        // the result is the current offset. For example, a +1 hour zone during DST gives 7,200,000
        // ms and "2.0".
        boolean inDaylightTime = tz.inDaylightTime(new Date());
        int savings = 0;
        if (inDaylightTime) {
            savings = tz.getDSTSavings();
        }
        int offsetMillis = tz.getRawOffset() + savings;
        String formatHours = CommonUtil.formatHours(offsetMillis);
        return new StringBuilder(formatHours).append("").toString();
    }

    public static String formatDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Takes milliseconds, unlike formatDateSeconds, which takes seconds; formatting uses the
        // default time zone.
        return sdf.format(new Date(millis));
    }


    public static long parseDateMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long millis = 0;
        try {
            // Any failure, including null or an unparseable string, leaves 0, the same value as
            // the epoch.
            millis = sdf.parse(date).getTime();
        } catch (Exception e) {

        }
        return millis;
    }


    public static String formatDateChinese(long seconds) {
        // Seconds are scaled to milliseconds, and the pattern does not zero-pad the month or day.
        long timestamp = seconds * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
        return sdf.format(new Date(timestamp));
    }

    public static String formatDateSeconds(long seconds) {
        // Same seconds scaling as formatDateChinese, but with the padded yyyy-MM-dd pattern.
        long timestamp = seconds * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));

    }

    public static String getWeekdayName(int index) {
        String result = "";
        // index follows Calendar's DAY_OF_WEEK numbering, SUNDAY 1 through SATURDAY 7. Any other
        // value leaves result empty.
        switch (index) {
            case Calendar.SUNDAY:
                result = AppGlobals.getContext().getString(R.string.week_sunday);
                break;
            case Calendar.MONDAY:
                result = AppGlobals.getContext().getString(R.string.week_monday);
                break;
            case Calendar.TUESDAY:
                result = AppGlobals.getContext().getString(R.string.week_tuesday);
                break;
            case Calendar.WEDNESDAY:
                result = AppGlobals.getContext().getString(R.string.week_wednesday);
                break;
            case Calendar.THURSDAY:
                result = AppGlobals.getContext().getString(R.string.week_thursday);
                break;
            case Calendar.FRIDAY:
                result = AppGlobals.getContext().getString(R.string.week_friday);
                break;
            case Calendar.SATURDAY:
                result = AppGlobals.getContext().getString(R.string.week_saturday);
                break;
        }
        return result;
    }

    public static boolean isSecondaryChannel() {
        return "1300004".equals(getChannelId());
    }


    public static boolean isPrimaryOrSecondaryChannel() {
        // True for the primary channel id or one further fixed id; the id is read from the
        // manifest up to twice per call.
        return (isPrimaryChannel() || ("1300013".equals(getChannelId())));
    }

    public static String randomPick(String[] array) {
        try {
            Random rand = new Random();
            // An empty array makes nextInt(0) throw, and a null array throws too; both return "".
            // A new Random is built on every call.
            return array[rand.nextInt(array.length)];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * sp 转 px
     */
    public static int spToPx(int sp) {
        DisplayMetrics metrics = AppGlobals.getContext().getResources().getDisplayMetrics();
        // Rounds half away from zero, because the ±0.5 bias follows the sign of sp before the int
        // cast truncates. For example, scaledDensity 3.5 and sp 5 give 17.5 + 0.5 = 18, and sp -5
        // gives -18.
        return (int) (metrics.scaledDensity * sp + (sp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * Dp convert PX
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds non-negative values to the nearest pixel. For
        // example, 10 dp at density 2.625 gives 26.75, which truncates to 26.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Gets the width of the screen.
     */
    public static int getDisplayWidth() {
        try {
            // Uses the resources of AppGlobals.getYoga(). A thrown exception, like null metrics,
            // returns 0.
            DisplayMetrics dm = AppGlobals.getYoga().getResources().getDisplayMetrics();

            if (dm == null) {
                return 0;
            }
            return dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Gets the height of the screen.
     */
    public static int getDisplayHeight() {
        try {
            // Same lookup and fallbacks as getDisplayWidth, but returns heightPixels.
            DisplayMetrics dm = AppGlobals.getYoga().getResources().getDisplayMetrics();

            if (dm == null) {
                return 0;
            }
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Dial the phone number.
     */
    public static void dialPhone(Context context, String phone) {
        if (context != null && phone != null && !phone.isEmpty()) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. Nothing happens for a null context or a null or empty number.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        }
    }

    public static String md5(String temp) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // The digest covers the UTF-8 bytes of the input.
            digest.update(temp.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            return null;
        }
        byte[] byteDigest = digest.digest();
        StringBuffer byteHexString = new StringBuffer();
        for (int i = 0; i < byteDigest.length; i++) {
            // Each byte is masked to 0-255 and written as lowercase hex, with a leading 0 for
            // values below 0x10, so the 16-byte digest always yields 32 characters.
            if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1) {
                byteHexString.append("0").append(Integer.toHexString(0xFF & byteDigest[i]));
            } else {
                byteHexString.append(Integer.toHexString(0xFF & byteDigest[i]));
            }
        }
        return byteHexString.toString();
    }

    /**
     * 获取headers
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headMap = new HashMap<>();
        // A new map is built per call and the User-Agent is recomputed each time.
        headMap.put("User-Agent", CommonUtil.getUserAgent());
        headMap.put("Referer", "https://www.fitness-app.example");
        return headMap;
    }


    /**
     * 毫秒转化为 00:00格式
     */
    public static String formatDuration(long mss) {

        // The integer division drops sub-second remainders.
        int seconds = (int) (mss / 1000);
        String minute = (seconds / 60 % 60) + "";
        String second = (seconds % 60) + "";

        int hours = seconds / 3600;
        // Hours fold into the minute field. 3,725,000 ms is 3725 s, giving minute 2, second 5 and
        // hours 1, so minute becomes 62 and the result is "62:05".
        if (hours > 0) {
            minute = ((seconds / 60 % 60) + (hours * 60)) + "";
        }

        // %02d only pads to two digits, so longer values print wider. 7,500,000 ms gives minute 5
        // plus 120, i.e. "125:00".
        return String.format(Locale.US, "%02d:%02d", Integer.parseInt(minute.trim()), Integer.parseInt(second
                .trim
                        ()));

    }

    /**
     * Convert to time
     */
    public static String formatMonthDay(long millis) {
        // Takes milliseconds and formats month and day without zero padding in the default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
        return sdf.format(new Date(millis));
    }

    /**
     * Converts a string to a long type.
     */
    public static long parseLongSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Only plain spaces are removed, so " 1 2 " becomes 12. Other embedded characters or a
            // non-number fail and return 0, as do null and empty input.
            return Long.valueOf(str.replace(" ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts a string to an int type.
     */
    public static int parseIntSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Same rules as parseLongSafe; a value outside the int range also returns 0.
            return Integer.valueOf(str.replace(" ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts a string to a float type.
     */
    public static float parseFloatSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Float.valueOf also trims surrounding whitespace itself. Any failure returns 0.
            return Float.valueOf(str.replace(" ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Two floating-point multiplication operations.
     *
     * @param v1 Multiplicand
     * @param v2 Multiplier
     * @param scala Some precision following the decimal point
     * @return Both values are multiplied by the result of the accuracy of the <i>scala</i> bit after the decimal.
     */
    public static int multiplyScaled(float v1, float v2, int scala) {
        if (scala < 0) {
            // A negative scale skips the multiplication and returns v1 truncated to int.
            return (int) v1;
        }
        BigDecimal decimal1 = new BigDecimal(Double.toString(v1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(v2));
        // setScale rounds HALF_UP to scala digits, then intValue drops the fraction. For example,
        // 1.5 × 2.5 = 3.75 becomes 3.8 at scale 1, and then 3.
        return decimal1.multiply(decimal2).setScale(scala, BigDecimal.ROUND_HALF_UP).intValue();
    }


    /**
     * Two floating-point division operations.
     *
     * @param v1 Divisors
     * @param v2 Quotients
     * @param scala Some precision following the decimal point
     * @return The result of the two numbers removing and taking the <i>scala</i > bit after the decimal point.
     */
    public static float divideScaled(float v1, float v2, int scala) {
        // A zero divisor returns 0 instead of throwing, and a negative scale returns v1 undivided.
        if (v2 == 0) {
            return 0;
        }
        if (scala < 0) {
            return v1;
        }
        BigDecimal decimal1 = new BigDecimal(Double.toString(v1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(v2));
        // For example, 1 / 4 at scale 1 is 0.25, which rounds HALF_UP to 0.3.
        return decimal1.divide(decimal2, scala, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float divideBySquare(float v1, float v2, int scala) {
        // Squares v1 in float arithmetic, then divides v2 by that square through divideScaled. For
        // example, v1 2 and v2 10 give 10 / 4 = 2.5 at scale 1, and v1 0 gives a zero divisor and
        // so 0.
        BigDecimal mulResult = new BigDecimal(Float.toString(v1 * v1));       // 先求平方
        return divideScaled(v2, mulResult.floatValue(), scala);         // 再求除法
    }


    /**
     * Two floating-point division operations.
     *
     * @param v1 Divisors
     * @param v2 Quotients
     * @param scale Some precision following the decimal point
     * @return The result of the two numbers removing and taking the <i>scale</i > bit after the decimal point.
     */
    public static float divideLongs(long v1, long v2, int scale) {
        // The zero-divisor check runs first, so v2 0 returns 0 even with a negative scale.
        // Otherwise, unlike divideScaled, a negative scale throws IllegalArgumentException.
        if (v2 == 0) {
            return 0;
        }
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        BigDecimal decimal1 = new BigDecimal(Long.toString(v1));
        BigDecimal decimal2 = new BigDecimal(Long.toString(v2));
        // For example, 7 / 2 at scale 0 is 3.5, which HALF_UP rounds to 4.
        return decimal1.divide(decimal2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * Two floating-point division operations.
     *
     * @param v1 Divisors
     * @param v2 Quotients
     * @param scale Some precision following the decimal point
     * @return The result of the two numbers removing and taking the <i>scale</i > bit after the decimal point.
     */
    public static float divideInts(int v1, int v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Int operands become decimal strings such as "7.0", so the quotient is exact before it is
        // rounded to scale digits.
        BigDecimal decimal1 = new BigDecimal(Double.toString(v1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(v2));
        return decimal1.divide(decimal2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * 减法
     */
    public static float subtractFloats(float v1, float v2) {
        // Float.toString gives the shortest decimal form, so 0.3f - 0.1f is computed as 0.3 - 0.1
        // = 0.2 exactly before converting back to float.
        BigDecimal decimal1 = new BigDecimal(Float.toString(v1));
        BigDecimal decimal2 = new BigDecimal(Float.toString(v2));
        return decimal1.subtract(decimal2).floatValue();
    }

    /**
     * 这个截取时间截成天
     *
     * @param endTime 传入秒，或毫秒
     */
    public static long truncateToDay(long endTime) {
        Calendar ca = Calendar.getInstance();
        // The unit is chosen by digit count. A 10-digit value is taken as seconds and scaled by
        // 1000; anything else, such as a 13-digit value, is taken as milliseconds.
        if (String.valueOf(endTime).length() == 10) {

            ca.setTime(new Date(endTime * 1000L));
        } else {
            ca.setTime(new Date(endTime));
        }
        // The result is local midnight of that day in milliseconds, whichever unit came in.
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTime().getTime();
    }

    /**
     * 判断字符串是否为null、空白或 "null"
     */
    @SuppressLint("NewApi")
    public static boolean isEmptyString(String s) {
        try {
            // True for null, the literal text "null", and strings that are empty after trim.
            if ((null == s) || s.equals("null") || s.trim().length() == 0)
                return true;
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * @param str 自动添加 "" 为空串
     * @return nullToEmpty
     */
    public static String nullToEmpty(String str) {
        boolean result = isEmptyString(str);
        // "null" and blank strings therefore also become "", while any other string is returned as
        // is.
        return result ? "" : str;

    }


}
