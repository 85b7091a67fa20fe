package unnamed;

import java.util.Map;

/** Stand-in for AdMob's GMSG handler interface (not served): handles one message from an ad's JavaScript. */
public interface GmsgHandler<T> {
    void handle(T source, Map<String, String> params);
}
