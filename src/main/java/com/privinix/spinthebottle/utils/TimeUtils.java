/*
 * Keeps a clock aligned with a server by storing the server-minus-device offset, and answers day
 * questions against that adjusted time. Until updateFromServerTime runs, the offset is 0 and
 * getTime equals device time.
 */
package com.privinix.spinthebottle.utils;

import java.util.Calendar;

public class TimeUtils {

    private long timeDiff;

    /**
     * The constructor is package-private, so only code in this package, such as UtilsModule, can
     * create one.
     */
    TimeUtils() {}

    public void updateFromServerTime(long serverTime) {
        timeDiff = serverTime - System.currentTimeMillis();
    }

    public long getTime() {
        return System.currentTimeMillis() + timeDiff;
    }

    public boolean isBirthdayTime(long time) {

        Calendar today = Calendar.getInstance();
        Calendar eventDay = Calendar.getInstance();
        eventDay.setTimeInMillis(time);
        today.setTimeInMillis(getTime());
        // Moving the event to the year before, of and after now compares only month, day and time
        // of day, also across the new year.
        // True when the event falls less than one day after now or less than two days before it.
        // For example, an event 30 hours earlier in the year gives -108000000, which passes.
        for (int shift = -1; shift <= 1; shift++) {
            eventDay.set(Calendar.YEAR, today.get(Calendar.YEAR) + shift);
            long diff = eventDay.getTimeInMillis() - today.getTimeInMillis();
            if (diff < 86400000 && diff > -86400000 * 2)
                return true;
        }
        return false;
    }

    public boolean isToday(long time) {
        Calendar today = Calendar.getInstance();
        Calendar eventDay = Calendar.getInstance();
        eventDay.setTimeInMillis(time);
        today.setTimeInMillis(getTime());
        eventDay.set(Calendar.YEAR, 0);
        today.set(Calendar.YEAR, 0);
        if (eventDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR))
            return true;
        else
            return false;
    }
}
