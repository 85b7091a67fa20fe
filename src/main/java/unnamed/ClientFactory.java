/*
 * Abstract factory that exposes a client config holder and a scheduler and creates a session per
 * request.
 */
package unnamed;

public abstract class ClientFactory {
    public abstract ConfigHolder<ClientConfig> getConfig();

    public abstract Scheduler getScheduler();

    public abstract Session newSession(ClientRequest clientRequest, ClientOptions clientOptions);
}
