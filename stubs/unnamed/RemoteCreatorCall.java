package unnamed;

/** Stand-in for an AdMob internal (not served): a remote object got from the client API, from a dynamite creator, or a fallback. */
public abstract class RemoteCreatorCall {
    public abstract Object fromClient(AdClientApi client);

    public abstract Object fromDynamite();

    public abstract Object fallback();
}
