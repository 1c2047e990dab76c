/*
 * Holds one action video record that Gson fills from JSON and that can be passed around as
 * Serializable; play time is also read from the alternate PlayTime key.
 */
package com.rendalor.h2.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action (
        @SerializedName("action_id") val actionId: Int = 0,   // 视频id
        @SerializedName(value = "play_time", alternate = ["PlayTime"])      var playTime: Long = 0L,// 播放时长
        var key: String = "",
        var logo: String = "",
        var title: String = "",
        val desc: String = "",
        val image: String = "",//图片url
        val sessionId: Int = 0,
        val newActionInfo: MutableList<NewActionInfo> = ArrayList(),
        val detail: ActionDetail? = null,
        @SerializedName(value = "video_url") val videoUrl: String = "",//视频地址
        var playCount: Int = 1, // 视频播放次数
        var playFile: String = "",
        val audioList: MutableList<ActionAudio> = ArrayList()
):Serializable {

    /**
     * A non-empty playFile marks the action as playable from a file.
     */
    val isFile get() = playFile.isNotEmpty()
    /**
     * Returns the first NewActionInfo id, or an empty string when the list is empty.
     */
    fun newActionId():String{
        return if (newActionInfo.isEmpty()) "" else newActionInfo[0].id
    }
}
