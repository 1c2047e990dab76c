package app.session.play

import android.view.animation.Animation
import android.widget.CompoundButton
import app.util.AudioFocusManager
import com.rendalor.cn.module.course.play.RendaLorPlayer
import com.rendalor.cn.module.course.play.SessionPlayActivity
import com.rendalor.cn.module.course.play.session.IntervalProgressBar
import com.rendalor.cn.module.course.play.session.SessionActionsView
import com.rendalor.cn.module.course.play.session.YogaMediaController
import com.rendalor.cn.module.course.practice.PreDownloadFragment

/**
 * 会话播放器回调接口
 *
 * 汇总播放页各控件（开关、播放器、预下载、音频焦点、媒体控制器、动作列表、进度条）的回调。
 */
interface SessionPlayerCallback :
    CompoundButton.OnCheckedChangeListener,
    RendaLorPlayer.PlaybackCallback,
    PreDownloadFragment.CompleteListener,
    AudioFocusManager.FocusListener,
    YogaMediaController.PlayActionListener,
    SessionActionsView.InteractionListener,
    IntervalProgressBar.OnSeekBarChangeListener {

    // ==================== 截帧 ====================

    fun captureVideoFirstPlayFrame() {}

    // ==================== 动画 ====================

    fun getAnimation(anim: Enum<SessionPlayActivity.Anim>): Animation

    // ==================== 其他 ====================

    /** 视频播放是否已完成 */
    fun isCompleted(): Boolean
}
