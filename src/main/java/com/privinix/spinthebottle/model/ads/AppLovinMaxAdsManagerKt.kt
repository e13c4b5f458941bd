/*
 * Holds an ad unit id, a retry count and a one-line debug description of a MaxAd.
 */
package com.privinix.spinthebottle.model.ads

import com.applovin.mediation.MaxAd

private const val AD_UNIT_ID = "YOUR_APPLOVIN_AD_UNIT_ID"

private const val MAX_RETRIES = 6

internal fun MaxAd.toDebugString() =
        "adUnitId=$adUnitId, format=$format, network=$networkName"
