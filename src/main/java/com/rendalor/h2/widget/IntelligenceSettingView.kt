/*
 * Setting row with a title label and a content label, both filled at construction from the
 * IntelligenceSettingView XML attributes. Afterwards only the content can be changed, through
 * setRightContent, and getLeftContent reads the title back.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewIntelligenceSettingBinding
import app.ctx.AppGlobals

class IntelligenceSettingView : ConstraintLayout {
    var mBinding: ViewIntelligenceSettingBinding

    /**
     * The shorter constructors delegate to the three-argument one, so inflation and attribute
     * reading run once whichever constructor the framework calls.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_intelligence_setting, this, true)
        mBinding = ViewIntelligenceSettingBinding.bind(view)
        // Attributes are resolved through the application context, so theme-dependent values come
        // from the application theme, not the hosting activity's.
        val typeArray =
            AppGlobals.context.obtainStyledAttributes(attrs, R.styleable.IntelligenceSettingView)
        // A missing attribute yields null, which shows as empty text.
        val textLeft = typeArray.getString(R.styleable.IntelligenceSettingView_custom_left_title)
        val textRight = typeArray.getString(R.styleable.IntelligenceSettingView_custom_right_content)
        // The strings have been copied out already, so the TypedArray can be recycled before the
        // labels are set.
        typeArray.recycle()
        mBinding.tvTitle.text = textLeft
        mBinding.tvContent.text = textRight
    }

    fun getLeftContent(): String {
        // TextView text is never null, so a title that was never set reads back as an empty
        // string.
        return mBinding.tvTitle.text.toString()
    }

    fun setRightContent(content: String) {
        mBinding.tvContent.text = content
    }

}
