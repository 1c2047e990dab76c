package calendar2

/**
 * 日历组件回调接口
 * 用于处理日历组件的各种事件回调
 */
interface CalendarCallback {
    /**
     * 日期选择回调
     * 当用户选择某个日期时触发
     *
     * @param date 选中的日期
     */
    fun onSelect(date: String)


    /**
     * Has no default body, so every implementer must override it alongside onSelect and onRefresh.
     */
    fun onCountChanged(count:Int)
    /**
     * 数据刷新回调
     * 当日历需要刷新数据时触发
     */
    fun onRefresh()
}
