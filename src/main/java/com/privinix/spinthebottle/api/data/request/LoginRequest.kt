/*
 * Builds the login request from the Bottle app object. The main constructor gathers network,
 * device id, referrer, locale, time zone, screen and build details. The other two constructors
 * delegate to it, then set the id token or the birthday and viewer profile, so every login gets
 * the device details.
 */
package com.privinix.spinthebottle.api.data.request

import android.content.Context
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.social.network.VKontakte
import com.privinix.spinthebottle.utils.getNetworkRequest
import org.json.JSONObject

class LoginRequest : BaseData {

    companion object {
        /**
         * Sent as referrer_type when no install referrer is stored.
         */
        const val UNKNOWN = "unknown"
    }

    val client = "android"

    var id: String? = null
    var auth: String? = null
    var device_ids: Map<String, String>? = null
    var network: String? = null
    var referrer_id: String? = null
    var photo_url: String? = null
    var age: Int = 0
    var system_id: String = ""
    var referrer_type: String? = null
    var access_token: String? = null
    var id_token: String? = null
    var client_v: String? = null
    var locale: String = ""
    var tz_offset: Float = 0f
    /**
     * Stays empty until the main constructor fills its six entries.
     */
    var screen: IntArray = intArrayOf()
    var user_agent: String = ""
    var birthday: String? = null
    var viewer: VKontakte.VKUserFull? = null

    /**
     * Token login: passes empty strings for auth and access_token, then sets id_token after the
     * main constructor has filled everything else.
     */
    constructor(bottle: Bottle, id: String?, idToken: String?) : this(bottle, id, "", "") {
        id_token = idToken
    }

    /**
     * The only constructor that calls super("login"), so each path through the class fixes the
     * type here and reads system services from bottle.
     */
    constructor(
        bottle: Bottle,
        id: String?,
        auth: String?,
        access_token: String?
    ) : super("login") {
        this.id = id
        this.auth = auth
        this.access_token = access_token
        this.network = getNetworkRequest(bottle)
        // Reads ANDROID_ID from secure settings through the app's content resolver.
        this.system_id = Settings.Secure.getString(bottle.contentResolver, Settings.Secure.ANDROID_ID)

        // The stored referrer's toString, or UNKNOWN when none is stored.
        this.referrer_type = bottle.preferences.installReferrer?.toString() ?: UNKNOWN
        this.client_v = "3.8.9"
        this.locale = bottle.utils.currentLocale.toString()
        // Offset from UTC in hours
        this.tz_offset = TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis) / 3600000f

        // getMetrics gives the area available to the app, while getRealMetrics gives the full
        // display including system bars, so the two can differ in height.
        val windowManager = bottle.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        val fullMetrics = DisplayMetrics()
        display.getMetrics(metrics)
        // A density of 2.75 is sent as 2750, and toInt drops any digits past the third decimal.
        display.getRealMetrics(fullMetrics)

        // Real display size and density, then app area size and density; densities are scaled by 1000
        this.screen = intArrayOf(
            fullMetrics.widthPixels,
            fullMetrics.heightPixels,
            (fullMetrics.density * 1000).toInt(),
            metrics.widthPixels,
            metrics.heightPixels,
            (metrics.density * 1000).toInt()
        )

        // user_agent holds this object as a JSON string, with brand, model, OS release, API level,
        // a fixed flavor and the store manager's analytics id.
        val userAgent = JSONObject()
        userAgent.put("brand", Build.BRAND)
        userAgent.put("model", Build.MODEL)
        userAgent.put("os_v", Build.VERSION.RELEASE)
        userAgent.put("api_level", Build.VERSION.SDK_INT)
        userAgent.put("flavor", "rustore")
        userAgent.put("payment", bottle.storeManager.serverAnalyticsId)
        this.user_agent = userAgent.toString()
    }

    /**
     * Profile login: passes auth as both auth and access_token, then stores the birthday and the
     * viewer profile.
     */
    constructor(
        bottle: Bottle,
        id: String?,
        auth: String?,
        birthday: String?,
        viewer: VKontakte.VKUserFull?
    ) : this(bottle, id, auth, auth) {
        this.birthday = birthday
        this.viewer = viewer
    }

}
