/*
 * Exposes install referrer data as a CompletableDeferred that callers can await, plus a shared log
 * tag constant.
 */
package com.privinix.spinthebottle.utils.statistics

import kotlinx.coroutines.CompletableDeferred

interface IInstallReferrer {

    val referrer: CompletableDeferred<InstallReferrerData?>

    companion object {
        const val REFERRER_TAG = "InstallReferrer"
    }
}
