/*
 * Shows user photos and opens social and in-game profiles and achievements. A photo is either set
 * from a local drawable (for blocked users or an empty URL) or loaded by Picasso. The in-game
 * profile and achievement screens all follow one pattern: listen for the next "get_profile"
 * message, send a ProfileRequest, and then build the popup or screen from the reply on the main
 * thread. These three methods share profileSubscription. Each call drops the previous listener, so
 * only the latest request's reply is acted on. Every failure is logged and shown as a short
 * soft-error toast.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.request.ProfileRequest
import com.privinix.spinthebottle.api.data.response.ProfileMessage
import com.privinix.spinthebottle.api.data.response.ProfileNavigateMessage
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.content.ProfileViewModel
import com.privinix.spinthebottle.model.popup.AchievementInfoViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.image.TagTransformation
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ProfileUtils(private val bottle: Bottle) {

    /**
     * Each collaborator is read from bottle only on first use, so bottle need not have them ready
     * when this object is built.
     */
    private val social by lazy { bottle.social }
    private val utils by lazy { bottle.utils }
    private val api by lazy { bottle.api }
    private val assets by lazy { bottle.assets }
    private val gameData by lazy { bottle.gameData }
    private val popupModel by lazy { bottle.popupModel }
    private val achvHolder by lazy { bottle.achvHolder }
    private val contentModel by lazy { bottle.contentModel }
    private val own by lazy { bottle.ownInfo }
    private val timeUtils by lazy { bottle.timeUtils }

    /**
     * This holds at most one pending "get_profile" listener across openGameProfile and both
     * openSelfAchievements overloads.
     */
    private var profileSubscription: Subscription? = null

    /**
     * Returns true when a local drawable was set and the network load must be skipped. A blocked
     * user wins over everything else. An empty or null URL uses emptyDrawableRes if one is given,
     * and otherwise ui_default_photo. Any other case yields -1, meaning there is no placeholder.
     */
    private fun setDefaultPhotos(
        view: ImageView,
        url: String?,
        userId: String?,
        @DrawableRes emptyDrawableRes: Int?
    ): Boolean {
        val placeholderId: Int = if (userId in bottle.ownInfo.blockedUsers) {
            R.drawable.ui_ignored_photo
        } else if (TextUtils.isEmpty(url)) {
            if (emptyDrawableRes != null) {
                view.setImageResource(emptyDrawableRes)
                return true
            }
            R.drawable.ui_default_photo
        } else {
            -1
        }
        // The -1 marker is dropped here, so only a real resource id is set and reported as
        // handled.
        placeholderId.takeIf { it != -1 }?.let {
            view.setImageResource(it)
            return true
        }
        return false
    }

    fun hasSocialProfile(
        socialName: SocialManager.SocialName?,
        profileId: String
    ): Boolean = social.hasProfileUrl(socialName, profileId)

    fun loadPhoto(
        view: ImageView,
        url: String?,
        userId: String?,
        @DrawableRes placeholderResId: Int,
        tag: TagTransformation,
        @DrawableRes emptyDrawable: Int? = null
    ) {
        // A blocked user or an empty URL never reaches Picasso.
        if (setDefaultPhotos(view, url, userId, emptyDrawable)) {
            return
        }
        // NO_STORE keeps the downloaded image out of the disk cache. placeholderResId shows while
        // the image loads, and ui_default_photo shows if the load fails.
        Picasso.get()
            .load(url)
            .transform(tag)
            .networkPolicy(NetworkPolicy.NO_STORE)
            .placeholder(placeholderResId)
            .error(R.drawable.ui_default_photo)
            .noFade()
            .priority(Picasso.Priority.HIGH)
            .into(view)
    }

    fun openSocialProfile(
        socialName: SocialManager.SocialName?,
        profileId: String,
        userName: String,
        context: Context
    ) {
        val ctIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(utils.getColor(R.color.colorPrimary))
            .setShowTitle(false)
            .build()

        // This subscription is not kept in profileSubscription, so later profile calls do not
        // cancel it.
        val observable = social.getProfileUrl(socialName, profileId, userName)
        observable.subscribe(
            {
                // The server is told about the navigation only once the URL has resolved, just
                // before the tab opens.
                api.send(ProfileNavigateMessage(profileId))
                ctIntent.launchUrl(context, Uri.parse(it))
            },
            {
                Log.e("openSocialProfile", it.toString())
                Toast.makeText(
                    context.safeToastWrap,
                    assets.getText("ios:dlg:soft_error:title"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        )
    }

    @JvmOverloads
    fun openGameProfile(profileId: String, forced: Boolean = false) {
        // Drops a listener that is still waiting, so a late reply to an earlier request cannot
        // open a popup.
        profileSubscription?.takeUnless { it.isUnsubscribed }?.unsubscribe()
        // The listener is subscribed here, on the calling thread, before the request is sent, so
        // the response cannot arrive unobserved.
        profileSubscription = gameData.observeDataNext<ProfileMessage>("get_profile")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message ->
                    if (popupModel.popups.lastOrNull()?.popup == PopupModel.Popup.PROFILE || forced) {
                        // Close an already open profile of the same user before showing it again
                        val userId = message.user_id
                        // The cast relies on every PROFILE popup being a ProfileViewModel. Only
                        // the first match for user_id is closed.
                        popupModel.popups.firstOrNull { popup ->
                            popup.popup == PopupModel.Popup.PROFILE && (popup as ProfileViewModel).id == userId
                        }?.close()
                        // Plain show() is used when the top popup is already a profile or forced
                        // is true; any other state takes the show(false) branch.
                        ProfileViewModel(bottle, message).show()
                    } else {
                        ProfileViewModel(bottle, message).show(false)
                    }
                },
                {
                    Log.e("ProfileUtils", "Error opening game profile", it)
                    Toast.makeText(
                        bottle.safeToastWrap,
                        assets.getText("ios:dlg:soft_error:title"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        api.send(ProfileRequest(profileId))
    }

    /**
     * Requests the user's own profile and shows one achievement. For example, if levels 1 and 3 of
     * achievementId were earned, level 3 is shown with true. If none were earned, the lowest level
     * from the full list for the current time is shown with false.
     */
    fun openSelfAchievements(achievementId: String) {
        profileSubscription?.takeUnless { it.isUnsubscribed }?.unsubscribe()
        profileSubscription = gameData.observeDataNext<ProfileMessage>("get_profile")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val achievement = it.achievements
                        .filter { a -> a.achievement_id == achievementId }
                        .maxByOrNull { a -> a.level }
                        ?.let { a ->
                            AchievementInfoViewModel(bottle, a, true, own.user)
                        }
                        ?: AssetUtils.getAllAchievements(bottle, timeUtils.time)
                            .filter { a -> a.achievement_id == achievementId }
                            .minByOrNull { a -> a.level }
                            ?.let { a ->
                                AchievementInfoViewModel(bottle, a, false, own.user)
                            }
                    // If achievementId is neither earned nor in the full list, nothing is shown.
                    achievement?.show()
                },
                {
                    Log.e("ProfileUtils", "Error opening game profile", it)
                    Toast.makeText(
                        bottle.safeToastWrap,
                        assets.getText("ios:dlg:soft_error:title"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        api.send(ProfileRequest(own.id))
    }

    fun openSelfAchievements() {
        profileSubscription?.takeUnless { it.isUnsubscribed }?.unsubscribe()
        profileSubscription = gameData.observeDataNext<ProfileMessage>("get_profile")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The earned list and the full list for the current time are handed over
                    // together before the content switches to the achievements screen.
                    achvHolder.setAchievements(
                        it.achievements,
                        AssetUtils.getAllAchievements(bottle, timeUtils.time),
                        own.user
                    )
                    contentModel.content = ContentModel.Content.ACHIEVEMENTS
                },
                {
                    Log.e("ProfileUtils", "Error opening game profile", it)
                    Toast.makeText(
                        bottle.safeToastWrap,
                        assets.getText("ios:dlg:soft_error:title"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        api.send(ProfileRequest(own.id))
    }
}
