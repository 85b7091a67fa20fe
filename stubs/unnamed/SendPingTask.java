package unnamed;

/** Stand-in for an AdMob internal (not served): hands one ping URL to the sender's sink. */
public final class SendPingTask implements Runnable {
    public final AnalyticsSender sender;
    public final String url;

    public SendPingTask(AnalyticsSender sender, String url) {
        this.sender = sender;
        this.url = url;
    }

    @Override
    public void run() {
        sender.sink.sendPing(url);
    }
}
