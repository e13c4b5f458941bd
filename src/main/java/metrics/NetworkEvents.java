/*
 * Returns a fresh, empty NetworkEvent builder from a static factory method.
 */
package metrics;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEvents {
    
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
