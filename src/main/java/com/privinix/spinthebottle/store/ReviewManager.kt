package com.privinix.spinthebottle.store

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Offers the Play in-app review. The flow reports no activity result, so onActivityResult never
 * consumes one.
 */
object ReviewManager : IReviewManager {
    override suspend fun showReviewOffer(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // A failed request (no Play Store, quota reached) shows nothing.
        val info = suspendCoroutine<ReviewInfo?> { continuation ->
            manager.requestReviewFlow().addOnCompleteListener {
                continuation.resume(if (it.isSuccessful) it.result else null)
            }
        } ?: return
        suspendCoroutine<Unit> { continuation ->
            manager.launchReviewFlow(activity, info).addOnCompleteListener { continuation.resume(Unit) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
