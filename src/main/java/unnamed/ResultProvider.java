/*
 * Interface for fetching result data asynchronously and registering a callback.
 */
package unnamed;

public interface ResultProvider {
    AsyncResult<ResultData> fetchData(boolean refresh);

    void setCallback(ResultCallback callback);
}
