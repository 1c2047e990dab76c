/*
 * Builds the ordered playback sources for one course session: an opening clip, one entry per
 * action, then a closing clip. With streaming true it registers as a download listener, resumes
 * the course download and plays actions from remote URLs; once progress reaches 100 and
 * CoursePlayUtils.prepareCoursePlay succeeds, it switches to local files and replaces playlist.
 * Otherwise it prepares the course at once and plays local video and audio files. Every media
 * source uses a data source factory obtained by reflection in the companion object.
 */
package playback

import android.content.Context
import android.net.Uri
import app.ctx.AppGlobals
import app.util.FileUtils
import app.util.NetworkUtils
import app.util3.BuglyUtil
import com.rendalor.cn.media.exo.demo.player.DemoUtil
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.DownloadWrapper
import com.rendalor.plugin.droidassist.ReflectionTransform
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import download.DownloadListener
import download.DownloadManager
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class SessionMediaSource(val coursePlay: CoursePlay, val context: Context, private var streaming: Boolean) : DownloadListener {
    var retryCount = 0
    var playlist: List<ActionMediaSource>
        private set

    /**
     * 视频素材是否下载失败
     */
    private var downloadFailed: Boolean = false

    /**
     * [DownloadListener]
     * @param progress 下载进度,总进度为100
     */
    override fun onDownloadProgress(downloadWrapper: DownloadWrapper, progress: Int) {
        // The listener is registered with the shared DownloadManager, so events for other
        // downloads are ignored.
        if (!DownloadWrapper.equals(downloadWrapper, coursePlay.downloadWrapper)) {
            return
        }
        progressListener?.invoke(progress)
        // Every progress value is forwarded, but only 100 triggers the switch to local playback.
        if (progress != 100) {
            return
        }
        onDownloadComplete()
    }

    /**
     * 下载完成，切换课程主信息，构建播放列表
     */
    private fun onDownloadComplete() {
        // The intensity with the longest duration supplies the main title; first() throws if the
        // intensity list is empty.
        val intensity = coursePlay.intensity.sortedByDescending { it.duration }.first()
        coursePlay.playMajorInfo = intensity.durationXml() // 设置课程主标题
        // If preparation fails the session stays in streaming mode and keeps its current playlist.
        if (!CoursePlayUtils.prepareCoursePlay(coursePlay)) {
            return
        }
        streaming = false
        playlist = buildPlaylist()
    }

    /**
     * 重新下载
     */
    fun retryDownload() {
        // Retries only after a reported error and with a network connection, at most three times
        // per instance; clearing downloadFailed first makes further calls do nothing until another
        // error arrives.
        if (downloadFailed && NetworkUtils.isNetworkConnected() && retryCount < 3) {
            downloadFailed = false
            retryCount++
            DownloadManager.getInstance().resumeDownload(coursePlay.downloadWrapper)
        }
    }

    override fun onDownloadError(downloadWrapper: DownloadWrapper, errorType: Int, size: Long) {
        if (!DownloadWrapper.equals(downloadWrapper, coursePlay.downloadWrapper)) {
            return
        }
        downloadFailed = true
        BuglyUtil.reportCaughtMessage("${coursePlay.downloadWrapper.downloadUrl}errorCode:$errorType-extra:$size")
    }

    override fun onDownloadCancelled(downloadWrapper: DownloadWrapper) {
    }

    /**
     * In non-streaming mode the result of prepareCoursePlay is not checked, and the playlist is
     * built from local files either way.
     */
    init {
        if (streaming) {
            DownloadManager.getInstance().addListener(this)
            DownloadManager.getInstance().resumeDownload(coursePlay.downloadWrapper)
        } else {
            CoursePlayUtils.prepareCoursePlay(coursePlay)
        }
        playlist = buildPlaylist()
    }


    /**
     * 构建动作媒体源列表
     * @param action 动作
     * @return Pair<[创建好的媒体源][MediaSource], [List音频列表][audioPlaylist] ?: null>
     */
    private fun buildSourcePair(action: Action): Pair<PlaybackMediaSource, List<PlaybackMediaSource>?> {
        // The factory is asserted non-null, so a failed reflective lookup throws here.
        val dataSourceFactory = getDataSourceFactory(context)!!
        val mediaSource: MediaSource
        val audioPlaylist: MutableList<PlaybackMediaSource>?
        if (streaming) {
            // Streaming entries carry only the remote video and a null audio list.
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(action.videoUrl)).build()
            mediaSource = SourceFactory.createMediaSource(mediaItem, context)
            audioPlaylist = null
        } else {
            audioPlaylist = mutableListOf<PlaybackMediaSource>()
            for (audio in action.audioList) {
                val playFile = audio.playFile
                val audioFile = File(playFile)
                // Each audio clip is a local file clipped to start at its startTime in
                // milliseconds, and it keeps its absolute path alongside the source.
                val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.Builder().setUri(Uri.fromFile(audioFile)).setClipStartPositionMs(audio.startTime.toLong()).build())
                val mediaSourceData = PlaybackMediaSource(audioSource, audioFile.absolutePath)
                audioPlaylist.add(mediaSourceData)
            }

            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            val mediaItem = MediaItem.Builder().setUri(Uri.fromFile(File(action.playFile))).build()
            mediaSource = videoSource.createMediaSource(mediaItem)
        }
        return PlaybackMediaSource(mediaSource) to audioPlaylist
    }

    /**
     * 构建片段列表
     */
    private fun buildSegments(): MutableList<ActionMediaSource> {
        val mediaSourceList = mutableListOf<ActionMediaSource>()
        // segmentIndex starts at 1 because the opening clip holds index 0. Example: three actions
        // get types 1, 2, 3; a single action gets 5, since the first-action branch is checked
        // before the last-action one.
        for ((index, action) in actions.withIndex()) {
            val segmentIndex = index + 1
            val segmentType: Int
            if (index == 0) {
                segmentType = if (actions.size == 1) 5 else 1
            } else if (index == actions.size - 1) {
                segmentType = 3
            } else {
                segmentType = 2
            }
            val sourcePair = buildSourcePair(action)
            mediaSourceList.add(ActionMediaSource(action, segmentIndex, segmentType, sourcePair.first, sourcePair.second))
        }
        return mediaSourceList
    }

    /**
     * 构建播放列表，包含片头+segment+片尾
     */
    private fun buildPlaylist(): MutableList<ActionMediaSource> {
        val playlist = mutableListOf<ActionMediaSource>()
        playlist.add(buildBoundaryItem(true))
        playlist.addAll(buildSegments())
        playlist.add(buildBoundaryItem(false))
        return playlist
    }

    /**
     * 构建片头/片尾 媒体源
     */
    private fun buildBoundaryItem(begin: Boolean): ActionMediaSource {
        // Both boundary clips are local files in the app video directory; the opening one depends
        // on coursePlay.resourceLevel.
        val videoDir = FileUtils.getAppDir(AppGlobals.getContext(), "video")
        val index: Int
        val segmentType: Int
        val videoFile = if (begin) {
            index = 0
            segmentType = 0
            if (coursePlay.resourceLevel) File(videoDir, "videoBeginVip_8.mp4") else File(videoDir, "videoBeginNormal_8.mp4")
        } else {
            // One past the last segment: with three actions the segments use 1 to 3 and the
            // closing clip gets 4; with no actions it gets 1.
            index = this@SessionMediaSource.actions.size - 1 + 2
            segmentType = 4
            File(videoDir, "videoEnd_9.mp4")
        }
        val mediaItem = MediaItem.Builder().setUri(Uri.fromFile(videoFile)).build()
        val mediaSource = SourceFactory.createMediaSource(mediaItem, context)
        return ActionMediaSource(Action(), index, segmentType, PlaybackMediaSource(mediaSource), null)
    }

    val actions: List<Action>
        get() = coursePlay.actList

    private var progressListener: ((Int) -> Unit)? = null
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setProgressListener(listener: (Int) -> Unit) {
        this.progressListener = listener
    }


    companion object SourceFactory {
        fun createMediaSource(mediaItem: MediaItem, context: Context): MediaSource {
            return ProgressiveMediaSource.Factory(getDataSourceFactory(context)!!).createMediaSource(mediaItem)
        }

        private fun getDataSourceFactory(context: Context): DataSource.Factory? {
            try {
                // Calls DemoUtil's getDataSourceFactory after making it accessible, passing a null
                // receiver as for a static method; a missing method, access failure or exception
                // thrown inside it is printed and null is returned.
                val method: Method = DemoUtil::class.java.getDeclaredMethod("getDataSourceFactory", Context::class.java)
                method.isAccessible = true
                return ReflectionTransform.invoke(
                    "com.rendalor.h2.ui.course.play.common.SessionMediaSource\$Companion.getDataSourceFactory(android.content.Context)",
                    method, null, context
                ) as DataSource.Factory
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
