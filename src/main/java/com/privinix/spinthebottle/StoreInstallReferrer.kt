/*
 * Persists a referrer through BottlePreferences, replacing any stored one with its toString()
 * form.
 */
package com.privinix.spinthebottle

import com.privinix.spinthebottle.api.data.request.ReferrerData

internal fun Bottle.storeInstallReferrer(referrer: ReferrerData) {
    preferences.installReferrer = referrer
}
