/*
 * Builds ping URLs by appending key-value pairs as query parameters to a configured base address.
 * When the instance was sampled, it hands each URL to an executor for sending through the sink.
 * The sampling decision is made once in the constructor, so every send from one instance is either
 * queued or skipped, and the ping is logged either way.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class AnalyticsSender {
    public final Executor executor;
    public final PingSink sink;
    public final boolean sampled;
    public final String url = PingConfig.url.get();
    public final Map<String, String> params = new HashMap<>();

    public AnalyticsSender(Executor executor, PingSink sink) {
        this.executor = executor;
        this.sink = sink;
        boolean sampled;
        // A flag can force the sampling decision; otherwise it is drawn at random.
        if (AdsSdk.instance.flags.get(AdFlags.overridePingSampling).booleanValue()) {
            sampled = AdsSdk.instance.flags.get(AdFlags.pingSampledOverride).booleanValue();
        } else {
            // nextFloat lies in [0,1), so a rate of 0.05 keeps about 5 percent of instances and a
            // rate of 1 or more keeps all of them.
            sampled = ((double) AdsSdk.instance.random.nextFloat()) <= PingConfig.sampleRate.get().doubleValue();
        }
        this.sampled = sampled;
    }

    public final void send(Map<String, String> map) {
        String buildUrl = buildUrl(map);
        if (this.sampled) {
            this.executor.execute(new SendPingTask(this, buildUrl));
        }
        Logger.logPing();
    }

    public final String buildUrl(Map<String, String> map) {
        Uri.Builder buildUpon = Uri.parse(this.url).buildUpon();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return buildUpon.build().toString();
    }
}
