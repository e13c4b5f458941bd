/*
 * Stands in as the social network when none is in use. It is a stateless singleton that never
 * reports a logged-in user. authorize succeeds without showing any UI, but isLoggedIn and
 * checkLogin stay false. Sharing, friends and activity-result handling do nothing or return empty
 * values. getLoginRequest and getProfileUrl throw NotImplementedError, so callers must not reach
 * them.
 */
package com.privinix.spinthebottle.social.network

import android.content.Intent
import androidx.activity.ComponentActivity
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.response.MusicMessage
import com.privinix.spinthebottle.api.media.MediaProvider
import com.privinix.spinthebottle.model.content.NoMusicProvider
import com.privinix.spinthebottle.social.SocialManager

object NoneNetwork : ISocialNetwork {
    override val name = SocialManager.SocialName.NONE

    /**
     * Reports success without any login step, although isLoggedIn remains false afterwards.
     */
    override suspend fun authorize(activity: ComponentActivity, forcedWebAuth: Boolean): Boolean = true

    override suspend fun checkLogin(): Boolean = false

    override fun canPlayMusic(message: MusicMessage): Boolean = false

    override fun fetchFriends() {}

    override suspend fun getFriendsIds(): List<String> = emptyList()

    /**
     * The Nothing return type tells the compiler this never returns normally.
     */
    override fun getLoginRequest(bottle: Bottle): Nothing = throw NotImplementedError("NoneNetwork methods should not be called")

    /**
     * A getter, so each access creates a new NoMusicProvider rather than sharing one.
     */
    override val musicProvider: NoMusicProvider
        get() = NoMusicProvider()

    override fun getProfileUrl(profileId: String, userName: String): Nothing =
            throw NotImplementedError("NoneNetwork methods should not be called")

    /**
     * Server info with empty lists, zero and empty strings, built once with the object.
     */
    override val serverInfo = ServerInfo(emptyList(), 0, "", "", emptyList())

    override fun getVideoProvider() = MediaProvider.UNKNOWN

    override fun getSocialLocale(): String = "en"

    /**
     * Returns an empty id instead of throwing NotLoggedInException as the interface allows.
     */
    override suspend fun getUserId(): String = ""

    override fun inviteFriends() {}

    override fun isLoggedIn(): Boolean = false

    override fun logout() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    override fun shareNewAchievement(achvId: String, achvLevel: Int) {}

    override fun shareNewGift(giftId: String) {}

    override fun shareBanner(title: String, body: String, url: String) {}

    override fun supportsPosting(): Boolean = false
}
