/*
 * Queries Play age signals and decides whether the user may continue: true lets them through, and
 * false means the restriction popup has been shown. suspendCoroutine turns the task callbacks into
 * a suspend call. Any exception raised while querying or while reading the result yields true.
 */
package com.privinix.spinthebottle.model.age_restriction

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.AgeRestrictionData
import com.privinix.spinthebottle.model.popup.age_restriction.AgeRestriction
import com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AgeRestrictionManager(val bottle: Bottle) : AgeRestriction {
    override suspend fun checkAgeRestrictions(): Boolean {
        // Any failure while querying age signals lets the user through
        val ageSignalsResult = try {
            val ageSignalsManager = AgeSignalsManagerFactory.create(bottle)
            val ageSignalsRequest = AgeSignalsRequest.builder().build()
            // Suspends until the Play task reports back; a failure resumes with the exception, and
            // the surrounding catch then returns true.
            suspendCoroutine<AgeSignalsResult> { continuation ->
                ageSignalsManager.checkAgeSignals(ageSignalsRequest)
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
            }
        } catch (e: Exception) {
            return true
        }

        return try {
            val userStatus = ageSignalsResult.userStatus()
            val ageUpper = ageSignalsResult.ageUpper()
            // User status 4 or a known upper age bound triggers the restriction popup
            if (userStatus == 4 || ageUpper != null) {
                val status = AgeRestrictionData.UserStatus.fromInt(userStatus)
                // The event is logged before the popup is shown. status is nullable, so
                // status?.name may pass null into AgeRestrictionData.
                bottle.eventsLogger.trackAgeRestriction(
                    AgeRestrictionData(
                        status?.name,
                        ageUpper,
                        ageSignalsResult.ageLower(),
                        ageSignalsResult.installId()
                    )
                )
                AgeRestrictionViewModel(bottle, status).show()
                // false tells the caller that the user is restricted and the popup is already up.
                false
            } else {
                true
            }
        } catch (e: Exception) {
            true
        }
    }
}
