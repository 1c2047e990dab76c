package home

/**
 * Receives the states a home video view reports; 6 means it lost audio focus.
 */
interface VideoListener {
    fun onStateChanged(state: Int)
}
