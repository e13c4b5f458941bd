package com.privinix.spinthebottle.utils.statistics

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.privinix.spinthebottle.BuildConfig
import com.privinix.spinthebottle.social.SocialManager.SocialName
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The app's Adjust token is not part of the sources; this stands in for it.
 */
private const val APP_TOKEN = "adjusttoken0"

/**
 * Starts Adjust and sends the app's events to it. The user values (ab, new, social, system_id,
 * uid) go out as global callback parameters, so every later event carries them.
 */
class AdjustReferrer(context: Context, fbAppId: String) {

    private val _attribution = CompletableDeferred<AdjustAttribution>()

    /**
     * Completes with the first attribution Adjust reports, read or changed.
     */
    val attribution: Deferred<AdjustAttribution> get() = _attribution

    var ab: String? = null
        set(value) {
            field = value
            setParameter("ab", value)
        }

    var social: SocialName? = null
        set(value) {
            field = value
            setParameter("social", value?.shorthand)
        }

    init {
        val environment = if (BuildConfig.DEBUG) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, APP_TOKEN, environment)
        config.setFbAppId(fbAppId)
        config.setOnAttributionChangedListener { _attribution.complete(it) }
        Adjust.initSdk(config)
        Adjust.getAttribution { it?.let { attribution -> _attribution.complete(attribution) } }
    }

    private fun setParameter(key: String, value: String?) {
        if (value == null) Adjust.removeGlobalCallbackParameter(key) else Adjust.addGlobalCallbackParameter(key, value)
    }

    private fun track(event: AdjustEvent) = Adjust.trackEvent(event)

    fun trackEvent(name: String, param: String? = null) = track(GeneralEvent(name, param))

    /**
     * Sent under the token of the social network set in social; nothing before it is set.
     */
    fun trackLogin() {
        social?.let { track(LoginEvent(it)) }
    }

    fun trackPurchase(price: Double, currency: String) = track(PurchaseEvent(price, currency))

    fun trackTutorial(isComplete: Boolean) = track(TutorialEvent(isComplete))

    fun set_new(value: String) = setParameter("new", value)

    fun setSystem_id(value: String?) = setParameter("system_id", value)

    fun setUid(value: String) = setParameter("uid", value)
}
