/*
 * Returns a fresh PlaybackStateEvent builder on each call, with no fields set yet.
 */
package metrics;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEvents {
    
    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
