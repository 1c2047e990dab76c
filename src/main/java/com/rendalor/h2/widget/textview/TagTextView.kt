/*
 * Reads the tvt_* attributes once, while the view is built, into an ItemStyle, and setTextTag
 * passes that style with an item adapter to setTagAdapter, which draws the tags beside the text.
 * Shared values such as padding, radius, background colour and tag spacing get fallbacks here. The
 * per-side paddings, per-corner radii, gradient colours, text size, width and height stay null
 * when unset.
 */
package com.rendalor.h2.widget.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.text.setTagAdapter
import com.rendalor.cn.lite.R
import listitem.BaseItemAdapter
import style.ItemStyle

/**
 * TextView that draws tags beside its text; the look of the tags comes from the tvt_* attrs.
 */
class TagTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Fixed at construction, so later changes to this view's text colour or style do not reach the
     * tags.
     */
    val itemStyle: ItemStyle

    init {
        // Called without defStyleAttr, so the tvt_* values come from the layout's attributes and
        // its style, not from a default style named by the constructor's defStyleAttr.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TagTextView)
        // Unset attrs stay null, so the tag adapters fall back to their shared values.
        fun size(index: Int) = if (ta.hasValue(index)) ta.getDimensionPixelSize(index, 0) else null
        // getDimension keeps fractional pixels for radii and text size, while size() rounds
        // through getDimensionPixelSize; hasValue keeps an explicit 0 apart from an unset
        // attribute, e.g. tvt_tag_left_padding="0dp" gives 0 but leaving it out gives null.
        fun dimen(index: Int) = if (ta.hasValue(index)) ta.getDimension(index, 0f) else null
        fun color(index: Int) = if (ta.hasValue(index)) ta.getColor(index, 0) else null
        // currentTextColor is read after the superclass constructor has applied the view's own
        // text colour, so tags without tvt_tag_text_color match the text; textOrder falls back to
        // 1 when tvt_tag_location is unset.
        itemStyle = ItemStyle(
            padding = size(R.styleable.TagTextView_tvt_tag_padding) ?: 0,
            paddingLeft = size(R.styleable.TagTextView_tvt_tag_left_padding),
            paddingTop = size(R.styleable.TagTextView_tvt_tag_top_padding),
            paddingRight = size(R.styleable.TagTextView_tvt_tag_right_padding),
            paddingBottom = size(R.styleable.TagTextView_tvt_tag_bottom_padding),
            radius = dimen(R.styleable.TagTextView_tvt_radius) ?: 0f,
            topLeftRadius = dimen(R.styleable.TagTextView_tvt_left_top_radius),
            topRightRadius = dimen(R.styleable.TagTextView_tvt_right_top_radius),
            bottomRightRadius = dimen(R.styleable.TagTextView_tvt_right_bottom_radius),
            bottomLeftRadius = dimen(R.styleable.TagTextView_tvt_left_bottom_radius),
            startColor = color(R.styleable.TagTextView_tvt_tag_start_background_color),
            endColor = color(R.styleable.TagTextView_tvt_tag_end_background_color),
            backgroundColor = color(R.styleable.TagTextView_tvt_tag_background_color) ?: 0,
            textColor = color(R.styleable.TagTextView_tvt_tag_text_color) ?: currentTextColor,
            textSize = dimen(R.styleable.TagTextView_tvt_tag_text_size),
            width = size(R.styleable.TagTextView_tvt_tag_width),
            height = size(R.styleable.TagTextView_tvt_tag_height),
            textOrder = ta.getInt(R.styleable.TagTextView_tvt_tag_location, 1),
            startPadding = size(R.styleable.TagTextView_tvt_first_tag_left_space) ?: 0,
            endPadding = size(R.styleable.TagTextView_tvt_text_space) ?: 0,
            tagSpacing = size(R.styleable.TagTextView_tvt_tag_space) ?: 0
        )
        // Every read happens above, inside init, so the local helpers that capture ta cannot run
        // after it is recycled.
        ta.recycle()
    }

    /**
     * Draws the adapter's items as tags beside the current text.
     */
    fun <T> setTextTag(adapter: BaseItemAdapter<T>) = setTagAdapter(itemStyle, adapter)
}
