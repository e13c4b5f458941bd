/*
 * Turns a MusicMessage's provider string into a MediaProvider, with UNKNOWN for unmatched values.
 */
@file:JvmName("MediaProviderKt")

package com.privinix.spinthebottle.api.media

import com.privinix.spinthebottle.api.data.response.MusicMessage

val MusicMessage.mediaProvider: MediaProvider
    get() = MediaProvider.fromProvider(provider)
