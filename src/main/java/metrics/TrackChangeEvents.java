/*
 * Returns a TrackChangeEvent builder seeded with the given track state integer, which this code
 * does not check.
 */
package metrics;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEvents {
    
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(
        int trackState
    ) {
        return new TrackChangeEvent.Builder(trackState);
    }
}
