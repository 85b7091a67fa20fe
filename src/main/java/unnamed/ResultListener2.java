/*
 * Completes the owner RequestTracker's future with a fetched result or an error, and holds the
 * owner's lock throughout. On success it stamps the result with the current time and stores it
 * under the request key unless state is 2. It reloads when state was 1, then sets state to 1
 * before setting the future.
 */
package unnamed;

import java.util.Objects;

public final class ResultListener2 implements ResultCallback {

    @Override
    public final void onSuccess(Object value) {
        CachedResult result = (CachedResult) value;
        synchronized (owner) {
            result.timestamp = ((TimeSource) owner.dependencies.supplier.get()).now();
            if (owner.state != 2) {
                ((ResultStoreImpl) owner.store).put(
                        owner.request.key(),
                        result
                );
            }
            // This is checked before the next line sets state to 1, so the reload depends on the
            // state found on entry.
            if (owner.state == 1) {
                owner.reload(owner.request);
            }
            owner.state = 1;
            owner.future.set(result);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        synchronized (owner) {
            Objects.requireNonNull(owner.dependencies);
            owner.future.setException(error);
        }
    }

    public ResultListener2(RequestTracker obj) {
        this.owner = obj;
    }

    public final RequestTracker owner;
}
