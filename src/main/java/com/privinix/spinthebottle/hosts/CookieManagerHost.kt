/*
 * Gives the JS bridge access to the WebView's shared CookieManager. Setting a cookie is
 * asynchronous and resolves with the manager's success flag. Reading returns the cookie string for
 * a URL, or null, and flush pushes the cookies to persistent storage.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import android.webkit.CookieManager
import bridge.JsHost
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class CookieManagerHost : JsHost {

    /**
     * The deferred completes when CookieManager calls back with its result, not when setCookie
     * returns.
     */
    fun js_setCookie(p: JSONObject): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        val url = p.getString("url")
        val value = p.getString("value")
        CookieManager.getInstance().setCookie(url, value) { result ->
            deferred.complete(result)
        }
        return deferred
    }

    fun js_getCookie(p: JSONObject): String? {
        val url = p.getString("url")
        // Returns null when no cookies are stored for the URL.
        return CookieManager.getInstance().getCookie(url)
    }

    fun js_flush() {
        CookieManager.getInstance().flush()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
