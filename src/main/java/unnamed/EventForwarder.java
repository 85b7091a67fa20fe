/*
 * Listens to measurement events and forwards only names in the owner's tracked set, sending a
 * bundle with the mapped name to the owner's callback under code 2.
 */
package unnamed;

import com.google.android.gms.measurement.AppMeasurement;

import android.os.Bundle;

import java.util.Set;

public final class EventForwarder implements AppMeasurement.OnEventListener {
  public final EventFilter owner;

  public EventForwarder(EventFilter owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String origin, String name, Bundle bundle, long timestampMillis) {
    Set<String> set;
    Bundle eventBundle;
    // Untracked names are dropped before any bundle is built.
    if (!owner.trackedEvents.contains(name)) {
      return;
    }
    eventBundle = new Bundle();
    set = EventNames.ALL;
    String mappedName = NameMapper.mapName(name, EventNameTable.ALIASES, EventNameTable.NAMES);
    // When the name has no mapping, the raw event name is sent instead.
    eventBundle.putString("events", mappedName != null ? mappedName : name);

    ((EventCallbackImpl) owner.callback).send(2, eventBundle);
  }
}
