/*
 * Fills a flow layout with one inflated tag item per string, each using the text colour and
 * background read from the attributes at construction.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalor.cn.lite.R
import com.rendalor.cn.widget.FlowLayout

/**
 * 功能：显示一组课程tag
 */
class CourseTagViews @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    val color: Int
    val tagBackground: Int

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CourseTagViews)
        // The text colour and the background drawable each have a default.
        color = ta.getColor(R.styleable.CourseTagViews_tagTxtColor, resources.getColor(R.color.yoga_base_color))
        tagBackground = ta.getResourceId(R.styleable.CourseTagViews_tagViewBg, R.drawable.shape_course_tag_bg)
        ta.recycle()
    }

    /**
     * Each item is inflated without a parent and appended, so tags appear in list order; the text
     * is also stored as the TextView's tag.
     */
    private fun addTag(tagName: String) {
        val view = inflate(context, R.layout.item_course_tag, null) as LinearLayout
        val tagView = view.findViewById<TextView>(R.id.tv_tag)!!
        tagView.text = tagName
        tagView.tag = tagName
        tagView.setTextColor(color)
        tagView.setBackgroundResource(tagBackground)
        addView(view)
    }

    fun setTagList(tagList: List<String>?) {
        // A null list keeps the current tags, while an empty list clears them.
        if (tagList == null) return
        removeAllViews()
        tagList.forEach { addTag(it) }
    }
}
