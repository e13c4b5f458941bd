/*
 * Follows the audio mode through the platform's mode-change callback while at least one
 * FocusListener is registered. Adding a listener registers modeListener, delivered through a
 * Handler on a new HandlerThread. Removing the last listener, or calling clearAndStop, unregisters
 * it. The active flag, read and written under the instance lock, ensures that add and remove calls
 * happen in pairs.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

public final class AudioModeListener extends AudioModeTracker {

    public boolean active;
    /**
     * The same instance is passed to both add and remove, so removeOnModeChangedListener can match
     * the registration.
     */
    public final AudioManager.OnModeChangedListener modeListener = this::setModeFromAudio;

    public AudioModeListener(AudioManager audioManager) {
        super(audioManager);
    }

    @Override
    public final void removeListener(FocusListener listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            synchronized(this) {
                if (!this.active) {
                    return;
                }

                this.audioManager.removeOnModeChangedListener(this.modeListener);
                this.active = false;
            }
        }
    }

    @Override
    public final void startTracking() {
        if (!this.listeners.isEmpty()) {
            this.startModeListening();
        }
    }

    @Override
    public final void clearAndStop() {
        this.listeners.clear();
        this.stopThread();

        synchronized(this) {
            if (!this.active) {
                return;
            }

            this.audioManager.removeOnModeChangedListener(this.modeListener);
            this.active = false;
        }

    }

    public final synchronized void startModeListening() {
        if (!this.active) {
            AudioManager aM = this.audioManager;

            // Any earlier handler thread is discarded before the new one is created.
            this.stopThread();
            this.handlerThread = new HandlerThread("AudioStateBaseListener");
            this.handlerThread.start();
            Handler handler = new Handler(this.handlerThread.getLooper());
            // Using handler::post as the Executor makes mode callbacks run on the handler thread
            // instead of the platform's calling thread.
            aM.addOnModeChangedListener(handler::post, this.modeListener);
            this.active = true;
        }
    }

    @Override
    public final void addListener(FocusListener listener) {
        this.listeners.add(listener);
        this.startTracking();
    }

}
