/*
 * Keeps the Adjust reporting of AbstractEventLogger, through super calls, and also sends selected
 * events to the Facebook AppEventsLogger and Firebase Analytics. Both clients are created when the
 * logger is constructed, with bottle passed as the Facebook context. Level-up, registration and
 * tutorial-start events skip Adjust and go only to Facebook and/or Firebase. updateUserId also
 * sets the Firebase user id.
 */
package com.privinix.spinthebottle.utils.statistics

import android.content.Context
import androidx.core.os.bundleOf
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.AgeRestrictionData
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

@Suppress("SpellCheckingInspection")
class EventsLogger(bottle: Bottle) : AbstractEventLogger() {
    private val fbEventsLogger = AppEventsLogger.newLogger(bottle)
    private val firebase = Firebase.analytics

    /**
     * Reads the application id from the Facebook logger.
     */
    override val fbAppId: String
        get() = fbEventsLogger.applicationId

    override fun trackAgeRestriction(ageRestrictionData: AgeRestrictionData) {
        // Serializes the whole AgeRestrictionData to JSON with a new Gson and sends it as the
        // event parameter. Like every Adjust call, this needs start to have run first.
        adjustReferrer.trackEvent("age_restriction", Gson().toJson(ageRestrictionData))
    }

    override fun trackLevelUp(context: Context, level: Int) {
        // The level is sent as a string to Facebook and as a Long to Firebase.
        fbEventsLogger.logEvent(
            AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL,
            bundleOf(AppEventsConstants.EVENT_PARAM_LEVEL to level.toString())
        )
        firebase.logEvent(FirebaseAnalytics.Event.LEVEL_UP) {
            param(FirebaseAnalytics.Param.LEVEL, level.toLong())
        }
    }

    override fun trackLogin() {
        super.trackLogin()
        // Runs after the Adjust login. The Firebase LOGIN event is sent only when a social name is
        // set, with its shorthand uppercased, so "ab" becomes "AB".
        socialName?.shorthand?.uppercase(Locale.ROOT)?.let { method ->
            firebase.logEvent(FirebaseAnalytics.Event.LOGIN) {
                param(FirebaseAnalytics.Param.METHOD, method)
            }
        }
    }

    override fun trackLoginScreen() {
        super.trackLoginScreen()
        // Sends the custom event with no parameters.
        firebase.logEvent(LOGIN_SCREEN, bundleOf())
    }

    override fun trackLoginStart() {
        super.trackLoginStart()
        // Sends the button event only when a social name is set, with the uppercased shorthand
        // under the "network" key.
        socialName?.shorthand?.uppercase(Locale.ROOT)?.let { method ->
            firebase.logEvent(LOGIN_BUTTON) {
                param(NETWORK, method)
            }
        }
    }

    override fun trackPurchase(price: Double, currency: String, sku: String?) {
        // The Adjust purchase is always sent. The Facebook purchase is sent only when sku is
        // non-null, and Currency.getInstance throws IllegalArgumentException for a code that is
        // not a valid ISO 4217 code.
        super.trackPurchase(price, currency, sku)
        sku?.let {
            fbEventsLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), bundleOf(
                AppEventsConstants.EVENT_PARAM_CONTENT_ID to it))
        }
    }

    override fun trackRegistration(context: Context, registrationMethod: String) {
        fbEventsLogger.logEvent(
            AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
            bundleOf(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD to registrationMethod)
        )
        // Registration goes to both Facebook and Firebase, with the same method string.
        firebase.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, registrationMethod)
        }
    }

    override fun trackTutorialCompletion(context: Context, success: Boolean) {
        super.trackTutorialCompletion(context, success)
        // Facebook receives success as 1 or 0. Firebase TUTORIAL_COMPLETE is logged only for
        // success, so a skipped tutorial reaches Firebase not at all.
        fbEventsLogger.logEvent(
            AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL,
            bundleOf(AppEventsConstants.EVENT_PARAM_SUCCESS to if (success) 1 else 0)
        )
        if (success)
            firebase.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null)
    }

    override fun trackTutorialStart() {
        // Only Firebase is told; no Adjust event is sent.
        firebase.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, null)
    }

    override fun updateUserId(uid: String) {
        super.updateUserId(uid)
        firebase.setUserId(uid)
    }

    /**
     * Custom Firebase event names and a parameter key, used by the login screen and login button
     * events.
     */
    companion object {
        const val LOGIN_BUTTON = "login_button_android"
        const val LOGIN_SCREEN = "login_screen_android"
        const val NETWORK = "network"
    }
}
