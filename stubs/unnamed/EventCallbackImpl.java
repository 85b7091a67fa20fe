package unnamed;

import android.os.Bundle;

/** Stand-in for the analytics connector listener (served AnalyticsConnectorListener names its method otherwise): receives a message with its extras. */
public interface EventCallbackImpl {
    void send(int messageId, Bundle extras);
}
