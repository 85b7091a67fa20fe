package unnamed

/**
 * Receives the device videos that NativeAdOwner.VideoLoadTask read from MediaStore, on the main
 * thread.
 */
interface VideoLoadListener {
    /**
     * Runs on the main thread, so the list can go straight into views.
     */
    fun onVideosLoaded(galleryList: ArrayList<MediaBean>)
}
