/*
 * Abstract operation that turns a request and a string map into a response.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class RequestBuilder2 {
  public abstract AdResponse AdManager
      (
          AdRequest<?> service,
          Map<String, String> callback) throws IOException;
}
