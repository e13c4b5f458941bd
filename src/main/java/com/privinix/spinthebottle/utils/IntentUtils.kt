/*
 * Starts activities for the app: it opens links, composes support emails and shares an invite
 * through a chooser. Each launch goes through bottle.activityMediator.send, whose callback
 * receives the object used to resolve and start intents. shareInvite also queries installed apps
 * through bottle.packageManager. Texts come from bottle.assets, and the invite has built-in
 * fallbacks. The two public email methods only build a subject and body, then pass them to the
 * private sendEmail.
 */
package com.privinix.spinthebottle.utils

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.social.SocialManager
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

class IntentUtils(val bottle: Bottle) {
    /**
     * The span always underlines its text and changes the colour only when color is non-null;
     * tapping it calls goByUrl.
     */
    fun createUrlSpan(url: String, @ColorInt color: Int? = null) = object : ClickableSpan() {
        override fun onClick(v: View) {
            goByUrl(url)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            color?.let { ds.color = it }
        }
    }

    fun goByUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        bottle.activityMediator.send {
            // If no installed activity handles the intent, the launch is skipped quietly instead
            // of throwing.
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }
    }

    private fun sendEmail(subject: String, text: String) {

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // appendQueryParameter encodes subject and body, so their line breaks and colons
            // survive in the mailto URI.
            data = Uri.Builder().scheme("mailto")
                .appendQueryParameter("to", "support@mail.example")
                .appendQueryParameter("subject", subject)
                .appendQueryParameter("body", text)
                .build()
        }
        bottle.activityMediator.send {
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }

    }

    fun sendFeedbackEmail(version: String, sn: SocialManager.SocialName, uid: String, text: String) {
        // Example: version 3.2.1 and uid 42 give a subject ending in ":3.2.1 uid:42".
        sendEmail(":android::${sn.emoji}:$version uid:$uid", text)
    }

    fun sendReportUser(version: String, selfId: String, gameId: Int, dateTime: Long, socialName: SocialManager.SocialName,
                       profileMessage: ProfileMessage, text: String) {
        val uId = profileMessage.user_id
        val socialShortName = socialName.shorthand
        val subject = "Android User report: ${socialShortName}_id: $selfId"

        // dateTime is treated as epoch milliseconds and formatted in the device's default time
        // zone; the raw value is repeated in brackets.
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH)
        val message = """|User id: $selfId
               |Social: $socialShortName
               |Accused User: $uId
               |Accused User social: ${profileMessage.social}
               |Game id: $gameId
               |Date: ${sdf.format(Timestamp(dateTime).time)} ($dateTime)
               |Client version: $version
               |Text:
               |$text""".trimMargin()

        sendEmail(subject, message)
    }

    fun shareInvite(packagePiece: String) {
        val intent = Intent(Intent.ACTION_SEND)
        var text = bottle.assets.getText("mobile:invite:share")
        // The fallback is used when the asset is missing or empty. It is in Russian when the
        // social locale is "ru" and in English otherwise.
        if (TextUtils.isEmpty(text)) {
            if (bottle.social.locale == "ru") {
                text =
                    "Общайся, целуйся, влюбляйся в онлайн версии игры \"бутылочка\" - Целуй и Знакомься!\nВ Google Play https://play.google.com/store/apps/details?id=com.privinix.spinthebottle\nВ App Store https://itunes.apple.com/app/spin-the-bottle-chat-n-flirt/id1158030885"
            } else {
                text =
                    "Fall in love and make friends in a popular game Spin the Bottle!\nGoogle Play https://play.google.com/store/apps/details?id=com.privinix.spinthebottle\nApp Store https://itunes.apple.com/app/spin-the-bottle-chat-n-flirt/id1158030885"
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        val prioritizedIntents: MutableList<Parcelable> = ArrayList()
        val resInfo = bottle.packageManager.queryIntentActivities(intent, 0)
        val filteredList: MutableList<ResolveInfo> = mutableListOf()
        for (info in resInfo) {
            val packageName = info.activityInfo.packageName
            // Only apps whose package name contains packagePiece become direct share targets.
            if (packageName.contains(packagePiece)) {
                filteredList.add(info)
            }
        }
        val skippedList: MutableList<ResolveInfo> = mutableListOf()
        for (info in filteredList) {
            // Despite its name, skippedList keeps every match except the one excluded package,
            // which gets the replacement extras below instead.
            if (info.activityInfo.packageName != "com.facebook.katana") {
                skippedList.add(info)
            }
        }
        for (info in skippedList) {
            val targetShare = Intent(Intent.ACTION_SEND)
            targetShare.let {
                it.setPackage(info.activityInfo.packageName)
                it.putExtra(Intent.EXTRA_TEXT, text)
                it.type = "text/plain"
                it.component =
                    ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                // Inserting at index 0 reverses the query order. Each target is labelled with that
                // app's own label resource and icon.
                prioritizedIntents.add(
                    0,
                    LabeledIntent(
                        targetShare,
                        info.activityInfo.packageName,
                        info.labelRes,
                        info.icon
                    )
                )
            }
        }

        val chooser = Intent.createChooser(intent, bottle.assets.getText("dlg:invite_friends:title"))

        // EXTRA_INITIAL_INTENTS puts these targets first in the chooser, ahead of the apps that
        // match the base intent.
        chooser.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            prioritizedIntents.toTypedArray()
        )
        // For the excluded package, the chooser replaces EXTRA_TEXT with the bare store link, so
        // that app does not get the invite text.
        chooser.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, bundleOf(
            "com.facebook.katana" to bundleOf(
                Intent.EXTRA_TEXT to "https://play.google.com/store/apps/details?id=com.privinix.spinthebottle")
        ))
        bottle.activityMediator.send { it.startActivity(chooser) }
    }
}
