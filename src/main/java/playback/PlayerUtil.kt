/*
 * Checks which device decoders can play given media formats and reports the findings to analytics.
 * buildFormatSupportJson is the core: for each Format it takes the best-ranked decoder from
 * getDecoderInfos, describes that decoder's capabilities through buildFormatInfo and sets the
 * public support flags. reportFormatSupport runs it synchronously on the configured quick-video
 * formats. probeMetadata retrieves a media item's tracks and runs it in FormatReportCallback on a
 * background thread, so the flags hold whatever the latest run produced.
 */
package playback

import app.ctx.AppGlobals
import app.util.PrefsStore
import app.util3.AnalyticsUtil
import app.util3.CommonUtil
import com.rendalor.h2.components.analytics.JsonObject
import com.rendalor.h2.model.ClientConfig
import com.rendalor.plugin.droidassist.LogTransform
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MetadataRetriever
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executors

object PlayerUtil {

    /**
     * Receives the metadata retrieval result for one media item and sends one analytics event
     * tagged with the session id and item URI, whether retrieval succeeded or failed.
     */
    class FormatReportCallback(private val sessionId: String, private val mediaItem: MediaItem) : FutureCallback<TrackGroupArray?> {
        override fun onSuccess(result: TrackGroupArray?) {
            val formatList = mutableListOf<Format>()
            // Only the first format of each track group is examined, so each group contributes one
            // Format.
            for (i in 0 until result!!.length) {
                val group = result.get(i)
                val format = group.getFormat(0)
                formatList.add(format)
            }
            report(buildFormatSupportJson(formatList))
        }

        override fun onFailure(t: Throwable) {
            t.printStackTrace()
            val json = JsonObject()
            json.put("failure", t.message)
            report(json)
        }

        /**
         * Both outcomes pass through here, so every event carries sessionId and mediaItem; the URI
         * string is "null" when the item has no playback properties, because toString is called on
         * a nullable value.
         */
        private fun report(json: JsonObject) {
            json.put("sessionId", sessionId)
            json.put("mediaItem", mediaItem.playbackProperties?.uri.toString())
            LogTransform.d(
                "com.rendalor.h2.ui.course.play.common.PlayerUtil\$formatExceedsCapabilities\$1.report(com.rendalor.h2.components.analytics.JsonObject)",
                "PlayerUtil",
                "设备不支持播放,播放中，即将切换至老播放页面\n$json"
            )
            AnalyticsUtil.trackTimedEvent("exo_format_support_playing", json)
        }
    }

    /**
     * 视频是否可用
     */
    var videoFormatSupported = false
    /**
     * 音频是否可用
     */
    var audioFormatSupported = false

    fun reportFormatSupport(clientConfig: ClientConfig) {
        val quickVideo =  clientConfig.configList.getQuickVideo()
        try {
            // Nothing is probed or reported when the quick video is not available.
            if (!quickVideo.available()) {
                return
            }
            val formatCodecInfo = StringBuilder()
            val formatList = mutableListOf<Format>()
            quickVideo.formats().forEach {
                val format = it.format
                formatList.add(format)
                formatCodecInfo.append(it.toString())
            }
            val format = buildFormatSupportJson(formatList)
            LogTransform.d(
                "com.rendalor.h2.ui.course.play.common.PlayerUtil.executeFormatSupport(com.rendalor.h2.model.ClientConfig)",
                "PlayerUtil",
                "properties:$format"
            )
            // The key is the MD5 of the concatenated entry strings, or a fixed name if md5 returns
            // null, so each distinct format set is tracked once while its stored flag persists;
            // the probe and the log above still run on every call.
            val key = CommonUtil.md5(formatCodecInfo.toString()) ?: "exo_format_support"
            if (PrefsStore.getBoolean2(key, false)) {
                return
            }
            PrefsStore.putBoolean(key, true)

            AnalyticsUtil.trackTimedEvent("exo_format_support", format)
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            e.printStackTrace()
        }
    }

    /**
     * Created on first use and shared by all probeMetadata calls, so their callbacks run one at a
     * time in submission order.
     */
    private val callbackExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Clears both support flags before starting the asynchronous retrieval, so they read false
     * until FormatReportCallback recomputes them from the retrieved tracks.
     */
    fun probeMetadata(sessionId: String, t: Throwable, mediaItem: MediaItem) {
        t.printStackTrace()
        videoFormatSupported = false
        audioFormatSupported = false
        val future = MetadataRetriever.retrieveMetadata(AppGlobals.getContext(), mediaItem)
        // The callback runs on a shared single-thread executor, never on the caller's thread.
        Futures.addCallback(future, FormatReportCallback(sessionId, mediaItem), callbackExecutor)
    }

    /**
     * Takes the first entry of the list sorted by format support, or null when none is found;
     * secure decoders are not requested.
     */
    private fun findDecoder(format: Format): MediaCodecInfo? {
        return getDecoderInfos(MediaCodecSelector.DEFAULT, format, false).firstOrNull()
    }

