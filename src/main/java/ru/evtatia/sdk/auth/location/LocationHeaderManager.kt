package ru.evtatia.sdk.auth.location

import java.util.Locale
import ru.evtatia.sdk.auth.LocationProvider

/** The location that requests to the auth server may carry. */
interface LocationHeaderManager {
    /** "latitude,longitude" of the last known location; null without a location service or location. */
    fun headerValue(): String?
}

/** Reads the location from the service the host app gave [LocationProvider]. */
class LocationHeaderManagerImpl : LocationHeaderManager {
    override fun headerValue(): String? =
        LocationProvider.locationService?.lastLocation()?.let {
            String.format(Locale.US, "%.6f,%.6f", it.latitude, it.longitude)
        }
}
