/*
 * Manages a rewarded video ad through the AppLovin MAX SDK and publishes its state as an
 * observable model. initialize() sets up the SDK and creates the rewarded ad, and the listener
 * reloads the ad and reports each ad event to the server through the api. Server data for "login"
 * and "claim_rewarded_video_bonus" sets when the next video becomes available. A claim also shows
 * the earned gold as incoming hearts. A timer job clears availableAt once that time has passed, so
 * observers see the change without polling.
 */
package com.privinix.spinthebottle.model.ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.format.Time
import android.util.Log
import android.view.View

import androidx.databinding.BaseObservable

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.request.RewardedVideoError
import com.privinix.spinthebottle.api.data.response.ClaimRewardedVideoBonus
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.utils.TimeService
import com.privinix.spinthebottle.utils.assertEq

import java.time.Instant
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AppLovinMaxAdsManager(bottle: Bottle) : BaseObservable(), AdsModel {
    /**
     * Created only in the initialize() SDK callback; showAd() and collectBonus() need that
     * callback to have run first.
     */
    private lateinit var ads: MaxRewardedAd
    private val context: Context = bottle

    private val socMan: SocialManager by lazy { bottle.social }
    private val api: ApiManager by lazy { bottle.api }
    val ts: TimeService by lazy { bottle.timeUtils }
    private val gameData: GameData by lazy { bottle.gameData }
    private val soundMan: SoundManager by lazy { bottle.soundManager }

    override val rewardedCost = 1
    /**
     * Delay before next availability of the video ad
     */
    private val videoCooldownDelay = TimeUnit.MINUTES.toMillis(60)

    // Fires once the ad becomes available and updates the state
    internal var updateJob: Job? = null

    override var isLoaded: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyChange()
    }

    /**
     * Each assignment notifies observers. A positive value replaces any pending job with one that
     * waits until that time and then sets the field to chop(value), which gives 0 once the time
     * has passed.
     */
    override var availableAt: Long by Delegates.observable(0L) { _, _, _ ->
        notifyChange()

        if (availableAt > 0) {
            updateJob?.cancel()
            updateJob = launchMain {
                // A delay that is zero or negative returns at once, so a time already in the past
                // is cleared right away.
                delay(availableAt - ts.time)
                // Setting 0 starts no new job because the guard needs a positive value. If the job
                // wakes early, chop keeps the value and the check runs again.
                availableAt = chop(availableAt)
            }
        }
    }

    /**
     * A null server time means no video: the ad is marked unloaded and availableAt becomes
     * Long.MAX_VALUE, so the scheduled delay is effectively never reached. Returns false so
     * callers stop.
     */
    private fun checkAvailability(rewardedMs: Long?): Boolean {
        if (rewardedMs == null) {
            isLoaded = false
            availableAt = Long.MAX_VALUE
            return false
        }
        // Before initialize() has created the ad, isLoaded keeps its current value.
        if (::ads.isInitialized) isLoaded = ads.isReady
        return true
    }

    init {
        gameData.observeDataNotEmpty<LoginMessage>("login")
            .subscribe { data ->
                if (!checkAvailability(data.rewarded_video_ms)) {
                    return@subscribe
                }

                data.rewarded_video_ms?.let {
                    // The user identifier has the form "<network shorthand>/<user id>", so reward
                    // callbacks can be matched to this player.
                    availableAt = chop(it)
                    assertEq(socMan.isLoggedIn(), "with social auth-ed")
                    val userId = socMan.network.name.shorthand + "/" + data.user.id
                    AppLovinSdk.getInstance(context).userIdentifier = userId
                    d("SERVER login userId: $userId " + toStr())
                }
            }

        gameData.observeDataNotEmpty<ClaimRewardedVideoBonus>("claim_rewarded_video_bonus")
            .subscribe { data ->
                if (!checkAvailability(data.rewarded_video_ms)) {
                    return@subscribe
                }

                // The elvis operator is needed only for typing, because checkAvailability has
                // already rejected null.
                availableAt = chop(data.rewarded_video_ms ?: 0L)
                // Amounts of zero or less are ignored inside collectBonus.
                collectBonus(data.gold)

                d("SERVER claim " + toStr())
            }

    }

    /**
     * Make sure returned value is not in the past
     */
    internal fun chop(tm: Long) = if (tm < ts.time) 0L else tm

    private fun claimRewardedVideoBonus() = api.send(BaseData("claim_rewarded_video_bonus"))


    /**
     * Each log tag carries the current SDK user identifier.
     */
    private fun d(msg: String): Int {
        val tag = this::class.java.simpleName + " userid: " +
                AppLovinSdk.getInstance(context).userIdentifier
        return Log.d(tag, msg)
    }

    private fun rewardedVideoCancel() = api.send(BaseData("rewarded_video_cancel"))

    private fun rewardedVideoError(message: String) =
            api.send(RewardedVideoError(message))

    private fun rewardedVideoNoAds() = api.send(BaseData("rewarded_video_no_ads"))

    private fun rewardedVideoStart() = api.send(BaseData("rewarded_video_start"))

    private val heartModel: StoreHeartModel by lazy { bottle.storeHeart }

    /**
     * Formats the time as a date plus the remaining ms. On API 26 and above it uses Date; below
     * that it uses the older Time class with an RFC 3339 string.
     */
    private fun toStr() = "availableAt: ${
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            Date.from(Instant.ofEpochMilli(availableAt)).toString()
        else
            Time().run { set(availableAt); format3339(false) }
    } (${availableAt - ts.time}ms)"

    private val maxListener = object : MaxRewardedAdListener {
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.e(this::class.java.simpleName, "ad displayed failed ${ad.toDebugString()} ${error.message}")
            // Takes audio focus back, because onAdDisplayed released it.
            soundMan.gainAudioFocus()
            ads.loadAd()
            rewardedVideoError(error.message)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            d("ad displayed ${ad.toDebugString()}")
            // Releases the game's audio focus so the ad's sound can play.
            soundMan.releaseAudioFocus()
        }

        override fun onAdHidden(ad: MaxAd) {
            d("ad hidden ${ad.toDebugString()}")
            // Loads the next ad as soon as this one closes, so one is ready for the next cooldown
            // window.
            ads.loadAd()
            soundMan.gainAudioFocus()
        }

        override fun onAdClicked(ad: MaxAd) {
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            isLoaded = false
            when(error.code) {
                -5001, 204 ->
                rewardedVideoNoAds() // no ad available
                else -> rewardedVideoError(error.adLoadFailureInfo) // unforeseen errors
            }
            // After any load failure the next load waits the full cooldown delay.
            launchMain { delay(videoCooldownDelay); ads.loadAd() }
        }

        override fun onAdLoaded(ad: MaxAd) {
            d("MAX ad loaded")
            isLoaded = true
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
            d("onRewardedVideoCompleted")
            // Starts the cooldown from the moment the video completes. For example, at time t the
            // next video becomes available at t + 3,600,000 ms.
            availableAt = ts.time + videoCooldownDelay
        }

        override fun onRewardedVideoStarted(ad: MaxAd) {
            d("video started ${ad.toDebugString()}")
            rewardedVideoStart()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            d("onUserRewarded ${ad.toDebugString()}")
            // The server's claim_rewarded_video_bonus data, observed in init, then sets the next
            // availability and shows the gold.
            claimRewardedVideoBonus()
        }
    }

    override fun showAd() {
        // Calls the ad directly; readiness is shown only through isLoaded.
        ads.showAd()
    }

    override fun initialize(act: Activity) {
        AppLovinSdk.getInstance(act).setMediationProvider("max")
        // The ad is created only after SDK initialization completes, so every later use of ads
        // depends on this callback.
        AppLovinSdk.initializeSdk(act) { configuration ->
            d("configuration ${configuration?.countryCode}")
            ads = MaxRewardedAd.getInstance("92722c147d266514", act)
            ads.setListener(maxListener)
            ads.loadAd()
        }
    }

    override fun collectBonus(amount: Long) {
        // A non-positive amount shows no hearts.
        if (amount <= 0) return
        val location = IntArray(2)
        // Nothing is shown if the ad has no activity or that activity has no view with id parent.
        ads.activity?.findViewById<View?>(R.id.parent)?.apply {
            getLocationOnScreen(location)
            // The hearts start from the view's on-screen center. For example, a view at (100, 200)
            // that is 300×400 gives (250, 400).
            heartModel.createIncomingHeart(amount.toInt(),
                location[0] + width / 2f, location[1] + height / 2f)
        }
    }

    override fun toString(): String {
        return "st: ${state} av: ${availableAt} loaded: ${isLoaded}"
    }
}
