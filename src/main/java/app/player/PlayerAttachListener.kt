package app.player

/**
 * Both calls pass the PlayerControl, so a listener can tell which player was attached or detached.
 */
interface PlayerAttachListener {

    fun onPlayerAttached(player: PlayerControl)

    fun onPlayerDetached(player: PlayerControl)

}
