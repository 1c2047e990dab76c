/*
 * One audio file and its start time, held in Action's audioList.
 */
package com.rendalor.h2.model

import java.io.Serializable

data class ActionAudio(
    var playFile: String = "",
    var startTime: Long = 0L
):Serializable {

}
