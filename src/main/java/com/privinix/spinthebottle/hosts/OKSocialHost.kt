/*
 * Bridges a JavaScript side to the OK Android SDK: js_ methods start authorization, API calls,
 * posting, app invites and app suggestions, and return promises for their results. Authorization
 * and the three dialog actions run as tasks handed to a Signal's request. Their outcomes come back
 * through onActivityResult, which emits or fails on loginSignal or actionSignal according to the
 * request code. API calls instead settle their own deferred through callback objects given to
 * MethodTask. js_init must run first, because every task reads the lateinit sdk field.
 */
package com.privinix.spinthebottle.hosts

import af.createDeferred
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import androidx.activity.result.a_2
import ff.Promise
import og.Mode
import og.MethodTask
import og.OkAuthHandler
import og.OkSdk
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pg.AuthType
import q2.JsHost
import q2.Signal
import q2.toStringMap
import ru.ok.android.sdk.OkAppInviteActivity
import ru.ok.android.sdk.OkAppSuggestActivity
import ru.ok.android.sdk.OkPostingActivity
import java.util.EnumSet
import java.util.HashMap

class OKSocialHost(private val activity: Activity): JsHost {

    /**
     * These are key names inside the "oksdkprefs" file; js_clearTokens removes the same keys by
     * literal string, so both places must change together.
     */
    private val accessTokenKey = "acctkn"
    private val sessionSecretKeyName = "ssk"

    /**
     * js_authorize gets its promise from this signal, and the 22890 branch of onActivityResult
     * emits or fails on it.
     */
    private val loginSignal = Signal<JSONObject>("OKSocialHost::login")

    /**
     * Returns true only for the four request codes handled here (22890 to 22893), so a caller can
     * tell whether this host consumed the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        var res = false

        // Uses OkSdk.getInstance rather than the lateinit sdk field, so this path does not read
        // that field.
        val sdk = OkSdk.getInstance(activity)

        // posting, app invite and app suggest results
        if (requestCode == 22892 || requestCode == 22893 || requestCode == 22891) {
            res = true
            // One shared signal receives posting, invite and suggest results alike, so the emitted
            // value does not say which action produced it.
            actionSignal.emit(a_2(intent, resultCode))
        } else if (requestCode == 22890) {
            // All three callbacks go through deliverResult: success becomes an emit on
            // loginSignal, while cancel and error become failures.
            val handler = OkAuthHandler(
                activity,
                { _, json: JSONObject ->
                    deliverResult(json)
                },
                { _, error: String? ->
                    deliverResult(Error("cancel: $error"))
                },
                { _, error: String? ->
                    deliverResult(Error(error))
                }
            )
            // With no intent there is no token data, so the error message is a JSON string holding
            // only the result code, e.g. {"activity_result":0}.
            if (intent == null) {
                val jError = JSONObject()
                try {
                    jError.put("activity_result", resultCode)
                } catch (e: JSONException) {
                    //ignore
                }
                handler.onError(jError.toString())
            } else {
                val accessToken = intent.getStringExtra("access_token")
                if (accessToken == null) {
                    val error = intent.getStringExtra("error")
                    // result code 3 is reported as a cancellation
                    if (resultCode == 3) {
                        handler.onCancel(error)
                    } else {
                        handler.onError(error)
                    }
                } else {
                    val sessionSecretKey = intent.getStringExtra("session_secret_key")
                    val refreshToken = intent.getStringExtra("refresh_token")
                    val expires = intent.getLongExtra("expires_in", 0)

                    sdk.setAccessToken(accessToken)
                    // When the intent carries no session secret key, the refresh token is stored
                    // in that slot instead.
                    sdk.sessionSecretKey = sessionSecretKey ?: refreshToken

                    val jToken = JSONObject()
                    try {
                        jToken.put("access_token", sdk.getAccessToken())
                        jToken.put("session_secret_key", sdk.sessionSecretKey)
                        // getLongExtra defaults to 0, so a missing or non-positive expires_in is
                        // left out of the token JSON rather than sent as 0.
                        if (expires > 0) {
                            jToken.put("expires_in", expires)
                        }
                    } catch (e: JSONException) {
                        //ignore
                    }

                    // getTrxQueue().sendFromPrefs runs only after the new token is set, and before
                    // the result reaches loginSignal.
                    sdk.getTrxQueue().sendFromPrefs()

                    handler.onResult(jToken)
                }
            }

            res = true
        }
        return res
    }

    /**
     * A JSONObject resolves loginSignal, a Throwable fails it, and any other type fails it with an
     * "unknown result type" error.
     */
    private fun deliverResult(res: Any) {
        when (res) {
            is JSONObject -> loginSignal.emit(res)
            is Throwable -> loginSignal.fail(res)
            else -> loginSignal.fail(Error("unknown result type $res"))
        }
    }


