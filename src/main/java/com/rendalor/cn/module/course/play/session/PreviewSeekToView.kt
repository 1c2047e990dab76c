/*
 * Shows a preview card for one action of a session, then hides it when asked. The card holds a
 * title made of the action's one-based position, the total count and the action's name, plus a
 * cover image. There are two overloads: one for actions that carry a ready bitmap, and one for
 * streamed actions whose logo is a file path or a URL. Both fill the card before making it
 * visible.
 */
package com.rendalor.cn.module.course.play.session

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPreviewSeekToBinding
import com.rendalor.cn.module.course.play.RendaLorPlayer
import com.rendalor.h2.model.Action
import image.ImageLoader
import java.io.File
import java.util.Locale

class PreviewSeekToView : ConstraintLayout {
    private lateinit var binding: ViewPreviewSeekToBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_preview_seek_to, this, true).apply {
            binding = ViewPreviewSeekToBinding.bind(this)
        }
    }

    fun showAction(actList: List<RendaLorPlayer.Act>, index: Int) {
        // An index at or past the end returns without touching the view, so any earlier preview
        // stays as it was. For example, 3 actions with index 3 returns here.
        if (actList.size <= index) return
        val action = actList[index]
        // The position is shown one-based: index 0 of 5 actions fills the format with 1 and 5.
        binding.tvTitle.text = String.format(Locale.CHINA, context.getString(R.string.preview_action_title), index + 1, actList.size, action.title)
        binding.sdvCover.setImageBitmap(action.iconBitmap)
        visibility = View.VISIBLE
    }

    /** The same for a streamed session's actions, whose icons are files or URLs. */
    @JvmName("showStreamAction")
    fun showAction(actions: List<Action>, index: Int) {
        // The JvmName annotation keeps this overload apart from the other one. Both take a List
        // and an Int, so after erasure they would clash on the JVM.
        if (actions.size <= index) return
        val action = actions[index]
        binding.tvTitle.text = String.format(Locale.CHINA, context.getString(R.string.preview_action_title), index + 1, actions.size, action.title)
        // isFile decides whether logo is loaded as a local file path or as a URL.
        if (action.isFile) ImageLoader.loadFile(binding.sdvCover, File(action.logo)) else ImageLoader.loadUrl(binding.sdvCover, action.logo)
        visibility = View.VISIBLE
    }

    fun hide(){
        visibility = View.GONE
    }
}
