package com.privinix.spinthebottle.fragment

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.model.popup.OkAuthViewModel
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.social.network.AbstractSocialNetwork
import com.privinix.spinthebottle.social.network.NoneNetwork
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.getSafeToastWrap
import com.privinix.spinthebottle.utils.statistics.IEventsLogger
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Handles user authentication flow: login and session restore.
 */
class LoginHandler(
    val bottle: Bottle,
    val scope: CoroutineScope,
    val activity: ComponentActivity,
    val resetUI: () -> Unit,
    val allowAuthorize: (Boolean) -> Unit,
    val setAuthorizeRunning: (Boolean) -> Unit,
) {

    private var gameEnterSubscription: Subscription? = null
    val eventsLogger: IEventsLogger = bottle.eventsLogger

    private fun resolveSignedInUser() {
        val network = bottle.social.network
        bottle.preferences.loggedInSocial = network.name
        bottle.assets.setSocialShorthand(network.name.shorthand)
        bottle.adjustLocale(bottle.social.locale)
        bottle.social.network.fetchFriends()
        Log.d("LoginHandler", "resolveSignedInUser")
        bottle.api.reconnect()
        // Observes game_enter only after reconnect. Each emission logs a game enter until the next
        // login or restore unsubscribes.
        gameEnterSubscription = bottle.gameData.observeDataNext<Any>("game_enter")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { eventsLogger.trackGameEnter() }
    }

    private suspend fun restoreAuth(): Boolean {
        return try {
            // checkLogin returning false counts as a restore error even though nothing was thrown.
            if (bottle.social.network.checkLogin()) {
                val userId = bottle.social.network.getUserId()
                crashtracker.setUserId(userId)
                eventsLogger.updateUserId(userId)
                eventsLogger.trackRestore()
                true
            } else {
                eventsLogger.trackRestoreError("unknown error login failed")
                false
            }
        } catch (e: Throwable) {
            // A null exception message is logged as a literal pair of quotes, so the error event
            // always carries a non-empty string.
            eventsLogger.trackRestoreError(e.message ?: "\"\"")
            // A user cancel is still tracked as a restore error, but it is kept out of crash
            // reports. Any other failure is recorded.
            if (e !is AbstractSocialNetwork.LoginException.CanceledException) {
                crashtracker.record(e)
            }
            false
        }
    }

    private suspend fun startAuth(useNative: Boolean): Boolean {
        // setAuthorizeRunning(true) is never reset to false here; it stays set whether the result
        // is success or failure.
        setAuthorizeRunning(true)
        return try {
            if (bottle.social.network.authorize(activity, useNative)) {
                val userId = bottle.social.network.getUserId()
                crashtracker.setUserId(userId)
                eventsLogger.updateUserId(userId)
                eventsLogger.trackLogin()
                true
            } else {
                eventsLogger.trackLoginError("unknown error login failed")
                false
            }
        } catch (e: Throwable) {
            eventsLogger.trackLoginError(e.message ?: "\"\"")
            Log.e("LoginFragment", e.message ?: "\"\"")
            // Cancellation skips both the crash record and the toast, so backing out of login
            // shows nothing to the user.
            if (e !is AbstractSocialNetwork.LoginException.CanceledException) {
                crashtracker.record(e)
                // A failure while showing the toast is swallowed so that startAuth still returns
                // false instead of throwing.
                try {
                    withMain {
                        Toast.makeText(
                            bottle.getSafeToastWrap(),
                            """${bottle.social.network.name} exception: ${e.message}""".trimMargin(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (ignored: Throwable) {
                }
            }
            false
        }
    }

    private suspend fun continueLogin(useNative: Boolean): Boolean {
        resetUI()
        return when (startAuth(useNative)) {
            true -> {
                crashtracker.log("login: success")
                resolveSignedInUser()
                true
            }
            else -> {
                // On failure the network tag and social name set in login are cleared, so later
                // reports carry no stale network.
                crashtracker.setKey("social_network", "")
                eventsLogger.updateSocialName(null)
                // After a failed interactive login, authorizing is disabled, whereas a failed
                // restore enables it.
                allowAuthorize(false)
                crashtracker.log("login: error")
                false
            }
        }
    }

    suspend fun login(socialName: SocialName): Boolean {
        // Drops the game_enter listener from any earlier sign-in, so a repeated login does not
        // track game enter twice.
        gameEnterSubscription?.unsubscribe()
        crashtracker.setKey("social_network", socialName.shorthand)
        eventsLogger.updateSocialName(socialName)
        eventsLogger.trackLoginStart()
        crashtracker.log("login: start")
        bottle.social.initNetwork(socialName)
        // With the OK app installed, the popup decides whether web authorization is forced
        val forcedWebAuth = if (socialName === SocialName.ODNOKLASSNIKI && Utils.isAppInstalled(
                bottle,
                "ru.ok.android"
            )
        ) {
            // Suspends until the popup callback fires. The callback must resume exactly once: a
            // second call to cont.resume throws, and no call leaves login suspended forever.
            suspendCoroutine<Boolean> { cont ->
                val vm = OkAuthViewModel(bottle.popupModel, bottle.resources) {
                    cont.resume(it)
                }
                vm.show()
            }
        } else {
            false
        }
        return continueLogin(forcedWebAuth)
    }

    suspend fun restoreSocialAuth() {
        // Waits until the phase reaches at least ASSETS_INITIALIZED. resolveSignedInUser writes
        // the social shorthand into bottle.assets.
        bottle.bottleState.phase.first { it.ordinal >= BottleState.Phase.ASSETS_INITIALIZED.ordinal }
        // With no network selected there is nothing to restore, so the login buttons are enabled
        // straight away.
        if (bottle.social.network is NoneNetwork) {
            withMain { allowAuthorize(true) }
            return
        }
        gameEnterSubscription?.unsubscribe()
        val socialName = bottle.social.network.name
        crashtracker.setKey("social_network", socialName.shorthand)
        eventsLogger.updateSocialName(socialName)
        setAuthorizeRunning(true)
        eventsLogger.trackRestoreStart()
        crashtracker.log("restore: start")
        when (restoreAuth()) {
            true -> {
                crashtracker.log("restore: success")
                resolveSignedInUser()
            }
            else -> {
                crashtracker.setKey("social_network", "")
                eventsLogger.updateSocialName(null)
                crashtracker.log("restore: error")
                withMain { allowAuthorize(true) }
            }
        }
    }
}
