package com.rendalor.h2.widget

/**
 *         倒计时展示绘制类
 */
interface CountDownRenderer {

    /**
     * 更新倒计时
     * @param day 天
     * @param hour 小时
     * @param minute 分钟
     * @param second 秒
     * @param millis 毫秒
     * @param hourStr 小时的字符串
     * @param minuteStr 分钟的字符串
     * @param secondStr 秒的字符串
     * @param millisSecondStr 毫秒的字符串
     */
    fun updateCountDown(
        day: Long, hour: Long, minute: Long, second: Long, millis: Long,
        hourStr: String, minuteStr: String, secondStr: String, millisSecondStr: String
    )
}
