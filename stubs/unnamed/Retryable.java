package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A call that can be copied for another attempt.
 */
public interface Retryable {
    Retryable copy();

    Executor getExecutor();

    RetryParent getParent();
}
