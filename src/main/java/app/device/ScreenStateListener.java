/*
 * Refreshes the audio mode while any FocusListener is registered, polling every three seconds
 * while the screen is on. startTracking reads the mode once, records whether the screen is on, and
 * registers a new ScreenReceiver for screen-on and screen-off broadcasts. It then starts or stops
 * the shared DeadlineScheduler depending on the screen state. Removing the last listener, or
 * calling clearAndStop, unregisters the receiver and cancels the timer.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScreenStateListener extends AudioModeTracker {
    public final DeadlineScheduler timer;
    public final Context context;
    /**
     * Non-null only while registered. It is set to null after each unregister, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public ScreenReceiver receiver;
    /**
     * Captured at startTracking. It decides whether polling starts or the timer is cancelled.
     */
    public boolean screenOn;

    public ScreenStateListener(Context context, AudioManager audioManager, DeadlineScheduler timer) {
        super(audioManager);
        this.context = context;
        this.timer = timer;
    }

    @Override
    public final void removeListener(FocusListener listener) {
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            this.timer.cancel();
        }
    }

    @Override
    public final void startTracking() {
        if (!this.listeners.isEmpty()) {
            this.refreshState();
            this.screenOn = ScreenUtil.isScreenOn(this.context);
            // Unregistering first means repeated addListener calls leave exactly one registered
            // receiver.
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            ScreenReceiver created = receiver = new ScreenReceiver(this);
            this.context.registerReceiver(created, intentFilter);
            if (this.screenOn) {
                this.scheduleRefresh();
            } else {
                this.timer.cancel();
            }
        }
    }

    @Override
    public final void clearAndStop() {
        this.listeners.clear();
        this.stopThread();
        if (this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.timer.cancel();
    }

    public final void scheduleRefresh() {
        DeadlineScheduler scheduler = this.timer;
        Runnable task = this::refreshState;
        long period = TimeUnit.SECONDS.toMillis(3L);

        // cancel shuts down any previous executor, so only one polling loop runs at a time.
        scheduler.cancel();
        scheduler.task = task;
        // No deadline is set here. If the scheduler's deadline is 0 or below, TimeoutRunnable
        // keeps running refreshState until cancel is called.
        scheduler.onExpire = null;
        scheduler.executor = Executors.newSingleThreadScheduledExecutor();
        // The first refresh runs immediately; each later one starts 3000 ms after the previous one
        // finishes.
        scheduler.executor.scheduleWithFixedDelay(
                scheduler.timeoutTask, 0L, period,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized so a refresh from the timer thread cannot overlap one from startTracking. The
     * result of setMode is ignored.
     */
    public final synchronized void refreshState() {
       this.setMode(this.audioManager.getMode(), true);
    }

    @Override
    public final void addListener(FocusListener listener) {
        this.listeners.add(listener);
        this.startTracking();
    }

}
