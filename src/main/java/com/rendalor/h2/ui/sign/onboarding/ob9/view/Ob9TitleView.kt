/*
 * Shows a title with coloured highlights and an optional subtitle in a vertical, horizontally
 * centred layout inflated into itself. A boolean attribute read at construction sets hideSubtitle,
 * which setTitleView checks each time it fills in the text.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewOb9TitleViewBinding

class Ob9TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewOb9TitleViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_ob_9_title_view, this, true)
    )
    /**
     * Public, so callers can override the attribute value before the next setTitleView call. True
     * keeps the subtitle gone whatever its text is.
     */
    var hideSubtitle = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        readAttributes(context, attrs)
    }

    /**
     * Colours every non-overlapping, case-sensitive occurrence of highlightText, resuming the
     * search at the end of the previous match. For "a cat and a hat" with "at", the spans cover
     * 3..5 and 13..15.
     */
    private fun setHighlightedText(fullText: String?, highlightText: String, colorHex: String) {
        // Null or empty titles are set directly and skip all span work.
        if (TextUtils.isEmpty(fullText)) {
            binding.title.text = fullText
            return
        }
        val spannableString = SpannableString(fullText)
        try {
            // The empty-highlight check matters because an empty match would never advance
            // startNum, and the loop would not end.
            if (!TextUtils.isEmpty(highlightText) && !TextUtils.isEmpty(colorHex)) {
                // An invalid colorHex makes parseColor throw before any span is added, so the
                // catch shows the title uncoloured.
                val colorInt = Color.parseColor(colorHex)
                var startNum = 0
                while (spannableString.indexOf(
                        highlightText,
                        startNum,
                        false
                    ) != -1
                ) {
                    val startIndex: Int =
                        spannableString.indexOf(highlightText, startNum, false)
                    val endIndex: Int = startIndex + highlightText.length
                    // 设置前景色
                    spannableString.setSpan(
                        ForegroundColorSpan(colorInt),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    startNum = endIndex
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        binding.title.text = spannableString
    }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val ta = context!!.obtainStyledAttributes(attrs, R.styleable.Ob9TitleView)
        // First attribute of R.styleable.Ob9TitleView, defaulting to false.
        hideSubtitle = ta.getBoolean(0, false)
        ta.recycle()
    }

    fun setTitleView(title: String?, subTitle: String?, highlight: String, colorHex: String) {
        this.setHighlightedText(title, highlight, colorHex)
        if (hideSubtitle || TextUtils.isEmpty(subTitle)) {
            binding.subTitle.visibility = GONE
        } else {
            binding.subTitle.visibility = VISIBLE
            binding.subTitle.text = subTitle
        }
    }
}
