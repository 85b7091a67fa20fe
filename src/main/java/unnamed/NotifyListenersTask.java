/*
 * Delivers one event to every listener holder in a copy-on-write set. Released holders are
 * skipped; for each other holder the event flag is recorded, the holder is marked for an
 * iteration-finished event, and then the notifier is called with its listener.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NotifyListenersTask implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventFlag;
    public final ListenerRegistry.Notifier notifier;

    public NotifyListenersTask(CopyOnWriteArraySet listeners, int eventFlag, ListenerRegistry.Notifier notifier) {
        this.listeners = listeners;
        this.eventFlag = eventFlag;
        this.notifier = notifier;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CopyOnWriteArraySet listeners = this.listeners;
        int eventFlag = this.eventFlag;
        ListenerRegistry.Notifier notifier = this.notifier;
        // The iterator walks a snapshot, so holders added or removed during notification do not
        // affect this pass.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerRegistry.Holder holder = (ListenerRegistry.Holder) it.next();
            if (!holder.released) {
                // -1 means there is no flag to record, but the listener is still marked and
                // notified.
                if (eventFlag != -1) {
                    holder.flagsBuilder.flags.append(eventFlag, true);
                }
                holder.needsIterationFinishedEvent = true;
                notifier.invoke(holder.listener);
            }
        }
    }
}
