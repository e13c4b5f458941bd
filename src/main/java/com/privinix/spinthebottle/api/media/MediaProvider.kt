/*
 * Maps provider codes to enum constants, with UNKNOWN as the fallback, and marks which providers
 * carry video.
 */
package com.privinix.spinthebottle.api.media

enum class MediaProvider(val provider: String) {
    CZ("cz"),
    MM("mm"),
    VK("vk"),
    VV("vv"),
    YT("yt"),
    OK("ok"),
    UNKNOWN("unknown")
    ;

    companion object {
        /**
         * A null or unmatched code yields UNKNOWN.
         */
        fun fromProvider(provider: String?) = values().find { it.provider == provider } ?: UNKNOWN

        fun isVideoProvider(mediaProvider: MediaProvider) = when (mediaProvider) {
            VV, YT, OK -> true
            else -> false
        }
    }
}
