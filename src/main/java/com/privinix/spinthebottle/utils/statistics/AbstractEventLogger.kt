/*
 * Implements IEventsLogger by turning app events into calls on an AdjustReferrer, mostly
 * trackEvent with an event name and an optional parameter. It also caches user context (ab,
 * socialName, uid, system_id) and pushes each update to the referrer. start must run with a
 * non-null referrer before any track or update call. Subclasses override the open and non-final
 * methods to report to other backends as well.
 */
package com.privinix.spinthebottle.utils.statistics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.privinix.spinthebottle.social.SocialManager
import java.util.Locale

abstract class AbstractEventLogger : IEventsLogger {
    /**
     * Suppresses the lint warning for reading ANDROID_ID, which updateSystemId stores here.
     */
    @SuppressLint("HardwareIds")
    var system_id: String? = null
    var ab: String? = null
    /**
     * Set only in start; any track or update call made before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adjustReferrer: AdjustReferrer
    var socialName: SocialManager.SocialName? = null
    var uid: String? = null

    // region LOGIN
    override fun loginServer() {
        adjustReferrer.trackEvent("login_server")
    }

    override fun trackLogin() {
        // Needs updateSocialName to have set a social name with a shorthand. Without one, no login
        // events are sent and an Error is recorded to crashtracker instead.
        socialName?.shorthand?.uppercase(Locale.ROOT)?.let { method ->
            adjustReferrer.trackEvent("login")
            adjustReferrer.trackLogin()
        } ?: crashtracker.record(Error("Social not initialized"))
    }

    override fun trackLoginError(reason: String) {
        adjustReferrer.trackEvent("login_error", reason)
    }

    override fun trackLoginScreen() {
        adjustReferrer.trackEvent("login_screen")
    }

    override fun trackLoginStart() {
        adjustReferrer.trackEvent("login_start")
    }

    override fun trackLoginWarning(proceed: Boolean) {
        // true is sent as "proceed" and false as "decline".
        adjustReferrer.trackEvent("login_warning", proceed.let { if (it) "proceed" else "decline" })
    }
    // endregion

    // region LOGOUT
    override fun trackLogout() {
        adjustReferrer.trackEvent("logout")
    }
    // endregion

    //region PURCHASE
    open override fun trackPurchase(price: Double, currency: String, sku: String?) {
        adjustReferrer.trackPurchase(price, currency)
    }

    override fun trackPurchaseMicros(price: Long, currency: String, sku: String?) {
        // Converts micros to units, so 4990000 becomes 4.99. The call goes through the overridable
        // trackPurchase, so subclass additions also receive the converted price.
        trackPurchase(price/1000000.0, currency, sku)
    }
    // endregion

    // region RESTORE
    override fun trackRestore() {
        adjustReferrer.trackEvent("restore")
    }

    override fun trackRestoreError(message: String) {
        adjustReferrer.trackEvent("restore_error", message)
    }

    override fun trackRestoreStart() {
        adjustReferrer.trackEvent("restore_start")
    }
    // endregion

    // region APP STARTS
    override fun trackStart() {
        adjustReferrer.trackEvent("app_start")
    }

    /**
     * Intentionally empty, so no install event is sent unless a subclass adds one.
     */
    open override fun trackInstall() {
    }

    override fun trackLoad() {
        adjustReferrer.trackEvent("app_load")
    }
    // endregion

    // region TUTORIAL
    override fun trackTutorial() {
        adjustReferrer.trackEvent("tutorial")
    }

    override fun trackTutorialCompletion(context: Context, success: Boolean) {
        // Sends two events: the referrer's tutorial call, and a "tutorial_end" event with
        // "completed" or "skipped".
        adjustReferrer.trackTutorial(success)

        adjustReferrer.trackEvent("tutorial_end", if (success) "completed" else "skipped")
    }

    override fun trackTutorialStep(step: IEventsLogger.TutorialStep, param: String?) {
        Log.d("EventsLogger", step.eventName)
        adjustReferrer.trackEvent(step.eventName, param)
    }
    // endregion

    // region MISC
    override fun trackConnectionError(reason: String) {
        adjustReferrer.trackEvent("connection_error", reason)
    }

    override fun trackGameEnter() {
        adjustReferrer.trackEvent("game_enter")
    }

    override fun updateAB(ab: String) {
        this.ab = ab
        adjustReferrer.ab = ab
    }

    override fun updateIsNew(is_new: Boolean) {
        // Sends the flag to the referrer as the string "new" or "old".
        adjustReferrer.set_new(if (is_new) "new" else "old")
    }

    override fun updateSocialName(social: SocialManager.SocialName?) {
        socialName = social
        adjustReferrer.social = social
    }

    override fun updateSystemId(activity: Application) {
        system_id =
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        adjustReferrer.setSystem_id(system_id)
    }

    override fun updateUserId(uid: String) {
        this.uid = uid
        adjustReferrer.setUid(uid)
    }
    // endregion

    override fun start(activity: Application, adjustReferrer: AdjustReferrer?) {
        // A null referrer keeps any referrer set earlier. The assignment must come before
        // updateSystemId, because that method calls adjustReferrer.
        adjustReferrer?.let { this.adjustReferrer = it }
        updateSystemId(activity)
    }
}
