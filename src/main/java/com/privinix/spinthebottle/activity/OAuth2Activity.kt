/*
 * Hosts an OAuth sign-in page in a full-screen WebView with JavaScript on. The start URL and the
 * expected redirect URL arrive as intent extras. redirectUrl is public so the OAuth2 web clients,
 * which are given this activity, can read it.
 */
package com.privinix.spinthebottle.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import bridge.release
import oauth.OAuth2WebChromeClient
import oauth.OAuth2WebViewClient

@SuppressLint("SetJavaScriptEnabled")
class OAuth2Activity : Activity() {
    private lateinit var webView: WebView
    lateinit var redirectUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the caller leaves out either extra, so the activity fails during
        // creation.
        val url = intent.getStringExtra("url")!!
        redirectUrl = intent.getStringExtra("redirectUrl")!!

        webView = WebView(this).apply {
            settings.apply {
                javaScriptEnabled = true
            }
            webChromeClient = OAuth2WebChromeClient(this@OAuth2Activity)
            webViewClient = OAuth2WebViewClient(this@OAuth2Activity)
        }
        setContentView(webView)

        webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Swapping in an empty layout detaches the WebView from the window before it is released.
        setContentView(FrameLayout(this))
        webView.release()
        super.onDestroy()
    }
}
