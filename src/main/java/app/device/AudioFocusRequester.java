/*
 * Requests and releases audio focus for a listener by passing it to the platform AudioManager that
 * AudioFocusListenerBase holds. The request uses fixed stream and gain arguments and returns
 * AudioManager's result code unchanged.
 */
package app.device;

import android.media.AudioManager;

public final class AudioFocusRequester extends AudioFocusListenerBase {
    public AudioFocusRequester(AudioManager audioManager, DeadlineScheduler deadlineScheduler) {
        super(audioManager, deadlineScheduler);
    }

    @Override // app.device.AudioFocusListenerBase
    public final int requestAudioFocus(AudioFocusListenerBase listener) {
        return this.audioManager.requestAudioFocus(listener, 5, 3);
    }

    @Override // app.device.AudioFocusListenerBase
    public final void abandonAudioFocus(AudioFocusListenerBase listener) {
        this.audioManager.abandonAudioFocus(listener);
    }
}
