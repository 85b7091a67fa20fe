package unnamed;

/**
 * Stand-in for the encoder that the ad SDK's scheduler factory (SchedulerFactory) hands on (not
 * served): that factory only passes it along, so it has no members. Glide's StreamFileWriter uses
 * the served com.bumptech.glide.load.Encoder instead.
 */
public interface Encoder {
}
