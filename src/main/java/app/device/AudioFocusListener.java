/*
 * Requests and abandons audio focus through the AudioFocusRequest API. Each request builds a new
 * request object whose focus-change callbacks go to the given listener on a fresh handler thread.
 * The request object is kept so that a later abandon releases exactly that request.
 */
package app.device;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

public final class AudioFocusListener extends AudioFocusListenerBase {

    public AudioFocusRequest focusRequest;

    public AudioFocusListener(AudioManager manager, DeadlineScheduler deadlineScheduler) {
        super(manager, deadlineScheduler);
    }

    @Override
    public final int requestAudioFocus(AudioFocusListenerBase base) {
        // The attributes mark the request as a short notification sound.
        AudioAttributes atts = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).
            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

        // A transient request that allows other audio to duck, and accepts focus that is granted
        // later instead of immediately.
        AudioFocusRequest.Builder audioFocusRequest = AudioFocusBuilders.createFocusBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).
            setAudioAttributes(atts).setAcceptsDelayedFocusGain(true);

        // Clears any thread left by an earlier request before the handler thread is replaced.
        this.stopThread();
        this.handlerThread = new HandlerThread("AudioStateBaseListener");
        this.handlerThread.start();
        // The base class posts its retries to this handler, so it must run on the new thread.
        this.handler = new Handler(this.handlerThread.getLooper());

        // The built request is kept in a field, because abandonAudioFocus needs the same object.
        this.focusRequest = audioFocusRequest.setOnAudioFocusChangeListener(base, this.handler).build();
        // Returns the AudioManager result code, which can be granted, failed or delayed.
        return this.audioManager.requestAudioFocus(this.focusRequest);
    }

    @Override
    public final void abandonAudioFocus(AudioFocusListenerBase base) {
        // After an abandon the field is null, so a second call does nothing.
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
            this.focusRequest = null;
        }

    }

}
