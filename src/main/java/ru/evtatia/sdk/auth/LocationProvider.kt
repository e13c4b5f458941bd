/*
 * Process-wide holder of an optional location service, set only through initLocationService, and
 * of one shared header manager.
 */
package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.location.LocationHeaderManagerImpl

object LocationProvider {

    /**
     * Optional external location service
     */
    var locationService: LocationService? = null
        private set

    /**
     * Built on first use, then returned to every caller.
     */
    private val headerManager : LocationHeaderManager by lazy { LocationHeaderManagerImpl() }

    fun initLocationService(service: LocationService){
        locationService = service
    }

    fun provideLocationHeaderManager() : LocationHeaderManager = headerManager
}
