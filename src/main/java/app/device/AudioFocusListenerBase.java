/*
 * Keeps audio focus held while any FocusListener is registered, retrying refused requests and
 * reacting to focus changes by polling the audio mode. Adding a listener resets the attempt
 * counter and calls startFocusRequests. A request that returns 0 posts a retry to a lazily created
 * HandlerThread after 10 seconds, and after six refusals every listener is marked with
 * focusRequestFailed instead. A focus change starts polling through the shared DeadlineScheduler:
 * onModeChangedCheck runs every second, and after one minute restartFocusRequests releases focus
 * and requests it again. Subclasses supply the real request and abandon calls.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AudioFocusListenerBase extends AudioModeTracker implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Drives the one-second mode polling. It is cancelled when the last listener leaves, in
     * clearAndStop, and whenever a mode change or focus change restarts the cycle.
     */
    public final DeadlineScheduler timer;
    /**
     * True only while a request has succeeded, so abandonAudioFocus runs only after focus was
     * granted.
     */
    public boolean active;
    /**
     * Number of refused requests since the last startTracking, which is the only place it is reset
     * to 0.
     */
    public int count;
    /**
     * Created on the first retry. Clearing it with removeCallbacksAndMessages(null) drops any
     * pending retry.
     */
    public Handler handler;

    public AudioFocusListenerBase(AudioManager audioManager, DeadlineScheduler timer) {
        super(audioManager);
        this.timer = timer;
    }

    @Override
    public final void removeListener(FocusListener listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }
            this.timer.cancel();
        }
        // Checked after the timer has been cancelled, so the poller cannot request focus again
        // once it has been released.
        if (this.listeners.isEmpty() && this.active) {
            abandonAudioFocus(this);
            this.active = false;
        }
    }

    @Override
    public final void startTracking() {
        if (!this.listeners.isEmpty()) {
            this.count = 0;
            this.startFocusRequests();
        }
    }

    @Override
    public final void clearAndStop() {
        this.listeners.clear();
        this.stopThread();
        this.timer.cancel();
        if (this.active) {
            abandonAudioFocus(this);
            this.active = false;
        }
    }

    public final synchronized void startFocusRequests() {
        if (!this.active) {
            // A nonzero result counts as granted; zero leads to a scheduled retry rather than an
            // immediate one.
            if (requestAudioFocus(this) != 0) {
                this.active = true;
            } else {
                this.scheduleRetry();
            }
        }
    }

    public final void restartFocusRequests() {
        if (this.active) {
            abandonAudioFocus(this);
            this.active = false;
        }

        this.startFocusRequests();
    }

    public final synchronized void onModeChangedCheck() {
        // Only when setMode returns true is polling stopped and focus requested again from
        // scratch.
        if (this.setMode(this.audioManager.getMode(), true)) {
            this.timer.cancel();
            if (this.active) {
                abandonAudioFocus(this);
                this.active = false;
            }
            this.startFocusRequests();
        }
    }

    public final void scheduleRetry() {
        // The count starts at 0, so refusals 1 through 5 each post a retry and the sixth refusal
        // (count 6) marks the listeners failed.
        if (++this.count < 6) {
            if (this.handler == null) {
                this.stopThread();

                // stopThread discards any earlier handler thread, so at most one retry thread
                // exists.
                this.handlerThread = new HandlerThread("AudioStateBaseListener");
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper());
            }

            // The retry runs startFocusRequests on the handler thread, where its synchronization
            // keeps it from overlapping with the poller.
            this.handler.postDelayed(this::startFocusRequests, TimeUnit.SECONDS.toMillis(10L));
        } else {
            Iterator i = this.listeners.iterator();
            while(i.hasNext()) {
                FocusListener listener = (FocusListener) i.next();
                listener.focusRequestFailed = true;
            }
        }
    }

    public final void startPolling() {
        DeadlineScheduler scheduler = this.timer;
        Runnable task = this::onModeChangedCheck;
        long period = TimeUnit.SECONDS.toMillis(1L);
        long timeout = TimeUnit.MINUTES.toMillis(1L);
        Runnable onExpire = this::restartFocusRequests;
        scheduler.cancel();
        scheduler.task = task;
        scheduler.onExpire = onExpire;
        // The timeout here is always 60000 ms. TimeoutRunnable therefore runs the check until the
        // deadline and calls restartFocusRequests once it has passed.
        if (timeout > 0L) {
            scheduler.deadline = System.currentTimeMillis() + timeout;
        }

        // A new executor is needed each time because cancel above has shut down the previous one.
        scheduler.executor = Executors.newSingleThreadScheduledExecutor();
        scheduler.executor.scheduleWithFixedDelay(scheduler.timeoutTask, 0L, period, TimeUnit.MILLISECONDS);
    }

    public abstract int requestAudioFocus(AudioFocusListenerBase focusListener);

    public abstract void abandonAudioFocus(AudioFocusListenerBase focusListener);

    @Override
    public final void onAudioFocusChange(int i) {
        // The result of setMode is ignored. Each focus change restarts the one-minute polling
        // window.
        this.setMode(this.audioManager.getMode(), true);
        this.timer.cancel();
        this.startPolling();
    }

    @Override
    public final void addListener(FocusListener listener) {
        this.listeners.add(listener);
        this.startTracking();
    }

}
