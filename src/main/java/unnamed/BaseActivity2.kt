package unnamed

/** Base of the music screens: refreshes their mini player each time the screen comes back. */
open class BaseActivity2 : BaseActivity() {

    /**
     * Runs on every return to the screen, so the mini player matches the song now playing.
     */
    override fun onResume() {
        super.onResume()
        refreshMiniPlayer()
    }

    /** Shows or hides the screen's mini player for the song now playing. */
    open fun refreshMiniPlayer() {
    }
}
