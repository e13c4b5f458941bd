/*
 * Gives social network implementations a shared base: the bottle, media providers read lazily from
 * loaded assets, login failure exceptions and shared constants.
 */
package com.privinix.spinthebottle.social.network

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.assets.AssetsData

/**
 * The first read of mediaProviders throws if bottle.assets.assetsData is still null; after that
 * the value is cached.
 */
abstract class AbstractSocialNetwork(val bottle: Bottle) :
    ISocialNetwork {
    //region Exceptions
    abstract class LoginException private constructor(
        message: String?,
        cause: Throwable?
    ) : Exception(message, cause) {
        /**
         * Subclasses carry a fixed message and no cause, so callers tell failures apart by type.
         */
        class CanceledException : LoginException("canceled", null)
        class ExpiredError : LoginException("expired", null)
        class NotLoggedInException(message: String) : LoginException(message, null)
    }
    //endregion

    val mediaProviders: AssetsData.MediaProviders by lazy { bottle.assets.assetsData!!.appgallery.media_providers }

    /**
     * ACCESS_TOKEN_FORMAT formatted with a token such as "abc" gives ":abc".
     */
    companion object {
        //region Constants
        const val ACCESS_TOKEN_FORMAT = ":%s"
        const val RU = "ru"
        //endregion
    }
}
