/*
 * Groups ad event observers by kind, each paired through ProviderBinding with the Executor it
 * should be called on. Callers fill a Builder and then call build. The new dispatcher takes the
 * Builder's sets by reference without copying, so adding to a Builder afterwards also changes
 * dispatchers it already built. The sets are HashSets, so a binding equal to one already present
 * is stored once and observers keep no order.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventDispatcher {
    public final Set<ProviderBinding<AdTapObserver>> tapObservers;
    public final Set<ProviderBinding<ImpressionObserver>> impressionObservers;
    public final Set<ProviderBinding<LoadObserver>> loadObservers;
    public final Set<ProviderBinding<RewardCallbacks>> rewardCallbacks;
    public final Set<ProviderBinding<AppEventObserver>> appEventObservers;
    public final Set<ProviderBinding<AdEventObserver>> adEventObservers;
    public final Set<ProviderBinding<CloseObserver>> closeObservers;
    public final Set<ProviderBinding<MetadataObserver>> metadataObservers;
    public final Set<ProviderBinding<OpenObserver>> openObservers;
    public final Set<ProviderBinding<VideoEventObserver>> videoEventObservers;
    public final Set<ProviderBinding<FailureObserver>> failureObservers;
    /**
     * Null unless the Builder's lifecycleOwner was set before build.
     */
    public final AdLifecycle lifecycleOwner;
    /**
     * Neither web view field is set by the constructor; both start null and are assigned from
     * outside.
     */
    public WebViewController webView;
    public AdWebViewController adWebView;

    /**
     * Copies the eleven set references and the lifecycle owner; build passes null for the token.
     */
    public EventDispatcher(final Builder builder, DispatcherAccessToken token) {
        this.tapObservers = builder.tapObservers;
        this.impressionObservers = builder.impressionObservers;
        this.loadObservers = builder.loadObservers;
        this.rewardCallbacks = builder.rewardCallbacks;
        this.appEventObservers = builder.appEventObservers;
        this.adEventObservers = builder.adEventObservers;
        this.closeObservers = builder.closeObservers;
        this.metadataObservers = builder.metadataObservers;
        this.openObservers = builder.openObservers;
        this.videoEventObservers = builder.videoEventObservers;
        this.lifecycleOwner = builder.lifecycleOwner;
        this.failureObservers = builder.failureObservers;
    }

    /**
     * Only five kinds have add methods; the other sets start empty and can be filled only through
     * the public fields.
     */
    public static final class Builder {
        public Set<ProviderBinding<AdTapObserver>> tapObservers = new HashSet<>();
        public Set<ProviderBinding<RewardCallbacks>> rewardCallbacks = new HashSet<>();
        public Set<ProviderBinding<ImpressionObserver>> impressionObservers = new HashSet<>();
        public Set<ProviderBinding<LoadObserver>> loadObservers = new HashSet<>();
        public Set<ProviderBinding<AppEventObserver>> appEventObservers = new HashSet<>();
        public Set<ProviderBinding<AdEventObserver>> adEventObservers = new HashSet<>();
        public Set<ProviderBinding<MetadataObserver>> metadataObservers = new HashSet<>();
        public Set<ProviderBinding<OpenObserver>> openObservers = new HashSet<>();
        public Set<ProviderBinding<CloseObserver>> closeObservers = new HashSet<>();
        public Set<ProviderBinding<VideoEventObserver>> videoEventObservers = new HashSet<>();
        public Set<ProviderBinding<FailureObserver>> failureObservers = new HashSet<>();
        public AdLifecycle lifecycleOwner;

        /**
         * Each add method wraps the listener with its executor and returns this builder, so calls
         * can be chained.
         */
        public final Builder addRewardCallbacks(RewardCallbacks listener, Executor executor) {
            Builder builder = this;
            builder.rewardCallbacks.add(new ProviderBinding<>(listener, executor));
            return builder;
        }

        public final Builder addAdEventObserver(AdEventObserver listener, Executor executor) {
            Builder builder = this;
            builder.adEventObservers.add(new ProviderBinding<>(listener, executor));
            return builder;
        }

        public final Builder addAppEventObserver(AppEventObserver listener, Executor executor) {
            Builder builder = this;
            builder.appEventObservers.add(new ProviderBinding<>(listener, executor));
            return builder;
        }

        public final Builder addVideoEventObserver(VideoEventObserver listener, Executor executor) {
            Builder builder = this;
            builder.videoEventObservers.add(new ProviderBinding<>(listener, executor));
            return builder;
        }

        public final Builder addTapObserver(AdTapObserver listener, Executor executor) {
            Builder builder = this;
            builder.tapObservers.add(new ProviderBinding<>(listener, executor));
            return builder;
        }

        public final EventDispatcher build() {
            Builder builder = this;
            // Every call shares the same sets, so two dispatchers built from one Builder see the
            // same observers.
            return new EventDispatcher(builder, (DispatcherAccessToken) null);
        }

        public Builder() {
        }
    }
}
