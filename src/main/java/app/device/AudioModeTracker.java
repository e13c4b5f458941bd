/*
 * Tracks the audio mode as its own numeric code and notifies registered listeners when that code
 * changes. The constructor seeds the code from the AudioManager's current mode, and later raw
 * modes come in through setModeFromAudio. clearAndStop drops all listeners and quits any handler
 * thread.
 */
package app.device;

import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AudioModeTracker implements AudioModeSource {
    public final AudioManager audioManager;
    public HandlerThread handlerThread;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /**
     * Starts at 1, the same code that unknown raw modes map to, so an unrecognised initial mode
     * reports no change.
     */
    public int mode = 1;

    public AudioModeTracker(AudioManager audioManager) {
        this.audioManager = audioManager;
        // No listeners are registered yet, so this initial notification reaches nobody.
        setMode(audioManager.getMode(), true);
    }

    public final void stopThread() {
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
            this.handlerThread = null;
        }
    }

    @Override
    public void addListener(FocusListener focusListener) {
        this.listeners.add(focusListener);
    }

    public void clearAndStop() {
        this.listeners.clear();
        stopThread();
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            clearAndStop();
        } finally {
            super.finalize();
        }
    }

    public final boolean setModeFromAudio(int i) {
        return setMode(i, true);
    }

    /**
     * Raw 0 gives 2, 1 gives 3, 2 gives 4, 3 gives 5, 4 gives 6, 5 gives 4 and 6 gives 5; any
     * other value gives 1. Listeners hear only real changes, and only when notify is true.
     */
    public final boolean setMode(int audioMode, boolean notify) {
        int newMode;
        switch (audioMode)   {
            case 0:
                newMode = 2;
                break;
            case 1:
                newMode = 3;
                break;
            case 2:
                newMode = 4;
                break;
            case 3:
                newMode = 5;
                break;
            case 4:
                newMode = 6;
                break;
            case 5:
                newMode = 4;
                break;
            case 6:
                newMode = 5;
                break;
            default:
                newMode = 1;
                break;
        }
        boolean changed = this.mode != newMode;
        if (changed) {
            this.mode = newMode;
            if (notify) {
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ((FocusListener) it.next()).onModeChanged(this.mode);
                }
            }
        }
        // Returns true only when the code changed; for example, raw 2 followed by raw 5 both map
        // to 4, so the second call returns false and notifies no one.
        return changed;
    }

    @Override
    public void removeListener(FocusListener focusListener) {
        this.listeners.remove(focusListener);
    }
}
