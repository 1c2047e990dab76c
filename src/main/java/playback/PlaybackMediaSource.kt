package playback

import com.google.android.exoplayer2.source.MediaSource

/**
 * PlaybackMediaSource
 * - mediaSource：视频播放资源
 * - audioFilePath：冥想音频文件路径或URL，默认为空字符串
 */
data class PlaybackMediaSource(
    val mediaSource: MediaSource,
    val audioFilePath: String = "",
    var audioPlaying: Boolean = false,
    var audioPlaybackError: Boolean = false
)
