package unnamed;

import java.util.Objects;

/**
 * Always throws a {@link NullPointerException} when an event is
 * received.
 */
public final class AlwaysThrowingListener implements OnEventListener {
  public static final OnEventListener INSTANCE =
      new AlwaysThrowingListener();

  @Override
  public final void handle(AdEvent adEvent) {
    Objects.requireNonNull(adEvent);
    // A null event already throws on the line above. Any other event throws here or below.
    Objects.requireNonNull(null);
    throw null;
  }
}
