package unnamed;

/** Stand-in for an AdMob video cache downloader (not served): told how far a download has come. */
public interface Downloader {
    void onProgress(String cacheKey, long bytesLoaded, long totalBytes);

    /** The listener side of a download, which reports to its downloader. */
    class Listener {
        public final Downloader downloader;

        public Listener(Downloader downloader) {
            this.downloader = downloader;
        }
    }
}
