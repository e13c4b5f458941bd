package com.privinix.spinthebottle.utils

import com.privinix.spinthebottle.utils.statistics.SimpleTime
import java.util.Calendar

class TimeUtils : TimeService {

    private var timeDiff = 0L

    /**
     * Compares day of year only, so the same calendar day in any year counts as today.
     */
    fun isToday(t: Long): Boolean {
        val calendarAnything = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        calendarAnything.timeInMillis = t
        calendarNow.timeInMillis = time

        // the year is reset on both so that only the day of the year is compared
        calendarNow[Calendar.YEAR] = 0
        calendarAnything[Calendar.YEAR] = 0

        return calendarAnything[Calendar.DAY_OF_YEAR] == calendarNow[Calendar.DAY_OF_YEAR]
    }

    /**
     * Server-corrected clock: local time shifted by the offset last set in updateFromServerTime,
     * zero until then.
     */
    override val time get() = System.currentTimeMillis() + timeDiff

    fun isBirthdayTime(birthdayTs: Long): Boolean {
        // Zero means no birthday is known.
        if (birthdayTs == 0L)
            return false

        val calendarBithday = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        calendarBithday.timeInMillis = birthdayTs
        calendarNow.timeInMillis = time
        // The birthday is moved to the previous, current and next year of now so it is compared
        // as a day of the year, ignoring the birth year, also across the new year.
        // True from one day before the birthday timestamp until two days after it, e.g. a diff of
        // -1.5 days still matches.
        return (-1..1).any { shift ->
            calendarBithday[Calendar.YEAR] = calendarNow[Calendar.YEAR] + shift
            val diff = calendarBithday.timeInMillis - calendarNow.timeInMillis
            diff < DAY && diff > -2 * DAY
        }
    }

    /**
     * Stores only the offset, so later getTime calls keep ticking with the local clock from this
     * sync point.
     */
    fun updateFromServerTime(serverTime: Long) {
        timeDiff = serverTime - System.currentTimeMillis()
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        const val HOUR = 60 * 60 * 1000L
        const val MINUTE = 60 * 1000L
        const val SECOND = 1000L

        fun toTimerDigital(timerMs: Long): String {
            val time = SimpleTime(timerMs)

            // Hours are shown only above one hour; exactly 3600000 ms still prints as minutes and
            // seconds.
            return if (time.ts > HOUR) {
                String.format(
                    "%02d:%02d:%02d",
                    time.hours,
                    time.minutes,
                    time.seconds
                )
            } else {
                String.format("%02d:%02d", time.minutes, time.seconds)
            }
        }

        fun toTimerReadable(timerMs: Long, translate: (String) -> String): String {
            val time = SimpleTime(timerMs)
            val text = { code: String -> translate("dlg:top:timer:$code") }

            // Above a day shows days and hours, above an hour shows hours and minutes, otherwise a
            // mm:ss timer.
            return if (time.ts > DAY)
                (StringBuilder(time.days.str) + text("days") + time.hours + text("hours")).toString()
            else if (time.ts > HOUR)
                (StringBuilder(time.hours.str) + text("hours") + time.minutes + text("minutes")).toString()
            else
                String.format("%02d:%02d", time.minutes, time.seconds)
        }
    }
}
