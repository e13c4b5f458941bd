/*
 * Returns a fresh PlaybackErrorEvent builder on each call, with no fields set yet.
 */
package metrics;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEvents {
    
    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
