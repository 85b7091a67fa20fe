package unnamed;

/** Stand-in for an AdMob internal (not served): wraps the remote video loader it is given. */
public final class RemoteVideoLoaderImpl {
    public final RemoteVideoLoader loader;

    public RemoteVideoLoaderImpl(RemoteVideoLoader loader) {
        this.loader = loader;
    }
}