    /**
     * Only js_init assigns this field, so reading it earlier throws
     * UninitializedPropertyAccessException in any task, in js_invokeMethod and in js_clearTokens.
     */
    lateinit var sdk: OkSdk

    /**
     * "appId" and "appKey" are both required; getString throws JSONException if either is missing.
     * Calling this again replaces the previous instance.
     */
    fun js_init(p: JSONObject) {
        val appId = p.getString("appId")
        val appKey = p.getString("appKey")
        sdk = OkSdk(activity, appId, appKey)
    }

    /**
     * Reads the token straight from preferences and throws IllegalStateException when none is
     * stored, instead of returning null.
     */
    fun js_accessToken(): String {
        return activity
            .getSharedPreferences("oksdkprefs", Context.MODE_PRIVATE)
            .getString(accessTokenKey, null)
            ?: throw IllegalStateException()
    }

    fun js_sessionSecretKey(): String {
        return activity
            .getSharedPreferences("oksdkprefs", Context.MODE_PRIVATE)
            .getString(sessionSecretKeyName, null)
            ?: throw IllegalStateException()
    }

    /**
     * Clears the tokens both on the SDK object and in preferences, then removes all WebView
     * cookies through CookieManager without a completion callback.
     */
    fun js_clearTokens() {
        sdk.setAccessToken(null)
        sdk.sessionSecretKey = null
        sdk.setRefreshToken(null)

        sdk.context.getSharedPreferences("oksdkprefs", Context.MODE_PRIVATE)
            .edit().apply {
                remove("acctkn")
                remove("ssk")
                remove("ok_sdk_tkn")
                apply()
            }
        CookieManager.getInstance().removeAllCookies(null)
    }


    /**
     * Starts authorization when invoked: it parses "permissions", "authType" and "redirectUrl" and
     * calls sdk.authorize with the host's activity. The result arrives later through
     * onActivityResult.
     */
    class AuthorizeTask(
        private val params : JSONObject,
        private val host: OKSocialHost
    ) : () -> Unit {
        override fun invoke() {
            val p: JSONArray = params.getJSONArray("permissions")
            val list = mutableListOf<String>()
            // Every element must be a string, since a non-string entry throws ClassCastException.
            // For ["a","b"] the scopes passed are "a" and "b".
            repeat(p.length()) {
                list.add(p[it] as String)
            }

            // valueOf needs the exact name of an enum constant and throws IllegalArgumentException
            // for any other text.
            val authType = AuthType.valueOf(params.getString("authType"))
            val redirectUrl = params.getString("redirectUrl")

            val sdk = host.sdk
            sdk.authorize(
                activity = host.activity,
                scopes = *list.toTypedArray(),
                redirectUrl = redirectUrl,
                authType = authType
            )
        }
    }

    fun js_authorize(p: JSONObject) : Promise<JSONObject> {
        return AuthorizeTask(p, this)
            .let(loginSignal::request)
    }


    /**
     * A cancel fails the deferred with a message starting "OKSocialHost: cancel", while
     * ErrorCallback uses only "OKSocialHost: ", so callers can tell the two apart by their text.
     */
    private class CancelCallback(private val deferred: Promise<JSONObject>) : (Context, String?) -> Unit {
        override fun invoke(ctx: Context, s: String?) {
            deferred.fail(Error("OKSocialHost: cancel $s"))
        }
    }

    private class ErrorCallback(private val deferred: Promise<JSONObject>) : (Context, String?) -> Unit {
        override fun invoke(ctx: Context, s: String?) {
            deferred.fail(Error("OKSocialHost: $s"))
        }
    }

    private class ResolveCallback(private val deferred: Promise<JSONObject>) : (Context, JSONObject) -> Unit {
        override fun invoke(ctx: Context, json: JSONObject) {
            deferred.resolve(json)
        }
    }

