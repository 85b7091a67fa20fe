/*
 * Pairs a URL with its header map; both fields are public and reassignable.
 */
package unnamed;

import java.util.Map;

public final class RequestInfo {


    public String url;

    public Map<String, String> headers;

    public RequestInfo(String url, Map<String, String>  headers){
        this.url = url;
        this.headers = headers;
    }

}
