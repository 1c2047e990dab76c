package com.rendalor.h2.ui.course.play.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickBinder
import com.google.android.exoplayer2.Player
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPlayerErrorBinding

/**
 * Shown over the video when playback fails: back leaves the screen, retry prepares the failed
 * player again.
 */
class PlayerErrorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewPlayerErrorBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_player_error, this, true))
    private var player: Player? = null

    init {
        ClickBinder.bindClick({ v ->
            if (v.id == R.id.iv_back) (context as Activity).onBackPressed() else player?.prepare()
        }, binding.ivBack, binding.tvRetry)
    }

    /** Keeps the failed player for retry and shows the provider's message on the retry text. */
    fun setErrorText(player: Player?, errorCode: Int, message: CharSequence) {
        this.player = player
        binding.tvRetry.text = message
    }
}
