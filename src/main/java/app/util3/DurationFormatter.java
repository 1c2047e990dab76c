/*
 * Formats a millisecond length as zero-padded minutes and seconds; minutes are not wrapped into
 * hours.
 */
package app.util3;

import android.text.format.DateUtils;

/**
 * 将毫秒格式化为 mm:ss
 */
public class DurationFormatter {

    public static String formatMinutesSeconds(long multimediaDuration) {
        String result = "";
        final long min = multimediaDuration <= 0 ? 0 : multimediaDuration / DateUtils.MINUTE_IN_MILLIS; //级别为1000，minute的时间 ：min = 分钟
        final long leftoverMillis = multimediaDuration <= 0 ? 0 : multimediaDuration % DateUtils.MINUTE_IN_MILLIS; //不足一分钟的剩余毫秒数

        // Non-positive input gives "00:00". 125,000 ms gives "02:05", and 3,600,000 ms gives
        // "60:00".
        final long seconds = leftoverMillis > 0 ? (leftoverMillis / DateUtils.SECOND_IN_MILLIS) : 0;
        if (min < 10) {
            result = result + "0";
        }
        result = result + min + ":";
        if (seconds < 10) {
            result = result + "0";
        }
        result = result + seconds;
        return result;
    }

}
