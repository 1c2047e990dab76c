package app.player

interface ErrorOverlay {

    val isErrorShown: Boolean

    /**
     * The second parameter is the Throwable behind the error, not a PlayerControl.
     */
    fun showError(message: String, player: Throwable)

    fun hide()

}
