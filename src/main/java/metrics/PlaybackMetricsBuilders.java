/*
 * Returns a fresh, unconfigured PlaybackMetrics builder from a static factory method.
 */
package metrics;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilders {
    
    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
