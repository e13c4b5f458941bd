/*
 * Gives the JS bridge the Adjust install attribution as a flat JSON object. It returns null until
 * the SDK has an attribution.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import bridge.JsHost
import com.adjust.sdk.Adjust
import org.json.JSONObject

class AdjustHost : JsHost {

    fun js_installReferrer(): JSONObject? {
        val attribution = Adjust.getAttribution() ?: return null
        return JSONObject().apply {
            put("adgroup", attribution.adgroup)
            put("adid", attribution.adid)
            put("campaign", attribution.campaign)
            put("clickLabel", attribution.clickLabel)
            // A NaN cost becomes 0, because JSONObject.put throws JSONException for NaN numbers.
            put("costAmount", attribution.costAmount.takeIf { !it.isNaN() } ?: 0)
            put("costCurrency", attribution.costCurrency)
            put("costType", attribution.costType)
            put("creative", attribution.creative)
            put("fbInstallReferrer", attribution.fbInstallReferrer)
            put("network", attribution.network)
            put("trackerName", attribution.trackerName)
            put("trackerToken", attribution.trackerToken)
        }
    }

    /**
     * It consumes no activity results and answers false for every request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
