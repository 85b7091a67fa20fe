/*
 * Thin wrapper over an Android Handler: it obtains messages that carry a what code alone, with two
 * int arguments, or with an object, and it sends empty messages. Every call forwards directly to
 * the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerMessenger {
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public Message obtainEmptyMessage(int what) {
        return this.handler.obtainMessage(what);
    }

    public Message obtainMessageWithArgs(int what, int arg1, int arg2) {
        return this.handler.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessageWithObject(int what, Object obj) {
        return this.handler.obtainMessage(what, obj);
    }

    public boolean sendEmptyMessage(int what) {
        // Returns the Handler's result, which is false when the message could not be queued.
        return this.handler.sendEmptyMessage(what);
    }
}
