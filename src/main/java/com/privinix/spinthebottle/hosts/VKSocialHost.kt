/*
 * Exposes social login, logout, token lookup and API calls to the JavaScript bridge as js_
 * methods, turning callback results into coroutine Deferreds. js_login picks either loginLauncher
 * or loginWithWebView and awaits whichever it started. js_request, js_share and js_inviteFriend
 * build a b_2 request, send it through c_2.a, and settle a CompletableDeferred from the callback.
 * js_init adds logoutListener and passes appId, version and tokenStore to c_2.d, and
 * js_accessToken reads from that same tokenStore.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.e1_2
import androidx.lifecycle.lifecycleScope
import bridge.JsHost
import bridge.JsonUtils
import bridge.LoginContract
import ca.a0_2
import ca.c_2
import ca.e0_2
import ca.h0_2
import ca.t_2
import ia.b_2
import json.JsonConverter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.json.JSONObject

class VKSocialHost(val activity: ComponentActivity): JsHost {
    /**
     * Launched with the parsed scope list on js_login's default path, and its awaited result is
     * matched against the da.e_2 success and failure cases.
     */
    val loginLauncher = e1_2.k(activity, LoginContract { da.d_2(c_2.c) }, "VKSocialHost::login")
    val webLoginLauncher = e1_2.l(activity, "VKSocialHost::webLogin")
    /**
     * js_init adds this listener; when its a() is called, js_logout runs, which also clears
     * WebView cookies.
     */
    val logoutListener = object : h0_2 {
        override fun a() {
            js_logout()
        }
    }
    /**
     * One instance serves both as keyValueStorage in js_init and as the source read by
     * js_accessToken, so the two share token state.
     */
    val tokenStore = e0_2(activity)

    /**
     * Always returns false, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    fun js_login(p: JSONObject): Deferred<JSONObject> =
        activity.lifecycleScope.async {
            // optBoolean gives false when the key is missing, so the launcher path is the default.
            val forceWebView = p.optBoolean("forceWebView")
            // Each entry must be a string naming a da.f_2 constant exactly. A non-string throws
            // ClassCastException and an unknown name throws IllegalArgumentException, and either
            // fails the returned Deferred.
            val scope = p.getJSONArray("scope")
                .map { it as String }
                .map { da.f_2.valueOf(it) }

            // The WebView branch is wrapped in its own async so that both branches give a Deferred
            // and share the single await.
            val loginResult = if (forceWebView) {
                activity.lifecycleScope.async { loginWithWebView(activity, scope) }
            } else {
                loginLauncher.launch(scope)
            }.await()

            // A success is converted to JSON, while a failure rethrows its exception so that
            // awaiting js_login throws it.
            when (loginResult) {
                is da.e_2.b_2 ->
                    JsonConverter.toJson(loginResult.a)

                is da.e_2.a_2 ->
                    throw loginResult.a
            }
        }

    fun js_logout() {
        c_2.c.a()
        // A null callback means no completion signal, so cookie removal can still be running when
        // js_logout returns.
        CookieManager.getInstance().removeAllCookies(null)
    }

    fun js_accessToken(): JSONObject? {
        // Returns null when da.a_2.a finds nothing in tokenStore.
        val token = da.a_2.a(tokenStore) ?: return null
        return JsonConverter.toJson(token)
    }

    fun js_init(p: JSONObject) {
        val appId = p.getInt("appId");
        val version = p.getString("version");

        // Adds logoutListener again on every call.
        c_2.d.add(logoutListener)
        c_2.d(
            t_2(
                activity,
                appId,
                a0_2(activity),
                version = version,
                keyValueStorage = tokenStore
            ),
        );
    }
    fun js_request(p: JSONObject): CompletableDeferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()

        val method = p.getString("method")
        val paramsJSONObject = p.getJSONObject("params")
        // Every value goes through toString(), so non-string JSON values are sent in their text
        // form.
        val params = JsonUtils.toMap( paramsJSONObject )

        val req = b_2<JSONObject>(method)

        for (entry in params) {
            req.c(entry.key, entry.value.toString())
        }

        // b completes the Deferred with the result, and a completes it exceptionally with the
        // error.
        c_2.a(req, object : ca.d_2<JSONObject> {
            override fun b(result: JSONObject) {
                deferred.complete(result)
            }

            override fun a(exception: Exception) {
                deferred.completeExceptionally(exception)
            }
        })
        return deferred
    }
    fun js_share(p: JSONObject): CompletableDeferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()

        val attachments = p.getString("attachments")
        val message = p.getString("message")

        // Only an exact empty string is rejected, before any request is made; a missing key
        // already throws from getString. An empty message is allowed.
        if (attachments == ""){
            deferred.completeExceptionally(Error( "share: no media for sharing"))
            return deferred
        }

        val req = b_2<JSONObject>("wall.post")
        // Fills req.d directly rather than calling c for each parameter.
        req.d.putAll(
            mapOf(
                "message" to message,
                "attachments" to attachments
            )
        )

        c_2.a(req, object : ca.d_2<JSONObject> {
            override fun b(result: JSONObject) {
                deferred.complete(result)
            }

            override fun a(exception: Exception) {
                deferred.completeExceptionally(exception)
            }
        })
        return deferred
    }
    fun js_inviteFriend(p: JSONObject): CompletableDeferred<JSONObject> {
        val deferred = CompletableDeferred<JSONObject>()

        val userId = p.getString("userId")
        val text = p.getString("text")

        // The type is always "invite"; the userId and text come from the caller.
        val req = b_2<JSONObject>("apps.sendRequest")
        req.c("user_id", userId)
        req.c("type", "invite")
        req.c("text", text)

        c_2.a(req, object : ca.d_2<JSONObject> {
            override fun b(result: JSONObject) {
                deferred.complete(result)
            }

            override fun a(exception: Exception) {
                deferred.completeExceptionally(exception)
            }
        })
        return deferred
    }
}
