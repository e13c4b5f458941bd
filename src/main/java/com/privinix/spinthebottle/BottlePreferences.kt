/*
 * Wraps one private SharedPreferences store, bottle_preferences, in typed properties for asset
 * hashes, music and sound switches, the install referrer, the social login, test and debug flags,
 * and UI state. Each getter reads straight from the store with a fixed default, and each setter
 * writes one key through the KTX edit block, so this class caches no values. Callers can follow a
 * single key through listenOptionChanged, which keeps its listeners in a field for as long as the
 * instance lives. The key strings live in the companion object.
 */
package com.privinix.spinthebottle

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.core.content.edit
import com.privinix.spinthebottle.api.data.request.ReferrerData
import com.privinix.spinthebottle.social.SocialManager

class BottlePreferences(bottle: Bottle) {
    /**
     * Opened once per instance in MODE_PRIVATE, and every property below reads and writes through
     * this one store.
     */
    private val preferences: SharedPreferences = bottle.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Holds strong references to the wrapped listeners, because SharedPreferences keeps only weak
     * references to registered listeners and could otherwise let them be collected; the array only
     * grows.
     */
    private var listeners = arrayOf<OnSharedPreferenceChangeListener>()

    /**
     * The three asset hashes read as an empty string until first written, since both the default
     * and orEmpty yield "".
     */
    var bundleHash: String
        get() = preferences.getString(BUNDLE_HASH, "").orEmpty()
        set(value) {
            // edit without commit = true applies the change: it is visible in memory at once and
            // written to disk in the background.
            preferences.edit { putString(BUNDLE_HASH, value) }
        }

    var assetsJsonHash: String
        get() = preferences.getString(ASSETS_JSON_HASH, "").orEmpty()
        set(value) {
            preferences.edit { putString(ASSETS_JSON_HASH, value) }
        }

    var sfxHash: String
        get() = preferences.getString(SFX_HASH, "").orEmpty()
        set(value) {
            preferences.edit { putString(SFX_HASH, value) }
        }

    /**
     * Defaults to true, so music is on until setIsMusicEnable(false) is called; it has no setter
     * of its own.
     */
    val isMusicEnabled: Boolean
        get() = preferences.getBoolean(MUSIC_ENABLED, true)

    fun setIsMusicEnable(isMusicEnable: Boolean) {
        preferences.edit { putBoolean(MUSIC_ENABLED, isMusicEnable) }
    }

    var isSoundOn: Boolean
        get() = preferences.getBoolean(SOUND_ON, true)
        set(value) {
            preferences.edit { putBoolean(SOUND_ON, value) }
        }

    /**
     * The setter stores toString() and the getter parses it with ReferrerData.fromString, so a
     * value round-trips only if fromString reads what toString writes.
     */
    var installReferrer: ReferrerData?
        get() = ReferrerData.fromString(preferences.getString(INSTALL_REFERRER, null))
        set(value) {
            // A null value removes the key, so the getter then passes null to
            // ReferrerData.fromString.
            preferences.edit { putString(INSTALL_REFERRER, value?.toString()) }
        }

    var loginPage2: Boolean
        get() = preferences.getBoolean(LOGIN_PAGE2, false)
        set(value) {
            preferences.edit { putBoolean(LOGIN_PAGE2, value) }
        }

    /**
     * True only if the key exists and holds a non-empty string, so a stored "" counts as no
     * referrer.
     */
    fun hasInstallReferrer(): Boolean =
        preferences.contains(INSTALL_REFERRER) && preferences.getString(INSTALL_REFERRER, null).isNullOrEmpty().not()

    /**
     * Stored as the enum constant's name and rebuilt with valueOf; a missing key uses the default
     * "NONE", and a stored name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    var loggedInSocial: SocialManager.SocialName
        get() = SocialManager.SocialName.valueOf(preferences.getString(LOGGED_IN_SOCIAL, "NONE")!!)
        set(value) {
            preferences.edit { putString(LOGGED_IN_SOCIAL, value.name) }
        }

    var isTestServer: Boolean
        get() = preferences.getBoolean(TEST_SERVER, false)
        set(value) {
            preferences.edit { putBoolean(TEST_SERVER, value) }
        }

    var testLoginInbox: Boolean
        get() = preferences.getBoolean(TEST_LOGIN_INBOX, false)
        set(value) {
            preferences.edit { putBoolean(TEST_LOGIN_INBOX, value) }
        }

    /**
     * Assigning null removes the key, and a missing key reads back as null.
     */
    var testLoginInboxJson: String?
        get() = preferences.getString(TEST_LOGIN_INBOX_JSON, null)
        set(value) {
            preferences.edit { putString(TEST_LOGIN_INBOX_JSON, value) }
        }

