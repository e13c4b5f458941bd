/*
 * Exposes Facebook login, token access and Graph API calls to a JavaScript bridge through js_
 * methods. js_init has to run before js_logIn, because it registers loginCallback; a login's
 * outcome arrives through that callback, which settles the shared loginFlow. Graph requests and
 * token refreshes each make their own CompletableDeferred, return it at once and complete it from
 * the SDK's asynchronous callback, so failures reach the caller as exceptional completions.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import bridge.JsError
import bridge.JsHost
import bridge.JsonResult
import bridge.PendingResult
import bridge.toBundle

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import hostutils.toJSONObject

import kotlinx.coroutines.CompletableDeferred

import org.json.JSONObject

class FBSocialHost(
    val activity: AppCompatActivity
) : JsHost {

    /**
     * Read through a getter on every use, so each call goes to LoginManager's singleton instead of
     * a reference stored in this host.
     */
    private val loginManager: LoginManager
        get() = LoginManager.getInstance()

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * A single pending result serves every login attempt; the string is just its label.
     */
    private val loginFlow = PendingResult<JSONObject>("FBSocialHost::login")

    /**
     * Maps the SDK's three login outcomes onto loginFlow: success resolves with the access token
     * as JSON, while cancel and error both reject.
     */
    private val loginCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            loginFlow.resolve(result.accessToken.toJSONObject())
        }

        override fun onCancel() {
            // A cancel carries no exception, so a plain Error with a fixed message is used.
            loginFlow.reject(Error("login canceled"))
        }

        override fun onError(error: FacebookException) {
            loginFlow.reject(error)
        }
    }

    /**
     * Registration here is what connects later logIn calls to loginCallback; auto-init is switched
     * on before the SDK is fully initialized.
     */
    fun js_init() {
        loginManager.registerCallback(callbackManager, loginCallback)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
    }

    fun js_getCurrentAccessToken(): JSONObject? {
        // Yields null when no token is current.
        return AccessToken.getCurrentAccessToken()?.toJSONObject()
    }

    fun js_logIn(p: JSONObject): CompletableDeferred<JSONObject> {
        return loginFlow.start {
            // A missing key throws JSONException, and any non-string element fails the cast below.
            val permissions = p.getJSONArray("permissions")
            var strings = mutableListOf<String>()
            for (i in 0 until permissions.length()) {
                strings.add(permissions.get(i) as String)
            }
            // The value must name an enum constant exactly, such as "NATIVE_WITH_FALLBACK", or
            // valueOf throws IllegalArgumentException.
            val loginBehavior = LoginBehavior.valueOf(p.getString("loginBehavior"))
            loginManager.setLoginBehavior(loginBehavior)
            loginManager.logIn(activity, callbackManager, strings)
        }
    }

    fun js_logOut() {
        loginManager.logOut()
        // Also turn off automatic event logging and advertiser ID collection
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
    }

    fun js_graphRequest(p: JSONObject): CompletableDeferred<JsonResult> {
        val f = CompletableDeferred<JsonResult>()
        val graphPath = p.getString("graphPath")
        val parameters = p.getJSONObject("parameters")
        // Sends with the current token, which may be null, and no HTTP method given; parameters
        // are converted to a Bundle first.
        GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, parameters.toBundle(), null) { r ->
            val error = r.error
            // An error becomes a JsError with the SDK code, the message or "unknown", and data
            // holding only the optional fields that are present plus both numeric codes.
            if (error != null) {
                val code = error.errorCode
                val message = error.errorMessage ?: "unknown"
                val data = JSONObject()
                error.errorType?.let { data.put("errorType", it) }
                error.errorRecoveryMessage?.let { data.put("errorRecoveryMessage", it) }
                error.errorUserMessage?.let { data.put("errorUserMessage", it) }
                error.errorUserTitle?.let { data.put("errorUserTitle", it) }
                error.requestResultBody?.let { data.put("requestResultBody", it) }
                error.requestResult?.let { data.put("requestResult", it) }
                data.put("requestStatusCode", error.requestStatusCode)
                data.put("subErrorCode", error.subErrorCode)
                f.completeExceptionally(JsError(code, message, data))
            } else if (r.jsonObject != null) {
                f.complete(JsonResult.ObjectValue(r.jsonObject!!))
            } else if (r.jsonArray != null) {
                f.complete(JsonResult.ArrayValue(r.jsonArray!!))
            } else {
                f.completeExceptionally(Error("FBSocialHost: incorrect response object"))
            }
        }.executeAsync()
        // Returned before the request finishes.
        return f
    }

    fun js_refreshCurrentAccessToken(): CompletableDeferred<JSONObject> {
        val f = CompletableDeferred<JSONObject>()
        // Each refresh gets its own deferred, settled by whichever callback the SDK invokes.
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                f.complete(accessToken!!.toJSONObject())
            }

            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                f.completeExceptionally(exception!!)
            }
        })
        return f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
