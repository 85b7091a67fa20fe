/*
 * Runnable that applies a newly found seek map to a Player. It stores the map, records the
 * duration and live state, tells the progressive source listener that the source info changed, and
 * finishes preparation if the player is not prepared yet.
 */
package unnamed;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class TimelineUpdateTask implements Runnable {

    public final Player player;
    public final SeekMap timeline;

    public TimelineUpdateTask(Player player, SeekMap timeline) {
        this.player = player;
        this.timeline = timeline;
    }

    @Override
    public final void run() {
        // When headers are present, the map is swapped for an unseekable one with an unset
        // duration, so the player's own timeline offers no seeking.
        player.timeline = player.headers == null
                ? timeline
                : new SeekMap.Unseekable(-9223372036854775807L, 0L);
        player.durationUs = timeline.getDurationUs();
        // Both the length and the duration are unknown
        player.isLive =
                player.length == -1L && timeline.getDurationUs() == -9223372036854775807L;
        player.dataType = player.isLive ? 7 : 1;
        ((ProgressiveMediaSource) player.listener).onSourceInfoRefreshed(player.durationUs, timeline.isSeekable(), player.isLive);
        if (!player.prepared) {
            player.maybeFinishPrepare();
        }
    }
}
