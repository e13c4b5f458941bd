package ru.evtatia.sdk.auth.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** The manifest meta-data that holds the address Sber ID sends its answer to. */
private const val SBER_ID_RETURN_URL = "ru.evtatia.sdk.auth.sberIdReturnUrl"

/** Finishes with the page's answer (the address it returned to) as the result; false when the intent holds none. */
fun Activity.deliverAnswer(intent: Intent): Boolean {
    val answer = intent.data ?: return false
    setResult(Activity.RESULT_OK, Intent().setData(answer))
    finish()
    return true
}

/** The activity this context belongs to, unwrapping context wrappers; null outside an activity. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** The return address of Sber ID that the app declares in its manifest; null where it declares none. */
fun getSberIdReturnUrl(context: Context): String? = try {
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(SBER_ID_RETURN_URL)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/**
 * Opens Sber ID (its app, else whatever handles its link) with the request of [parameters]; the
 * answer comes back to [returnUrl]. Where nothing can open it, the generic error goes to [channel].
 */
suspend fun Context.openSbol(parameters: SberOauthCodeParameters, returnUrl: String, channel: Channel<Notice>) {
    val uri = Uri.Builder()
        .scheme("sberbankidlogin")
        .authority("sberbankid")
        .appendQueryParameter("client_id", parameters.clientId)
        .appendQueryParameter("scope", parameters.scope)
        .appendQueryParameter("state", parameters.getState())
        .appendQueryParameter("nonce", parameters.nonce)
        .appendQueryParameter("redirect_uri", returnUrl)
        .build()
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        channel.noticeError(getString(R.string.auth_default_error))
    }
}
