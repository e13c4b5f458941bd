/*
 * Returns an AudioFocusRequest builder initialized from an existing request, letting callers
 * derive modified copies.
 */
package media;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequests {
    
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(
        AudioFocusRequest request
    ) {
        return new AudioFocusRequest.Builder(request);
    }
}
