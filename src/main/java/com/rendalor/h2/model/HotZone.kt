/*
 * Rectangle in container coordinates with a Link and a type, mapped into view coordinates as a
 * RectF.
 */
package com.rendalor.h2.model

import android.graphics.RectF
import com.rendalor.cn.model.bean.Link
import java.io.Serializable

data class HotZone(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    val link: Link = Link(),
    val type: Int = 0 // 0:热区，1:运营位
) : Serializable {
    /**
     * Each axis scales on its own, so the aspect ratio can change.
     */
    fun transform(
        containerWidth: Float,
        containerHeight: Float,
        viewWidth: Float,
        viewHeight: Float
    ): RectF {
        // A zero container size gives Infinity or NaN rather than throwing.
        val ratioW = viewWidth / containerWidth
        val ratioH = viewHeight / containerHeight
        // For example, x=100 and width=50 in a 1000-wide container on a 500-wide view give left 50
        // and right 75.
        val left = x * ratioW
        val top = y * ratioH
        val right = left + width * ratioW
        val bottom = top + height * ratioH
        return RectF(left, top, right, bottom)
    }
}