    var isTestServerDataEnabled: Boolean
        get() = preferences.getBoolean(TEST_SERVER_DATA_ENABLED, false)
        set(value) {
            preferences.edit { putBoolean(TEST_SERVER_DATA_ENABLED, value) }
        }

    var isBottlePassPresented: Boolean
        get() = preferences.getBoolean(BOTTLE_PASS_PRESENTED, false)
        set(value) {
            preferences.edit { putBoolean(BOTTLE_PASS_PRESENTED, value) }
        }

    var profileRatingsExpanded: Boolean
        get() = preferences.getBoolean(PROFILE_RATINGS_EXPANDED, false)
        set(value) {
            preferences.edit { putBoolean(PROFILE_RATINGS_EXPANDED, value) }
        }

    var profileStatusExpanded: Boolean
        get() = preferences.getBoolean(PROFILE_STATUS_EXPANDED, false)
        set(value) {
            preferences.edit { putBoolean(PROFILE_STATUS_EXPANDED, value) }
        }

    var passedTutorial: Boolean
        get() = preferences.getBoolean(PASSED_TUTORIAL, false)
        set(value) {
            preferences.edit { putBoolean(PASSED_TUTORIAL, value) }
        }

    var isKickoutForced: Boolean
        get() = preferences.getBoolean(KICKOUT_FORCED, false)
        set(value) {
            preferences.edit { putBoolean(KICKOUT_FORCED, value) }
        }

    var isDebugRenderEnabled: Boolean
        get() = preferences.getBoolean(DEBUG_GDX, false)
        set(value) {
            preferences.edit { putBoolean(DEBUG_GDX, value) }
        }

    var isYookassaForced: Boolean
        get() = preferences.getBoolean(YOOKASSA_FORCED, false)
        set(value) {
            preferences.edit { putBoolean(YOOKASSA_FORCED, value) }
        }

    /**
     * Wraps the callback so it runs only when the changed key equals key; for example,
     * listenOptionChanged(SOUND_ON) ignores writes to MUSIC_ENABLED. Each call registers a new
     * listener, so subscribing twice to one key runs the callback twice per change.
     */
    fun listenOptionChanged(
        key: String,
        listener: () -> Unit
    ) {
        listeners += OnSharedPreferenceChangeListener { _, changed ->
            if (key == changed) listener()
        }.also { preferences.registerOnSharedPreferenceChangeListener(it) }
    }

    /**
     * Uses a literal key rather than a companion constant, and null removes the entry.
     */
    fun setMoyMirCookie(moyMirCookie: String?) {
        preferences.edit { putString("moy_mir_cookies", moyMirCookie) }
    }

    /**
     * After removal, the loggedInSocial getter falls back to "NONE".
     */
    fun unsetLoggedInSocial() {
        preferences.edit { remove(LOGGED_IN_SOCIAL) }
    }

    /**
     * These strings are the keys on disk: changing one leaves the old value under the old name,
     * and the new key reads as its default.
     */
    companion object {
        const val AUTO_LOGIN_IN_PROGRESS = "auto_login_in_progress"
        const val BUNDLE_HASH = "assets_bundle_hash"
        const val ASSETS_JSON_HASH = "assets_assets_json_hash"
        const val SFX_HASH = "assets_sfx_hash"
        const val MUSIC_ENABLED = "music_on"
        const val SOUND_ON = "sound_on"
        const val INSTALL_REFERRER = "install_referrer_v3"
        const val LOGGED_IN_SOCIAL = "logged_in_social"
        const val TEST_SERVER = "test_server"
        const val TEST_LOGIN_INBOX = "test_login_inbox"
        const val TEST_LOGIN_INBOX_JSON = "test_login_inbox_json"
        const val TEST_SERVER_DATA_ENABLED = "test_server_data_enabled"
        const val BOTTLE_PASS_PRESENTED = "bottle_pass_presented"
        const val PROFILE_RATINGS_EXPANDED = "profile_ratings_expanded"
        const val PROFILE_STATUS_EXPANDED = "profile_status_expanded"
        const val PASSED_TUTORIAL = "passed_tutorial"
        const val KICKOUT_FORCED = "kickout_forced"
        const val DEBUG_GDX = "bottle_render_debug_on"
        const val LOGIN_PAGE2 = "login_page2"
        const val NEEDS_AUTO_LOGIN = "needs_auto_login"
        const val YOOKASSA_FORCED = "yookassa_forced"

        const val PREFERENCES_NAME = "bottle_preferences"
    }
}
