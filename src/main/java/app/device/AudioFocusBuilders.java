/*
 * Wraps creation of an AudioFocusRequest.Builder for a given focus-gain type.
 */
package app.device;

import android.media.AudioFocusRequest;

public abstract class AudioFocusBuilders {

    public static AudioFocusRequest.Builder createFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

}
