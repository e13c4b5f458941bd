/*
 * Declares the analytics logger contract. It is started with the Application and an optional
 * AdjustReferrer, kept current through the update methods (user id, social network, system id, AB
 * group, new-user flag), and told of tracked moments such as login, tutorial, restore, purchase
 * and level-up. Purchases come in two forms, a Double price or a Long in micros, each with an
 * optional sku. Tutorial progress goes through the nested TutorialStep enum, whose values carry
 * their event names as strings.
 */
package com.privinix.spinthebottle.utils.statistics

import android.app.Application
import android.content.Context
import com.privinix.spinthebottle.api.data.AgeRestrictionData
import com.privinix.spinthebottle.social.SocialManager

interface IEventsLogger {
    val fbAppId: String

    fun start(activity: Application, adjustReferrer: AdjustReferrer?)

    fun updateUserId(uid: String)
    fun updateSocialName(social: SocialManager.SocialName?)
    fun updateSystemId(activity: Application)
    fun updateAB(ab: String)
    fun updateIsNew(is_new: Boolean)
    fun loginServer()

    fun trackLoad()
    fun trackInstall()
    fun trackAgeRestriction(ageRestrictionData: AgeRestrictionData)
    fun trackLoginWarning(proceed: Boolean)
    fun trackLoginScreen()
    fun trackLoginStart()
    fun trackConnectionError(reason: String)
    fun trackLoginError(reason: String)
    fun trackStart()
    fun trackLogin()
    fun trackLogout()
    fun trackTutorial()
    fun trackGameEnter()

    /**
     * The sku defaults to null, so callers may report revenue without a product id.
     */
    fun trackPurchase(price: Double, currency: String, sku: String? = null)
    /**
     * Same as trackPurchase, but the price is a Long count of micros, for example 1990000 for a
     * price of 1.99.
     */
    fun trackPurchaseMicros(price: Long, currency: String, sku: String? = null)

    fun trackTutorialStart()
    /**
     * param is optional extra data for the step and defaults to null.
     */
    fun trackTutorialStep(step: TutorialStep, param: String? = null)
    fun trackTutorialCompletion(context: Context, success: Boolean)

    fun trackRestoreStart()
    fun trackRestore()
    fun trackRestoreError(message: String)

    fun trackLevelUp(context: Context, level: Int)
    fun trackRegistration(context: Context, registrationMethod: String)

    /**
     * Each step holds its lowercase event name string. Steps are grouped by tutorial screen, and
     * TUTORIAL_CLOSE and TUTORIAL_PROFILE_DATA sit outside the numbered screens.
     */
    enum class TutorialStep(val eventName: String) {
        TUTORIAL_CLOSE("tutorial_close"),

        //first screen
        TUTORIAL_1_SPIN_PROMPT("tutorial_1_spin_prompt"),
        TUTORIAL_1_SPIN_CLICK("tutorial_1_spin_click"),

        //second screen
        TUTORIAL_2_CHOICE_PROMPT("tutorial_2_choice_prompt"),
        TUTORIAL_2_CHOICE_REFUSE("tutorial_2_choice_refuse"),
        TUTORIAL_2_CHOICE_KISS("tutorial_2_choice_kiss"),

        //third screen
        TUTORIAL_3_PHOTO_PROMPT("tutorial_3_photo_prompt"),
        TUTORIAL_3_PHOTO_CLICK("tutorial_3_photo_click"),
        TUTORIAL_3_GIFT_PROMPT("tutorial_3_gift_prompt"),
        TUTORIAL_3_GIFT_CLICK("tutorial_3_gift_click"),

        //fourth screen
        TUTORIAL_4_CHAT_PROMPT("tutorial_4_chat_prompt"),
        TUTORIAL_4_CHAT_FOCUS("tutorial_4_chat_focus"),
        TUTORIAL_4_CHAT_SEND("tutorial_4_chat_send"),

        //fifth screen
        TUTORIAL_5_GOTO_PROMPT("tutorial_5_goto_prompt"),
        TUTORIAL_5_GOTO_PROMPT_AUTH("tutorial_5_goto_prompt_auth"),
        TUTORIAL_5_GOTO_CLICK("tutorial_5_goto_click"),
        TUTORIAL_PROFILE_DATA("tutorial_profile_data")
    }
}
