/*
 * Shows a download's state as a message, a progress bar and a "done/total (speed)" line.
 * setProgress updates all three from byte counts. It takes a new speed sample only when at least
 * one whole second has passed and more bytes have arrived since the last sample. Between samples
 * the previous speed text is shown again.
 */
package com.rendalor.h2.widget

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewCourseDownloadBinding
import resource.getString

class CourseDownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var startTime: Long = 0
    private var lastBytes: Long = 0
    /**
     * Shown until setProgress takes its first sample.
     */
    private var speed: String = "324KB/S"
    private val binding: ViewCourseDownloadBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_course_download, this, true)
        binding = ViewCourseDownloadBinding.bind(view)
    }

    /**
     * Returns the bar's percentage as last set by setProgress.
     */
    fun getProgress() = binding.progressView.progress

    fun resetProgress() {
        setMessage(getString(R.string.start_download))
        binding.tvSize.text = "0MB/0MB（$speed）"
    }

    fun setPolymerizeColor(backgroundColor: Int, progressColor: Int, textColor: Int) {
        binding.progressView.mProgressBackgroundColor = backgroundColor
        binding.progressView.mProgressColor = progressColor
        binding.tvMessage.setTextColor(textColor)
        binding.tvSize.setTextColor(textColor)
    }

    /**
     * 设置进度
     *
     * @param fileSize 文件大小
     * @param progressSize 进度大小
     * @param progressValue 进度百分比
     */
    fun setProgress(fileSize: Long, progressSize: Long, progressValue: Int) {
        binding.progressView.progress = progressValue
        binding.tvMessage.text = getString(R.string.cn_plan_loading_text)
        val fileSizeStr = Formatter.formatFileSize(context, fileSize)
        val progressSizeStr = Formatter.formatFileSize(context, progressSize)
        val diffTime = System.currentTimeMillis() - startTime
        val diffSize = progressSize - lastBytes
        // Example: 2500 ms after the last sample with 1000000 more bytes, the whole seconds are 2,
        // so the speed becomes the formatted size of 500000 per second.
        if ((diffTime / 1000) > 0 && diffSize > 0) {
            startTime = System.currentTimeMillis()
            lastBytes = progressSize
            speed = Formatter.formatFileSize(context, diffSize / (diffTime / 1000)) + "/S"
        }
        binding.tvSize.text = "$progressSizeStr/${fileSizeStr}（$speed）"
    }

    fun setMessage(message: String) {
        binding.tvMessage.text = message
    }
}
