/*
 * Lists the twelve zodiac signs, each with its date range, a drawable and a title string. includes
 * tests whether a day and month fall within a sign's range.
 */
package com.privinix.spinthebottle.utils

import androidx.annotation.DrawableRes
import com.privinix.spinthebottle.R

enum class Zodiac(
        val dayFrom: Int,
        val monthFrom: Int,
        val dayTill: Int,
        val monthTill: Int,
        @DrawableRes val pictureRes: Int,
        val title: String,
) {
    ARIES(21, 3, 19, 4, R.drawable.ic_zodiac_1, "hint:zodiac:0"),
    TAURUS(20, 4, 20, 5, R.drawable.ic_zodiac_2, "hint:zodiac:1"),
    GEMINI(21, 5, 20, 6, R.drawable.ic_zodiac_3, "hint:zodiac:2"),
    CANCER(21, 6, 22, 7, R.drawable.ic_zodiac_4, "hint:zodiac:3"),
    LEO(23, 7, 22, 8, R.drawable.ic_zodiac_5, "hint:zodiac:4"),
    VIRGO(23, 8, 22, 9, R.drawable.ic_zodiac_6, "hint:zodiac:5"),
    LIBRA(23, 9, 22, 10, R.drawable.ic_zodiac_7, "hint:zodiac:6"),
    SCORPIO(23, 10, 21, 11, R.drawable.ic_zodiac_8, "hint:zodiac:7"),
    SAGITTARIUS(22, 11, 21, 12, R.drawable.ic_zodiac_9, "hint:zodiac:8"),
    CAPRICORN(22, 12, 19, 1, R.drawable.ic_zodiac_10, "hint:zodiac:9"),
    AQUARIUS(20, 1, 18, 2, R.drawable.ic_zodiac_11, "hint:zodiac:10"),
    PISCES(19, 2, 20, 3, R.drawable.ic_zodiac_12, "hint:zodiac:11");

    /**
     * Each range spans two months, so a date matches if it falls on or after dayFrom in monthFrom,
     * or on or before dayTill in monthTill. For example, CAPRICORN includes (5, 1) because 5 <=
     * 19.
     */
    open fun includes(day: Int, month: Int) =
            month == monthFrom && day >= dayFrom ||
                    month == monthTill && day <= dayTill
}
