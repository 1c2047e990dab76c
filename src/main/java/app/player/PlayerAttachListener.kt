package app.player

/**
 * Both calls pass the PlayerControl, so a listener can tell which player showed its first frame or played to its end.
 */
interface PlayerAttachListener {

    fun onPrepared(player: PlayerControl)

    fun onCompletion(player: PlayerControl)

}
