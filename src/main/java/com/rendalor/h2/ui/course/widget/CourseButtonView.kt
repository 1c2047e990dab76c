/*
 * A compound button that inflates its own layout into itself. showText switches it to text mode by
 * hiding the image and showing a string resource.
 */
package com.rendalor.h2.ui.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCourseButtonBinding

class CourseButtonView : ConstraintLayout {
    lateinit var binding: ViewCourseButtonBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so the layout is inflated and the binding is
     * assigned once. Passing attachToRoot as true makes this ConstraintLayout the parent of the
     * inflated content.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_course_button, this, true)
        binding = ViewCourseButtonBinding.bind(view)
    }

    fun showText(@StringRes textId: Int) {
        binding.sdvImage.visibility = View.GONE
        binding.tvText.visibility = View.VISIBLE
        binding.tvText.setText(textId)
    }

    /**
     * If the text view's text is null, the elvis fallback returns an empty string instead.
     */
    fun getText(): CharSequence = binding.tvText.text ?: ""

}
