/*
 * Carries practice statistics for one period: time, days, course count and calories, plus the
 * period type and its start and end. getDateDescribe turns the period into a display label. It
 * picks a format by data_type: the account creation date for the total, the year with a suffix for
 * a year, year.month for a month, a start-end range for a week and the end date for a day. Times
 * are read as Unix seconds and multiplied by 1000 before formatting.
 */
package com.rendalor.cn.model.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.misc.UserSession;

public class PracticeCourse implements Serializable {
    public static final String DAY = "day";//日
    public static final String WEEK = "week";//周
    public static final String MONTH = "month";//月
    public static final String YEAR = "year";//年
    public static final String ALL = "sum";//总时长
    public int practice_time;
    public int practice_days;

    public int isAllPractice;//是否展示全部练习
    public int isTrueSelect;

    public int course_count;
    public int calories;

    public String data_type;
    public String data_type_des;

    public long start_time;
    public long end_time;

    /**
     * Each instance builds its own formatters. All of them use the CHINA locale and unpadded month
     * and day numbers.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy.M.d", Locale.CHINA);
    private final SimpleDateFormat mYearMonthFormat = new SimpleDateFormat("yyyy.M", Locale.CHINA);
    private final SimpleDateFormat mMonthDayFormat = new SimpleDateFormat("M.d", Locale.CHINA);
    private final SimpleDateFormat mYear = new SimpleDateFormat("yyyy", Locale.CHINA);


    public String getDateDescribe() {
        if (data_type == null) {
            return "";
        }
        switch (data_type) {
            case ALL:
                // For the total, the label starts at the account creation time from UserSession,
                // which is also scaled from seconds to milliseconds.
                return mDateFormat.format(new Date(UserSession.getInstance().getCreateTime() * 1000));
            case YEAR:
                return mYear.format(new Date(start_time * 1000)) + "年度";
            case MONTH:
                return mYearMonthFormat.format(new Date(end_time * 1000));
            case WEEK:
                // A week within one year drops the year from its end, giving yyyy.M.d-M.d. A week
                // that crosses a year boundary shows the full date on both sides.
                if (mYear.format(new Date(start_time * 1000)).equals(mYear.format(new Date(end_time * 1000)))) {
                    return mDateFormat.format(new Date(start_time * 1000)) + "-" + mMonthDayFormat.format(new Date(end_time * 1000));
                } else {
                    return mDateFormat.format(new Date(start_time * 1000)) + "-" + mDateFormat.format(new Date(end_time * 1000));
                }
            case DAY:
                return mDateFormat.format(new Date(end_time * 1000));
        }
        // Any other data_type falls through to an empty label, the same result as null.
        return "";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
    }
}
