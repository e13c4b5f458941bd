package ru.evtatia.sdk.auth

import android.location.Location

/** A source of the device's location that the host app may give ([LocationProvider.initLocationService]). */
interface LocationService {
    /** The last known location; null when there is none or the host may not tell it. */
    fun lastLocation(): Location?
}
