/*
 * Links a CoursePlay's download to the player. When the session can be streamed, the controller
 * registers with the shared DownloadManager and resumes the download. Otherwise it loads local
 * meditation data when it is built. Download callbacks for other wrappers are ignored. An error
 * sets a flag that retryDownload clears, and progress goes to one optional listener.
 */
package playback

import android.content.Context
import app.util.NetworkUtils
import app.util3.BuglyUtil
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.DownloadWrapper
import download.DownloadListener
import download.DownloadManager

class DownloadPlayController(
    private val coursePlay: CoursePlay,
    private val context: Context,
    private val isStreamable: Boolean,
) : DownloadListener {

    /**
     * Set by onDownloadError and cleared only by retryDownload, so a resume happens only after an
     * error for this course.
     */
    private var hasError: Boolean = false
    private var audioDownloadProgressListener: ((Int) -> Unit)? = null
    private var retryCount = 0

    init {
        if (isStreamable) {
            DownloadManager.getInstance().addListener(this)
            DownloadManager.getInstance().resumeDownload(coursePlay.downloadWrapper)
        } else {
            CoursePlayUtils.prepareCoursePlay(coursePlay, true)
        }
    }

    fun isStreaming(): Boolean {
        return isStreamable
    }

    override fun onDownloadCancelled(downloadWrapper: DownloadWrapper) {
    }

    override fun onDownloadError(downloadWrapper: DownloadWrapper, errorType: Int, size: Long) {
        if (!DownloadWrapper.equals(downloadWrapper, coursePlay.downloadWrapper)) {
            return
        }
        hasError = true
        BuglyUtil.reportCaughtMessage(
            coursePlay.downloadWrapper.downloadUrl + "errorCode:$errorType" + "-extra:$size"
        )
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        audioDownloadProgressListener = listener
    }

    fun retryDownload() {
        // Allows at most three resumes for each controller, and only while the network is
        // connected.
        if (hasError && NetworkUtils.isNetworkConnected() && retryCount < 3) {
            hasError = false
            retryCount++
            DownloadManager.getInstance().resumeDownload(coursePlay.downloadWrapper)
        }
    }

    fun getAudioPath(): String {
        // A streamed session uses the remote URL. Otherwise it uses the local path that
        // loadMeditationInfo wrote into playFile.
        return if (isStreamable) coursePlay.meditation.audioUrl else coursePlay.meditation.playFile
    }

    override fun onDownloadProgress(downloadWrapper: DownloadWrapper, progress: Int) {
        if (!DownloadWrapper.equals(downloadWrapper, coursePlay.downloadWrapper)) {
            return
        }
        audioDownloadProgressListener?.invoke(progress)
    }
}
