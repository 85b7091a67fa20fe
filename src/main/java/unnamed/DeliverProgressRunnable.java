/*
 * Holds one progress snapshot for a cache key and, when run, reports it to the downloader reached
 * through the listener. The values are fixed when the runnable is built, so the report carries the
 * numbers from that moment.
 */
package unnamed;

public final class DeliverProgressRunnable implements Runnable {

    public final Downloader.Listener listener;
    public final String cacheKey;
    public final long bytesLoaded;
    public final long totalBytes;


    public DeliverProgressRunnable(Downloader.Listener listener, String cacheKey, long bytesLoaded, long totalBytes) {
        this.listener = listener;
        this.cacheKey = cacheKey;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        listener.downloader.onProgress(cacheKey, bytesLoaded, totalBytes);
    }

}
