/*
 * A horizontally scrolling container that inflates view_comment_danmu into itself, keeps the two
 * image views found there, and records the width-to-height ratio of the img_retrieve_comment
 * drawable. It holds a Timer that lives from window attach to detach, and it handles touch input
 * itself.
 */
package com.rendalor.cn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.ImageView
import com.rendalor.cn.lite.R
import java.util.Timer

class CommentDanmaView : HorizontalScrollView {

    private var aspectRatio = 0f

    private lateinit var leftImage: ImageView

    private lateinit var rightImage: ImageView

    private lateinit var timer: Timer

    private fun initView(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_comment_danmu, this)
        leftImage = rootView.findViewById(R.id.iv_left)!!
        rightImage = rootView.findViewById(R.id.iv_right)!!
        val drawable = context.resources.getDrawable(R.drawable.img_retrieve_comment)
        // Intrinsic width divided by intrinsic height; for example, a 300 by 100 drawable gives
        // 3.0.
        aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new Timer is made on each attach because a cancelled java.util.Timer cannot schedule
        // again. onDetachedFromWindow depends on this having run, since the lateinit field is only
        // assigned here.
        timer = Timer()
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        super.onDetachedFromWindow()
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Returns true without calling super, so each touch reaching this method is consumed here and
     * never reaches HorizontalScrollView's own drag scrolling.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
