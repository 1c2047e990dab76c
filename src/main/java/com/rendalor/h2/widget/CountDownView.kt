/*
 * Shows a countdown in one of three layouts, picked by a style attribute, and ticks it with a
 * main-looper Handler that sends message 100 to itself. startCountDown stores the time, draws once
 * and schedules the first tick. Each tick subtracts its delay, reschedules or, at zero, runs the
 * cancel action, then redraws. Ticks are 1 second while a day or hour remains and 10 ms below an
 * hour. Detaching stops the ticks, and reattaching subtracts the time spent away.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.evvavo.http.scheduler.RxScheduler

/**
 * Ticks run on the main thread. Display updates and the cancel action are posted to the
 * main thread.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), Handler.Callback {
    /**
     * Remaining time in milliseconds; updateDisplay splits it into fields and each tick decrements
     * it.
     */
    var mMillisInFuture: Long = 0
    /**
     * days and hours keep their values from the last updateDisplay, because the tick delay is
     * chosen from them.
     */
    private var days: Long = 0
    private var hours: Long = 0
    private val minuteMillis = 60 * 1000L
    private val hourMillis = 60 * minuteMillis
    private val dayMillis = 24 * hourMillis
    private var type = 0
    private val handler: Handler
    private val viewHolder: CountDownRenderer
    private var onCancelAction: (() -> Unit)? = null
    //  当前view 被分离的时间（毫秒）
    private var detachTime: Long = 0

    /**
     * While true every tick is 10 ms, even when days or hours remain.
     */
    var isFrozen = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)
        // Defaults to 1. 2 selects the home page layout, 7 the unpaid order layout,
        // and any other value the perfect target layout.
        type = ta.getInt(R.styleable.CountDownView_count_down_style, 1)
        ta.recycle()
        when (type) {
            2 -> viewHolder = HomePageCountDownHolder(
                LayoutInflater.from(context).inflate(R.layout.view_count_down_home_page, this, true)
            )
            7 -> viewHolder = UnpaidOrderCountDownHolder(
                LayoutInflater.from(context).inflate(R.layout.view_count_down_home_page_unpaid_order, this, true)
            )
            else -> viewHolder =
                PerfectTargetCountDownHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.view_count_down_perfect_target,
                        this,
                        true
                    )
                )
        }
        handler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * 更新显示
     */
    private fun updateDisplay() {
        // Example: 90061230 ms splits into 1 day, 1 hour, 1 minute, 1 second and 230 ms, shown as
        // "01", "01", "01" and centiseconds "23".
        var total = mMillisInFuture
        days = total / dayMillis
        total -= days * dayMillis
        hours = total / hourMillis
        total -= hours * hourMillis
        val minutes = total / minuteMillis
        total -= minutes * minuteMillis
        val seconds = total / 1000
        total -= seconds * 1000
        val hoursStr = if (hours < 10) {
            "0$hours"
        } else {
            hours.toString()
        }
        val minuteStr = if (minutes < 10) {
            "0$minutes"
        } else {
            minutes.toString()
        }
        val secondsStr = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString()
        }
        // The leftover under one second becomes two digits of centiseconds: 230 ms gives "23" and
        // 57 ms gives "05".
        val centiSeconds = if (total >= 100) {
            (total / 10).toString()
        } else {
            (0.toString() + "" + total / 10).toString()
        }
        viewHolder.updateCountDown(
            days, hours, minutes, seconds, total,
            hoursStr, minuteStr, secondsStr, centiSeconds
        )
    }

    fun startCountDown(millis: Long) {
        // A non-positive start neither draws nor schedules anything; it only runs the cancel
        // action.
        if (millis <= 0) {
            onCancelAction?.invoke()
            return
        }
        mMillisInFuture = millis
        // Dropping a pending tick keeps a restart from running two tick chains at once.
        handler.removeMessages(100)
        updateDisplay()
        val delay = if (days <= 0 && hours <= 0) 10L else 1000L
        handler.sendEmptyMessageDelayed(100, delay)
    }

    override fun handleMessage(msg: Message): Boolean {
        // The same delay is subtracted from the remaining time and used for the next message.
        val delay =(if(isFrozen) 10L else if ((days > 0) || (hours > 0)) 1000L else 10).toLong()
        mMillisInFuture -= delay
        if (mMillisInFuture > 0) {
            handler.sendEmptyMessageDelayed(100, delay)
        } else {
            // Clamped so the final redraw shows zero rather than a negative split.
            mMillisInFuture = 0
            RxScheduler.main().scheduleDirect {
                onCancelAction?.invoke()
            }
        }
        RxScheduler.main().scheduleDirect {
            updateDisplay()
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //  第一次加载
        if (detachTime == 0L) {
            return
        }
        val detachedDuration = System.currentTimeMillis() - detachTime
        //  时间已经流逝完了, 结束
        if (detachedDuration >= mMillisInFuture) {
            // If the time ran out while detached, no restart happens: the display shows zero and
            // the cancel action runs, as at the end of a tick chain.
            mMillisInFuture = 0
            updateDisplay()
            onCancelAction?.invoke()
            return
        }
        //  重新开启定时器
        startCountDown(mMillisInFuture - detachedDuration)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing every message stops the tick chain while the view is off screen.
        handler.removeCallbacksAndMessages(null)
        detachTime = System.currentTimeMillis()
    }

    fun setPerfectTargetCountDownRadius8() {
        // Only the perfect target layout supports this; the other styles ignore the call.
        if (viewHolder is PerfectTargetCountDownHolder) {
            viewHolder.applyDigitCornerRadius()
        }
    }

    fun setOnCancelAction(onCancelAction: () -> Unit) {
        this.onCancelAction = onCancelAction
    }
}
