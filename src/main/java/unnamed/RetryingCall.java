/*
 * Bundles everything a retried call needs in final fields: the delegate, retry policy, request and
 * config parcels, tag, executor and an optional parent. copy builds a new instance holding the
 * same references, so the original and its copies share every one of these objects. getExecutor
 * and getParent expose two of them through the Retryable interface.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvk;
import com.google.android.gms.internal.ads.zzvw;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class RetryingCall<R> implements Retryable {
    public final RetryDelegate<R> delegate;
    public final RetryPolicy retryPolicy;
    public final zzvk requestParcel;
    public final Executor executor;
    public final zzvw configParcel;

    /**
     * May be null; getParent returns that null unchanged.
     */
    @Nullable
    public final RetryParent parent;
    public final String tag;

    public RetryingCall(RetryDelegate<R> retryDelegate, RetryPolicy retryPolicy, zzvk requestParcel, String tag, Executor executor, zzvw configParcel, @Nullable RetryParent retryParent) {
        this.delegate = retryDelegate;
        this.retryPolicy = retryPolicy;
        this.requestParcel = requestParcel;
        this.tag = tag;
        this.executor = executor;
        this.configParcel = configParcel;
        this.parent = retryParent;
    }

    @Override
    public final Retryable copy() {
        return new RetryingCall<>(this.delegate, this.retryPolicy, this.requestParcel, this.tag, this.executor, this.configParcel, this.parent);
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    @Nullable
    public final RetryParent getParent() {
        return this.parent;
    }
}
