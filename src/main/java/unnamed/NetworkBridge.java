/*
 * Abstract set of pool, connection and header operations, reached through the mutable static
 * instance field, which callers must populate before use.
 */
package unnamed;

import java.net.Socket;

public abstract class NetworkBridge {
    public static NetworkBridge instance;

    public abstract Socket connect(ConnectionPool pool, Address address, StreamAllocation allocation);

    public abstract Connection createConnection(ConnectionPool pool, Address address, StreamAllocation allocation, Route route);

    public abstract void report(Headers.Builder builder, String str, String str2);
}
