/*
 * Holds install referrer details, and only installReferrer is required. InstallReferrer fills the
 * first five fields and leaves the last three at null.
 */
package com.privinix.spinthebottle.utils.statistics

data class InstallReferrerData(
    val installReferrer: String,
    val installVersion: String? = null,
    val referrerClickTimestampSeconds: Long? = null,
    val installBeginTimestampSeconds: Long? = null,
    val installBeginTimestampServerSeconds: Long? = null,
    val googlePlayInstantParam: Boolean? = null,
    val installChannel: String? = null,
    val grsCountryCode: String? = null
)
