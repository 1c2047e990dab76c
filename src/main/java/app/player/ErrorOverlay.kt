package app.player

interface ErrorOverlay {

    val isErrorShown: Boolean

    /**
     * The second parameter is the Throwable behind the error.
     */
    fun showError(message: String, cause: Throwable)

    fun hide()

}
