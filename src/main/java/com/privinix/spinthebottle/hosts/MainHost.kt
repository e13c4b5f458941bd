/*
 * Lets JavaScript in the activity's WebView reach device and app features: each method whose name
 * starts with js_ reads its arguments from a JSONObject and returns a plain value, JSON, or a
 * deferred result. Work that needs another activity goes through the four launchers created during
 * construction, and network or disk work runs in lifecycleScope.async. Network state is kept in
 * one field that an observer updates. Property initializers and the init block run in declaration
 * order, so the cached network flag is set before its observer is registered.
 */
package com.privinix.spinthebottle.hosts

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.launcher
import androidx.lifecycle.lifecycleScope

import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.activity.OAuth2Activity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.FileOutputStream

import json.intentFromJson

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import org.json.JSONArray
import org.json.JSONObject

import utils.JsHost
import utils.headersMap
import utils.isNetworkAvailable
import utils.locale
import utils.methodCode
import utils.observeNetwork
import utils.optStringOrNull
import utils.packageInfo
import utils.queryIntentActivities
import utils.requestStream
import utils.requestText
import utils.vibrate

class MainHost(val activity: NavigationActivity) : JsHost {
    /**
     * Read once at construction; after that only the observer callback registered in init changes
     * it.
     */
    private var internetAvailable: Boolean = activity.isNetworkAvailable()

    init {
        // If registering the observer fails, the error is reported to Crashlytics and swallowed,
        // so the host is still built and keeps the initial network value.
        try {
            activity.observeNetwork { internetAvailable = it }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Each launcher has its own string key, and its launch call returns the result as a
     * CompletableDeferred.
     */
    private val oauth2Launcher = activity.launcher("MainHost::oauth2")
    private val openUrlLauncher = activity.launcher("MainHost::openUrl")
    private val permissionLauncher = activity.launcher(RequestPermission(), "MainHost::permission")
    private val sharerLauncher = activity.launcher("MainHost::sharer")

    fun js_checkSelfPermission(p: JSONObject): String {
        val permission = p.getString("permission")

        // Granted is checked first, so a granted permission never reports "request_rationale";
        // "denied" covers every other case.
        return when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> {
                "granted"
            }
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
                "request_rationale"
            }
            else -> {
                "denied"
            }
        }
    }

    /**
     * The Boolean comes from the RequestPermission contract and is true when the user grants the
     * permission.
     */
    fun js_requestPermission(p: JSONObject): CompletableDeferred<Boolean> {
        val permission = p.getString("permission")

        return permissionLauncher.launch(permission)
    }

    fun js_openUrl(p: JSONObject) {
        val url = p.getString("url")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        // Checking for a handler first turns a missing one into an Error thrown to the caller; the
        // launch result is discarded, so the method returns without waiting.
        if (intent.resolveActivity(activity.packageManager) != null) {
            openUrlLauncher.launch(intent)
        } else {
            throw Error("openUrl: no activity to resolve")
        }
    }

