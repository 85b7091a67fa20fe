package unnamed;

/** Stand-in for ExoPlayer's ListenerSet.Event under the residue's name (the served one names its method invoke): one event, sent to a listener. */
public interface ListenerEvent {
    void notifyListener(Object listener);
}
