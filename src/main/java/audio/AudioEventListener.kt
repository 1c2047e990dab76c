package audio

import android.os.Bundle

/**
 * Events of an AudioPlayer; onPlayEvent also gets every raw player event with its data.
 */
interface AudioEventListener {
    fun onPrepared() {}

    fun onPlayBegin() {}

    fun onPlayProgress() {}

    fun onPlayEnd() {}

    fun onPlayEvent(event: Int, bundle: Bundle?) {}
}