    /**
     * A format without a sample MIME type gets an empty list, so it has no decoder and counts as
     * unsupported.
     */
    private fun getDecoderInfos(mediaCodecSelector: MediaCodecSelector, format: Format, requiresSecureDecoder: Boolean): List<MediaCodecInfo> {
        val mimeType = format.sampleMimeType ?: return emptyList()
        val decoderInfos = mediaCodecSelector.getDecoderInfos(mimeType, requiresSecureDecoder, false)
        val decoders = MediaCodecUtil.getDecoderInfosSortedByFormatSupport(decoderInfos, format)
        // If MimeTypes.AUDIO_E_AC3_JOC is not supported by this device (so MediaCodecList
        // doesn't include it), check if MimeTypes.AUDIO_E_AC3 will be used instead.
        if (MimeTypes.AUDIO_E_AC3_JOC == mimeType) {
            // Example: for an E-AC3-JOC format the result is the JOC decoders in support order
            // followed by plain E-AC3 decoders unsorted, so findDecoder picks an E-AC3 decoder
            // only when no JOC decoder exists.
            val listBuilder: MutableList<MediaCodecInfo> = java.util.ArrayList(decoders)
            listBuilder.addAll(
                    mediaCodecSelector.getDecoderInfos(MimeTypes.AUDIO_E_AC3, requiresSecureDecoder, false))
            return java.util.Collections.unmodifiableList(listBuilder)
        }
        return Collections.unmodifiableList(decoders)
    }

    /**
     * Returns an empty object when there is no decoder or the decoder exposes no capabilities; an
     * exception while reading capabilities is printed and leaves whatever fields were already put.
     */
    private fun buildFormatInfo(format: Format, decoderInfo: MediaCodecInfo?): JsonObject {
        val jsonObject = JsonObject()
        try {
            val mediaCodecInfo = decoderInfo ?: return jsonObject
            val capabilities = mediaCodecInfo.capabilities ?: return jsonObject
            jsonObject.put("name", mediaCodecInfo.name)
            if (MimeTypes.isVideo(format.sampleMimeType)) {
                jsonObject.put("width", format.width)
                jsonObject.put("height", format.height)
                jsonObject.put("frame_rate", format.frameRate)
                jsonObject.put("sample_mime_type", format.sampleMimeType)
                jsonObject.put("codecs", format.codecs)
                val bitrateRange = capabilities.videoCapabilities.bitrateRange
                val supportedFrameRates = capabilities.videoCapabilities.supportedFrameRates
                val supportedFrameRatesFor = capabilities.videoCapabilities.getSupportedFrameRatesFor(format.width, format.height)
                val supportedWidths = capabilities.videoCapabilities.supportedWidths
                val supportedHeights = capabilities.videoCapabilities.supportedHeights

                jsonObject.put("bitrate_range", bitrateRange.toString())
                jsonObject.put("supported_frame_rates", supportedFrameRates.toString())
                jsonObject.put("supported_frame_rates_for", supportedFrameRatesFor.toString())
                jsonObject.put("supported_widths", supportedWidths.toString())
                jsonObject.put("supported_heights", supportedHeights.toString())
            } else {
                jsonObject.put("sample_rate", format.sampleRate)
                jsonObject.put("channel_count", format.channelCount)
                jsonObject.put("sample_mime_type", format.sampleMimeType)
                val bitrateRange = capabilities.audioCapabilities.bitrateRange
                val supportedSampleRates = capabilities.audioCapabilities.supportedSampleRates
                val supportedSampleRateRanges = capabilities.audioCapabilities.supportedSampleRateRanges
                val maxInputChannelCount = capabilities.audioCapabilities.maxInputChannelCount
                jsonObject.put("bitrate_range", bitrateRange.toString())
                jsonObject.put("supported_sample_rates", Arrays.toString(supportedSampleRates))
                jsonObject.put("supported_sample_rate_ranges", Arrays.toString(supportedSampleRateRanges))
                jsonObject.put("max_input_channel_count", maxInputChannelCount.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonObject
    }

    /**
     * Each format overwrites the entry and flag of its kind, so with two video formats only the
     * last one's description and verdict remain; every non-video format, including one without a
     * MIME type, is treated as audio.
     */
    fun buildFormatSupportJson(formatList: MutableList<Format>): JsonObject {
        val properties = JsonObject()
        formatList.forEach {
            val decoderInfo = findDecoder(it)
            // Supported only when a decoder exists and reports it can handle this exact format.
            val supported = decoderInfo?.isFormatSupported(it) == true
            val format = buildFormatInfo(it, decoderInfo)
            format.put("format", it.toString())
            if (MimeTypes.isVideo(it.sampleMimeType)) {
                videoFormatSupported = supported
                properties.put("video", format.toString())
                properties.put("video_format_supported", supported)
            } else {
                audioFormatSupported = supported
                properties.put("audio", format.toString())
                properties.put("audio_format_supported", supported)
            }
        }
        return properties
    }

}
