package unnamed;

/** Stand-in for an AdMob internal (not served): joins a reward source to the sink it forwards to. */
public final class RewardEventForwarder {
    public final RewardSink sink;
    public final RewardSource source;

    public RewardEventForwarder(RewardSink sink, RewardSource source) {
        this.sink = sink;
        this.source = source;
    }
}
