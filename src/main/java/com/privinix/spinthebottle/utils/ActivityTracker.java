/*
 * Throttles activity reports. Callers mark user activity with cheerUp, and after postInit a task
 * on the shared scheduler checks every ten seconds whether the last mark is at most fifty seconds
 * old. If it is, the task hands the send to the main thread, which sends the same reused message
 * and clears the mark.
 */
package com.privinix.spinthebottle.utils;

import android.os.Handler;
import android.os.Looper;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.ReportActivityMessage;

import java.util.concurrent.TimeUnit;

public class ActivityTracker {

    /**
     * In seconds; integer division means a gap of up to 50.999 s still counts as recent.
     */
    private static final int ACTIVITY_LIFETIME = 50;
    private static final int REPORTS_SENDING_DELAY = 10;

    private Handler handler;
    private Bottle bottle;
    /**
     * Volatile because it is written by callers and the main thread and read on the scheduler
     * thread.
     */
    private volatile long lastTimeActivity;
    private ReportActivityMessage reportActivityMessage = new ReportActivityMessage();

    public ActivityTracker(Bottle bottle) {
        this.bottle = bottle;
        handler = new Handler(Looper.getMainLooper());
    }

    public void cheerUp() {
        lastTimeActivity = System.currentTimeMillis();
    }

    public void postInit() {
        // The first check runs after ten seconds, then ten seconds after each run. Until cheerUp
        // is called, the mark is 0, so the elapsed time equals the epoch time and no report is
        // sent. Example: cheerUp at 3 s and a check at 10 s give 7 ≤ 50, so a report goes out.
        bottle.executorService.scheduleWithFixedDelay(() ->
        {
            // report only if there was user activity within the lifetime window
            if ((System.currentTimeMillis() - lastTimeActivity) / 1000 <= ACTIVITY_LIFETIME) {
                handler.post(() ->
                {
                    bottle.api.send(reportActivityMessage);
                    // Clearing the mark makes later checks see an elapsed time far outside the
                    // window, so each burst of activity yields one report until cheerUp runs
                    // again.
                    lastTimeActivity = 0;
                });
            }
        }, REPORTS_SENDING_DELAY, REPORTS_SENDING_DELAY, TimeUnit.SECONDS);
    }
}
