/*
 * Draws a row of image tags before or after a TextView's text. setTaggedList wraps a non-empty
 * list in a PlainItemAdapter. setTagAdapter creates one placeholder per item, and buildTag joins
 * the placeholders with the text. buildTag then covers each placeholder range with an ImageSpan
 * drawn from the adapter's view inside a padded LinearLayout. concatTags and tagStartOffset must
 * agree on the textOrder layout, or spans land on the wrong characters.
 */
package app.text

import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import listitem.BaseItemAdapter
import listitem.PlainItemAdapter
import style.ItemStyle
import span.CenterImageSpan

/**
 * <pre>
 * desc   : 文字带标签TextView扩展
 *</pre>
 */

/**
 * 设置文字与标签
 *
 * @param config    标签配置信息
 * @param adapter   标签适配器
 */
fun <T> TextView.setTagAdapter(
    config: ItemStyle,
    adapter: BaseItemAdapter<T>
) {
    // 1. 获取项数量
    val count = adapter.getCount()


    /*
     * 2. 这一步很重要，示意图中的标签，需要占位符先加入到SpannableString中，
     * 后面图片添加到SpannableString中的时候，会将占位符替换成 图片+间隙，
     * 替换完之后，TextView中标签的个数是保持不变的
     */
    val mTagList = mutableListOf<String>()
    for (index in 0 until count) {
        // Each placeholder is its index as a string, so item 12 takes two characters;
        // tagStartOffset adds up these lengths, so later spans still line up.
        mTagList.add("$index")
    }

    // 3. 将 View绘制成 而具象化的标签Drawable
    val textMessage = text.toString()
    text = buildTag(textMessage, mTagList, config, adapter)

    gravity = Gravity.CENTER_VERTICAL
}

/**
 * 构建标签
 *
 * @param messageText   文字内容
 * @param mTagList      标签数据
 * @param config        标签配置信息
 * @param adapter       标签适配器
 */
private fun <T> buildTag(
    messageText: String?,
    mTagList: MutableList<String>,
    config: ItemStyle,
    adapter: BaseItemAdapter<T>
): SpannableString {
    // 还未赋值，先拼个孔位上去
    val tagText = concatTags(messageText, mTagList, config)
    val mSpannableString = SpannableString(tagText)

    for (tagIndex in mTagList.indices) {
        val mCurrentTagText = mTagList[tagIndex]
        val mCurrentTagView = adapter.createView(tagIndex)

        // Example with textOrder 1 (tags first) and three tags: tag 0 gets startPadding on its
        // left, tags 0 and 1 get tagSpacing on their right, and tag 2 gets endPadding. With any
        // other textOrder, tag 0's left padding is endPadding and the last tag gets no right
        // padding.
        val startPadding = when {
            tagIndex == 0 -> {
                if (config.textOrder == 1)
                    config.startPadding
                else
                    config.endPadding
            }
            else -> 0
        }
        val endPadding = when {
            tagIndex == mTagList.size - 1 -> {
                if (config.textOrder == 1)
                    config.endPadding
                else
                    0
            }
            else -> config.tagSpacing
        }

        val tagContainer = LinearLayout(adapter.context)
        tagContainer.setPadding(startPadding, 0, endPadding, 0)
        tagContainer.addView(mCurrentTagView)

        // toBitmap measures the container unconstrained and lays it out, so its width and height
        // are already set when they become the drawable's bounds.
        val bitmapDrawable = BitmapDrawable(tagContainer.toBitmap())
        bitmapDrawable.setBounds(0, 0, tagContainer.width, tagContainer.height)
        val centerImageSpan = CenterImageSpan(bitmapDrawable, ImageSpan.ALIGN_BASELINE)

        // Example: textOrder 2, text "Hi", tags "0" and "1"; tag 1 starts at 2 + 1 = 3 and covers
        // only index 3.
        val startOffset = tagStartOffset(mTagList, tagIndex, config, messageText ?: "")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the image span.
        mSpannableString.setSpan(
            centerImageSpan,
            startOffset,
            startOffset + mCurrentTagText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return mSpannableString
}

/**
 * 拼接标签
 * @param messageText   文字信息
 * @param mTagList      标签列表
 * @param config        标签配置信息
 */
private fun concatTags(
    messageText: String?,
    mTagList: MutableList<String>,
    config: ItemStyle
): StringBuffer {
    val tagText = StringBuffer()
    // textOrder 2 puts the text first; every other value puts the tags first.
    if (config.textOrder == 2) {
        tagText.append(messageText.toString())
        mTagList.forEach { tagText.append(it) }
    } else {
        mTagList.forEach { tagText.append(it) }
        tagText.append(messageText.toString())
    }
    return tagText
}

/**
 * 标签的开始位置
 * @param mTagList          标签列表
 * @param currentTagIndex   当前标签位置
 * @param config            标签配置信息
 * @param messageText       文字信息
 */
private fun tagStartOffset(
    mTagList: MutableList<String>,
    currentTagIndex: Int,
    config: ItemStyle,
    messageText: String
): Int {
    // Only textOrder 2 places the tags after the text; otherwise the offsets start at 0.
    var startOffset = if (config.textOrder == 2) messageText.length else 0
    for (index in 0 until currentTagIndex) startOffset += mTagList[index].length
    return startOffset
}

fun <T> TextView.setTaggedList(config: ItemStyle, dataList: MutableList<T>) {
    // An empty list returns early and leaves the text without tags.
    if (dataList.isNullOrEmpty())
        return
    val adapter = PlainItemAdapter(context, dataList, config)
    setTagAdapter(config, adapter)
}