    fun js_share(p: JSONObject): CompletableDeferred<ActivityResult> {
        val title = p.getString("title")
        val intent = intentFromJson(p.getJSONObject("intent"))
        // A missing array becomes empty; any element that is not a JSONObject fails the cast with
        // ClassCastException.
        val initialIntentsArray = p.optJSONArray("initialIntents") ?: JSONArray()
        val initialIntents = (0 until initialIntentsArray.length())
            .map { initialIntentsArray.get(it) as JSONObject }
            .map {
                val pkg = it.getString("packageName")
                val name = it.getString("name")
                // The keys packageName, name, labelRes and icon match those that
                // js_queryIntentActivities writes in its activityInfo objects.
                val labelRes = it.getInt("labelRes")
                val iconRes = it.getInt("icon")

                // The base intent is copied so that pinning a component and package here leaves
                // the intent given to the chooser unchanged.
                val initialIntent = Intent(intent).apply {
                    component = ComponentName(pkg, name)
                    `package` = pkg
                }

                LabeledIntent(initialIntent, pkg, labelRes, iconRes)
            }
            .toTypedArray()
        val excludeComponentsArray = p.optJSONArray("excludeComponents") ?: JSONArray()
        val excludeComponents = (0 until excludeComponentsArray.length())
            .map { excludeComponentsArray.get(it) as JSONObject }
            .map {
                val pkg = it.getString("packageName")
                val name = it.getString("name")

                ComponentName(pkg, name)
            }
            .toTypedArray()

        return sharerLauncher.launch(Intent.createChooser(intent, title).apply {

            putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)

            // Exclusions are parsed on every version but only attached on API 24 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeComponents)
            }
        })
    }

    fun js_vibrate() {
        activity.vibrate()
    }

    fun js_crash() {
        activity.host.webView.loadUrl("chrome://crash")
    }

    fun js_isInternetAvailable(): Boolean {
        // Returns the cached value without a fresh check, so it is only as current as the last
        // observer callback.
        return internetAvailable
    }

    fun js_log(p: JSONObject) {
        val tag = p.getString("tag")
        val message = p.getString("message")
        android.util.Log.d(tag, message)
    }

    fun js_reload(): Deferred<Unit> {
        return activity.reload()
    }

    fun js_isAppInstalled(p: JSONObject): Boolean {
        val packageName = p.getString("packageName")
        // Only NameNotFoundException maps to false; any other exception from packageInfo reaches
        // the caller.
        return try {
            activity.packageInfo(packageName)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun js_insertImageByUrl(p: JSONObject): Deferred<String> {
        // The image is downloaded, drawn over white and saved as PNG under cacheDir/images; the
        // result is a FileProvider content URI for that file.
        return activity.lifecycleScope.async {
            val url = p.getString("url")
            val filename = p.getString("filename")
            val bitmap = requestStream(url) { it.body!!.byteStream() }.await().use { stream ->
                BitmapFactory.decodeStream(stream)
            } ?: throw Error("insertImageByUrl: cannot decode image")
            val bmpWithBorder = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val canvas = Canvas(bmpWithBorder)
            // Filling with white first makes transparent pixels of the source white in the saved
            // PNG.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            val cachePath = File(activity.cacheDir, "images").apply { mkdirs() }

            val file = File(cachePath, filename).canonicalFile
            // The canonical path must lie inside the images directory: "../x.png" resolves to
            // cacheDir/x.png and is rejected, and the appended separator stops a sibling such as
            // "images2" from passing the prefix test.
            if (!file.path.startsWith(cachePath.canonicalPath + File.separator)) {
                throw Error("insertImageByUrl: invalid filename")
            }
            val stream = FileOutputStream(file)
            bmpWithBorder.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()

            file.let {
                // The authority is the package name followed by ".provider".
                val photoUri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", it)
                photoUri.toString()
            }
        }
    }

    fun js_setWebContentsDebuggingEnabled(p: JSONObject) {
        val enabled = p.getBoolean("enabled")
        WebView.setWebContentsDebuggingEnabled(enabled)
    }

    /**
     * debug, flavor and v are fixed values; the rest come from the build, locale, package info and
     * the secure ANDROID_ID setting.
     */
    fun js_systemConfig(): JSONObject  = JSONObject().apply {
        val config = activity.resources.configuration

        val locale = locale(config)
        val packageInfo = activity.packageInfo(activity.packageName)

        put("api_level", Build.VERSION.SDK_INT)
        put("brand", Build.BRAND)
        put("country", locale.country)
        put("debug", false)
        put("flavor", "googleplay")
        put("language", locale.language)
        put("model", Build.MODEL)
        put("os_v", Build.VERSION.RELEASE)
        put("systemId", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
        put("uiMode", activity.resources.configuration.uiMode)
        put("v", 4)
        put("version", packageInfo.versionName)
        // PackageInfoCompat gives the version code as a long on every API level.
        put("versionCode", PackageInfoCompat.getLongVersionCode(packageInfo))
    }

    /**
     * Defaults are GET, a form-encoded content type, an empty body, noCache true and no headers;
     * the deferred result is the response body as text.
     */
    fun js_httpRequest(p: JSONObject) = activity.lifecycleScope.async {
        val url = p.getString("url")
        val method = p.optString("method", "GET").let(::methodCode)
        val contentType = p.optString("contentType", "application/x-www-form-urlencoded")
        val content = p.optString("content", "")
        val noCache = p.optBoolean("noCache", true)
        val headers = p.optJSONObject("headers")?.let(::headersMap) ?: emptyMap()
        requestText(url, method, contentType, content, noCache, headers) { it.body!!.string() }.await()
    }

    private val TAG = "MainHost"
    fun js_showError(p: JSONObject) {
        // A missing "data" key logs an empty string but still passes null on to showError.
        val message = optStringOrNull("data", p)
        android.util.Log.e(TAG, message.orEmpty())
        activity.showError(message)
    }

    fun js_queryIntentActivities(p: JSONObject): JSONArray {
        val intent = p.getJSONObject("intent").let(::intentFromJson)
        // Without "flags", only activities matching the default category are returned.
        val flags = p.optLong("flags", PackageManager.MATCH_DEFAULT_ONLY.toLong())
        val list = activity.packageManager.queryIntentActivities(intent, flags)
        // Each ResolveInfo becomes an object with a nested activityInfo and its own labelRes and
        // icon.
        return JSONArray(list.map {
            JSONObject().apply {
                val activityInfo = JSONObject().apply {

                    val activityInfo = it.activityInfo
                    put("name", activityInfo.name)
                    put("packageName", activityInfo.packageName)
                    put("labelRes", activityInfo.labelRes)
                    put("icon", activityInfo.icon)
                }
                put("activityInfo", activityInfo)
                put("labelRes", it.labelRes)
                put("icon", it.icon)
            }
        })
    }

    fun js_showOAuth2(p: JSONObject): CompletableDeferred<ActivityResult> {
        val url = p.getString("url")
        val redirectUrl = p.getString("redirectUrl")

        // OAuth2Activity receives url and redirectUrl as extras; its ActivityResult is handed back
        // through the deferred.
        return oauth2Launcher.launch(Intent(activity, OAuth2Activity::class.java).apply {
            putExtra("url", url)
            putExtra("redirectUrl", redirectUrl)
        })
    }

    fun js_setBgColor(p: JSONObject) {
        val color = p.getString("color")
            .let { Color.parseColor(it) }

        activity.host.webView.setBackgroundColor(color)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Always returns false.
        return false
    }

}
