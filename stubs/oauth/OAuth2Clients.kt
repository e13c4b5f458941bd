// A stand-in for the OAuth2 WebView clients of the JavaScript-bridge library (package oauth) that
// OAuth2Activity is written against, not the real library: the page finishes the activity once it
// reaches the redirect URL.
package oauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.privinix.spinthebottle.activity.OAuth2Activity

class OAuth2WebChromeClient(private val activity: OAuth2Activity) : WebChromeClient()

class OAuth2WebViewClient(private val activity: OAuth2Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (!url.startsWith(activity.redirectUrl)) return false
        activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
        activity.finish()
        return true
    }
}
