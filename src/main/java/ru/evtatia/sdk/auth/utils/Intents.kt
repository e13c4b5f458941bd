package ru.evtatia.sdk.auth.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/** Opens the dialer with [phone]; where no app can dial, the generic error goes to [channel]. */
suspend fun Context.callPhone(phone: String, channel: Channel<Notice>) {
    startOrNotice(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)), channel)
}

/** Opens a new email to [email]; where no mail app is there, the generic error goes to [channel]. */
suspend fun Context.sendEmail(email: String, subject: String? = null, text: String? = null, channel: Channel<Notice>) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
    subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
    text?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    startOrNotice(intent, channel)
}

private suspend fun Context.startOrNotice(intent: Intent, channel: Channel<Notice>) {
    try {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        channel.noticeError(getString(R.string.auth_default_error))
    }
}