    /**
     * Returns a new deferred at once. Only ResolveCallback, CancelCallback or ErrorCallback settle
     * it; onActivityResult does not.
     */
    fun js_invokeMethod(p: JSONObject) : Promise<JSONObject> {
        val deferred = createDeferred<JSONObject>()

        val method = p.getString("method")

        val args : JSONObject = p.getJSONObject("params")
        val params = args.toStringMap()

        // Each "mode" entry must be a string naming a Mode constant, and an unknown name throws
        // IllegalArgumentException.
        val modeArr = p.getJSONArray("mode")
        val modeStrings = mutableListOf<String>()
        repeat(modeArr.length()) {
            modeStrings.add(modeArr[it] as String)
        }
        val mode = modeStrings
            .map { Mode.valueOf(it) }

        // Each value from toStringMap goes through toString, so the map given to MethodTask holds
        // only strings.
        val stringParams = HashMap(params.map { (key, value) -> key to value.toString() }.toMap())

        // EnumSet.copyOf throws IllegalArgumentException for an empty list, so "mode" must name at
        // least one Mode.
        MethodTask(
            sdk,
            method,
            stringParams,
            EnumSet.copyOf(mode),
            OkAuthHandler(
                activity,
                ResolveCallback(deferred),
                CancelCallback(deferred),
                ErrorCallback(deferred)
            )
        ).execute()

        return deferred
    }


    /**
     * The posting, invite and suggest calls share this signal, and onActivityResult emits on it
     * for request codes 22891, 22892 and 22893.
     */
    private val actionSignal = Signal<a_2>("OKSocialHost::action")

    /**
     * Builds the posting intent from the "attachment" parameter and from the SDK's app id, access
     * token and session secret key as they are when the task is invoked.
     */
    class PostingTask(
        private val params: JSONObject,
        private val host: OKSocialHost
    ) : () -> Unit {

        override fun invoke() {
            val uploadUrl = params.getString("attachment")
            val sdk = host.sdk
            val activity = host.activity
            val intent = Intent(activity, OkPostingActivity::class.java)
                .putExtra("appId", sdk.appId)
                .putExtra("attachment", uploadUrl)
                .putExtra("access_token", sdk.getAccessToken())
                .putExtra("widget_args", null as java.io.Serializable?)
                .putExtra(
                    "widget_retry_allowed",
                    sdk.isWidgetRetryAllowed()
                )
                .putExtra("session_secret_key", sdk.sessionSecretKey)
                .putExtra("utext", false)
            // onActivityResult treats 22891 as a posting result, so the two numbers must stay the
            // same.
            activity.startActivityForResult(
                intent,
                22891
            )
        }
    }

    fun js_performPosting(p: JSONObject) : Promise<a_2> {
        return PostingTask(p, this)
            .let(actionSignal::request)
    }

    class AppInviteTask(
        private val params: JSONObject,
        private val host: OKSocialHost
    ) : () -> Unit {

        override fun invoke() {
            // "args" is optional, and when it is absent the dialog is launched with an empty map.
            // Every value is turned into a string first.
            val args : Map<String, String> = if (params.has("args")) {
                val jParams = params.getJSONObject("args")
                jParams.toStringMap().mapValues { it.value.toString() }
            } else emptyMap()

            val sdk = host.sdk
            val activity = host.activity
            // 22892 must match the invite code that onActivityResult routes to actionSignal.
            sdk.launch(activity, OkAppInviteActivity::class.java, HashMap<String, String>(args), 22892);
        }
    }

    fun js_performAppInvite(p: JSONObject) : Promise<a_2> {
        return AppInviteTask(p, this)
            .let(actionSignal::request)
    }

    class AppSuggestTask(
        private val params: JSONObject,
        private val host: OKSocialHost,
    ) : () -> Unit {

        /**
         * Handles arguments the same way as AppInviteTask, and 22893 must match the code that
         * onActivityResult routes to actionSignal.
         */
        override fun invoke() {
            val args : Map<String, String> = if (params.has("args")) {
                val jParams = params.getJSONObject("args")
                jParams.toStringMap().mapValues { it.value.toString() }
            } else emptyMap()

            val sdk = host.sdk
            sdk.launch(
                host.activity,
                OkAppSuggestActivity::class.java,
                HashMap<String, String>(args),
                22893,
            )
        }
    }

    fun js_performAppSuggest(p: JSONObject) : Promise<a_2> {
        return AppSuggestTask(p, this)
            .let(actionSignal::request)
    }
}
