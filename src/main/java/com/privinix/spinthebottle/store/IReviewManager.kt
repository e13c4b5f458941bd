/*
 * Contract for offering an in-app review and routing the related activity results.
 */
package com.privinix.spinthebottle.store

import android.app.Activity
import android.content.Intent

interface IReviewManager {
    suspend fun showReviewOffer(activity: Activity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
