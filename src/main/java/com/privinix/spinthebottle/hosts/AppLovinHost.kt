/*
 * Wraps one AppLovin MAX rewarded ad for the JS bridge. js_init must complete before js_loadAd or
 * js_showAd, since ad is lateinit and set only in the SDK's init callback; calling earlier throws
 * UninitializedPropertyAccessException. A single listener settles loadDeferred from load callbacks
 * and showDeferred from display-failure and reward callbacks, and each js_ call hands back the
 * deferred that start returns.
 */
package com.privinix.spinthebottle.hosts

import ads.toJson
import ads.toThrowable
import android.content.Intent
import bridge.JsHost
import bridge.SingleDeferred
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.privinix.spinthebottle.activity.NavigationActivity
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class AppLovinHost(
        private val activity: NavigationActivity
) : JsHost {

    private lateinit var ad: MaxRewardedAd
    private val loadDeferred = SingleDeferred<JSONObject>("AppLovinHost::loadDeferred")
    private val showDeferred = SingleDeferred<JSONObject>("AppLovinHost::showDeferred")
    /**
     * Only load success, load failure, display failure and reward settle anything. A shown ad
     * therefore settles through this listener only when it pays a reward or fails to display.
     */
    private val rewardListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(maxAd: MaxAd) {
            loadDeferred.resolve(maxAd.toJson())
        }

        override fun onAdClicked(maxAd: MaxAd) {}
        override fun onAdDisplayed(maxAd: MaxAd) {}
        override fun onAdHidden(maxAd: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            // A null error is reported as Error("undefined").
            loadDeferred.reject(error?.toThrowable() ?: Error("undefined"))
        }

        override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
            showDeferred.reject(error?.toThrowable() ?: Error("undefined"))
        }

        override fun onRewardedVideoStarted(maxAd: MaxAd) {}
        override fun onRewardedVideoCompleted(maxAd: MaxAd) {}
        // Resolves with a shape like {"ad": {...}, "reward": {"label": "coins", "amount": 5}}.
        override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
            val result = JSONObject()
            result.put("ad", maxAd.toJson())
            val rewardJson = JSONObject()
            rewardJson.put("label", maxReward.label)
            rewardJson.put("amount", maxReward.amount)
            result.put("reward", rewardJson)
            showDeferred.resolve(result)
        }
    }

    fun js_init(p: JSONObject): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        // Both keys are required; getString throws JSONException if either is missing.
        val adUnitId = p.getString("adUnitId")
        val mediationProvider = p.getString("mediationProvider")
        // The mediation provider is set on the SDK instance before initialization starts.
        AppLovinSdk.getInstance(activity).setMediationProvider(mediationProvider)
        // The returned deferred completes only inside this callback, after ad exists and has its
        // listener.
        AppLovinSdk.initializeSdk(activity) {
            ad = MaxRewardedAd.getInstance(adUnitId, activity)
            ad.setListener(rewardListener)
            deferred.complete(Unit)
        }
        return deferred
    }

    fun js_loadAd(): CompletableDeferred<JSONObject> {
        return loadDeferred.start {
            ad.loadAd()
        }
    }

    fun js_showAd(): CompletableDeferred<JSONObject> {
        return showDeferred.start {
            ad.showAd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
