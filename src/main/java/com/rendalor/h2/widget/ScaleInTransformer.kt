/*
 * Scales and fades ViewPager2 pages by their offset from the centre. The centred page is full size
 * and opaque, and pages shrink toward minScale as they slide one page away. The pivot moves to the
 * edge nearest the centred page, so that edge stays fixed while the page shrinks; pages a full
 * page or more away stay at minScale with alpha 0.6.
 */
package com.rendalor.h2.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.rendalor.plugin.droidassist.LogTransform

/**
 *  This class is responsible for the drawer effect created when swiping through the viewpager
 */
class ScaleInTransformer(private val minScale: Float): ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val currentWidth = view.width
        // Both pivots start at the centre, and each branch below may then move pivotX.
        view.pivotY = (view.height / 2).toFloat() //设置pivotY在控件中间
        view.pivotX = (view.width / 2).toFloat() //设置pivotX在控件中间
        when {
            position <= -1 -> { //当前页向左滑动到下一页
                view.alpha = 0.6f
                //比例从1降到自定义缩放大小
                view.scaleX = minScale
                view.scaleY = minScale
                //设置pivotX为控件右侧，然后缩放,效果就是: 右边对齐,向左缩放
                view.pivotX = currentWidth.toFloat()
            }

            position < 1 -> { //向右边滑动（position变大）：收缩当前页;向左边滑动（position变小）：放大下一页
                LogTransform.d(
                    "com.rendalor.h2.widget.ScaleInTransformer.transformPage(android.view.View,float)",
                    "ScaleInTransformer", "position:$position"
                )
                if (position < 0) {//当前页向左滑动
                    // Example with minScale 0.8 at position -0.5: scale is 0.5 * 0.2 + 0.8 = 0.9,
                    // alpha is 0.95, and pivotX sits at 0.75 of the width.
                    view.alpha = (1 + 0.1 * position).toFloat() //透明度1~0.9
                    //缩放比例1~自定义的比例大小
                    view.scaleX = (1 + position) * (1 - minScale) + minScale
                    view.scaleY = (1 + position) * (1 - minScale) + minScale
                    //比例<1缩小后,会在右边多出空间,pivotX为控件宽度的一半,且缩小时保证左边对齐
                    //当前页滑动position到-1时，pivotX =宽度
                    view.pivotX = currentWidth * (0.5f + 0.5f * -position)
                } else {//当前页向右滑动（向左边滑动）
                    // At position 0.5 with minScale 0.8, scale is 0.9 and pivotX is a quarter of
                    // the width, falling to 0 at position 1 to match the branch below.
                    view.alpha = (1 - 0.1 * position).toFloat() //透明度1~0.9
                    view.scaleX = (1 - position) * (1 - minScale) + minScale
                    view.scaleY = (1 - position) * (1 - minScale) + minScale
                    //比例<1缩小后,会在左边多出空间,pivotX为0,且缩小时保证右边对齐
                    //当前页滑动position到1时，pivotX =0
                    view.pivotX = currentWidth * ((1 - position) * 0.5f)
                }
            }
            else -> { // [1,+Infinity)此页位于右边屏幕外
                view.alpha = 0.6f
                view.pivotX = 0f //pivotX 设为控件左侧
                view.scaleX = minScale
                view.scaleY = minScale
            }
        }
    }
}
