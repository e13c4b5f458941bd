/*
 * Uses the library's testing FakeAgeSignalsManager, which is fed the constructor's ageUpper and
 * userStatus, then applies the same restriction rule as AgeRestrictionManager. Unlike that class,
 * it logs no event and catches no exceptions, so a failed task propagates out of
 * checkAgeRestrictions.
 */
package com.privinix.spinthebottle.model.age_restriction

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.AgeRestrictionData
import com.privinix.spinthebottle.model.popup.age_restriction.AgeRestriction
import com.privinix.spinthebottle.model.popup.age_restriction.AgeRestrictionViewModel
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FakeAgeRestrictionManager(
    val bottle: Bottle,
    val ageUpper: Int?,
    val userStatus: Int?
) : AgeRestriction {
    override suspend fun checkAgeRestrictions(): Boolean {
        val ageSignalsResult = suspendCoroutine<AgeSignalsResult> { continuation ->
            val ageSignalsManager = FakeAgeSignalsManager()
            // The canned result must be set before checkAgeSignals is called so that the fake
            // returns it.
            ageSignalsManager.setNextAgeSignalsResult(
                AgeSignalsResult.builder().setAgeUpper(ageUpper).setUserStatus(userStatus).build()
            )

            val ageSignalsRequest = AgeSignalsRequest.builder().build()
            ageSignalsManager.checkAgeSignals(ageSignalsRequest)
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }

        val userStatus = ageSignalsResult.userStatus()
        val ageUpper = ageSignalsResult.ageUpper()
        // Example: userStatus null with ageUpper 17 makes this true, so the popup shows and false
        // is returned; both null returns true.
        val isAgeRestricted = (userStatus == 4
                || ageUpper != null)
        if (isAgeRestricted) {
            val status = AgeRestrictionData.UserStatus.fromInt(userStatus)
            AgeRestrictionViewModel(bottle, status).show()
        }

        return !isAgeRestricted
    }
}
