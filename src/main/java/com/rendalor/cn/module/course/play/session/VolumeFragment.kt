/*
 * A full-screen transparent dialog lets the user set two volumes: a guide voice level passed in
 * through arguments, and a background music level read from and written to AppManager. onCreate
 * reads the starting guide level and onCreateView inflates the binding. lazyLoadFirst then uses
 * that binding to attach the seek bar listeners and fill the bars, so it must run after the view
 * exists. Changes and dismissal go to the parent fragment manager under the "VOLUME" result key,
 * and a RESULT_TYPE entry tells the listener which case it received.
 */
package com.rendalor.cn.module.course.play.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.analytics.ClickEventBuilder
import app.util3.WindowUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentVolumeBinding
import com.rendalor.h2.basic.BasicDialogFragment
import manager.AppManager
import kotlin.jvm.JvmStatic
import click.ClickBinder

/**
 * 音量调节页面 Dialog
 */


class VolumeFragment : BasicDialogFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentVolumeBinding
    /**
     * Guide level as a fraction, and the seek bar shows it times 100, so 0.35 shows as 35.
     */
    private var voiceGuide = 1.0f

    override fun lazyLoadFirst() {
        super.lazyLoadFirst()
        bindListeners()
        // Runs after the listeners are attached, so any progress change it makes calls them with
        // fromUser false.
        updateVolumeViews(true)
    }

    private fun bindListeners() {
        //关闭
        ClickBinder.bind({ onDismissClick(it) }, mBinding.base, mBinding.tvClose)
        ClickBinder.bind({ onPanelClick(it) }, mBinding.viewBackground2)
        mBinding.sbVoiceGuide.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Bar position when a drag starts, compared with the final position to label the
            // report.
            var startProgress = 0f
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Integer progress maps back to a fraction, so 40 gives 0.4.
                    voiceGuide = progress / 100f
                    val bundle = Bundle()
                    // resultKey 以此来区分不同  来自哪个地方的  回调值
                    bundle.putSerializable("RESULT_TYPE", ResultType.GUIDE_VOLUME)
                    // result 传递的数据
                    bundle.putFloat("VOICE_GUIDE", voiceGuide)
                    parentFragmentManager.setFragmentResult("VOLUME", bundle)
                }

                // The closed icon appears only at exactly zero, and this also updates for changes
                // made by code.
                mBinding.ivGuideVolume.setImageResource(if (progress == 0) R.drawable.ic_volume_close else R.drawable.ic_volume_guide)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startProgress = seekBar.progress.toFloat()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Ending higher than the start gives the first label, and anything else gives the
                // second, so an unmoved bar counts as the second.
                ClickEventBuilder.factory.create(600012)
                    .withSourceUrl(if (startProgress < seekBar.progress) "调大" else "调小")
                    .report()
            }
        })
        mBinding.sbBackMusic.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var startProgress = 0f

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    //更新背景音乐音量
                    AppManager.getInstance().volume = progress / 100f
                }
                mBinding.ivBgVolume.setImageResource(if (progress == 0) R.drawable.ic_volume_close else R.drawable.ic_volume_guide)
                // Unlike the guide bar, this result is posted on every change, including ones made
                // by code. It carries no level, so the listener must read it from AppManager.
                val bundle = Bundle()
                // resultKey 以此来区分不同  来自哪个地方的  回调值
                bundle.putSerializable("RESULT_TYPE", ResultType.HAS_BGM_TEMP)
                parentFragmentManager.setFragmentResult("VOLUME", bundle)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startProgress = seekBar.progress.toFloat()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ClickEventBuilder.factory.create(600012)
                    .withSourceUrl(if (startProgress < seekBar.progress) "调大" else "调小")
                    .report()
            }
        })
    }

    private fun updateVolumeViews(changeBgVolume: Boolean) {
        //按引导语音量和背景音乐音量刷新进度条与图标
        val volume = AppManager.getInstance().volume
        // toInt truncates, so 0.999 gives 99.
        mBinding.sbVoiceGuide.progress = (voiceGuide * 100).toInt()
        mBinding.ivGuideVolume.setImageResource(if (voiceGuide == 0f) R.drawable.ic_volume_close else R.drawable.ic_volume_guide)
        mBinding.ivBgVolume.setImageResource(if (volume == 0f) R.drawable.ic_volume_close else R.drawable.ic_volume_guide)
        mBinding.sbBackMusic.progress = (volume * 100).toInt()
    }

    private fun onDismissClick(v: View?) {
        // && binds tighter than ||, so this is (v non-null and id base) or id tv_close. Any other
        // view is ignored.
        if (v != null && v.id == R.id.base || v?.id == R.id.tv_close) {
            val bundle = Bundle()
            // resultKey 以此来区分不同  来自哪个地方的  回调值
            bundle.putSerializable("RESULT_TYPE", ResultType.DISMISS)
            parentFragmentManager.setFragmentResult("VOLUME", bundle)
            // Allowing state loss avoids an exception when the dismiss comes after the state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the dialog is created, which is why it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
        arguments?.let {
            // Bundle.getFloat returns 0 for a missing key, which would start the guide muted.
            // newInstance always writes the key.
            voiceGuide = it.getFloat("VOICE_GUIDE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is not shown as a dialog, and then immersive mode is
        // skipped.
        dialog?.let { WindowUtil.setImmersiveMode(it.window) }
        mBinding = FragmentVolumeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(voiceGuide: Float?): VolumeFragment {
            val volumeFragment = VolumeFragment()
            val bundle = Bundle()
            // A null level becomes full volume, 1.
            bundle.putFloat("VOICE_GUIDE", voiceGuide ?: 1f)
            volumeFragment.arguments = bundle
            return volumeFragment
        }
    }

    /**
     * Sent under RESULT_TYPE. Only GUIDE_VOLUME also carries VOICE_GUIDE.
     */
    enum class ResultType {
        //引导语音音量
        GUIDE_VOLUME,
        //消失
        DISMISS,
        //背景音乐音量
        HAS_BGM_TEMP
    }

    //点击面板区域不做任何处理
    private fun onPanelClick(baseView: View?) {}
}
