/*
 * Page size for default song lists and searches in the music provider.
 */
@file:JvmName("PrivinixMusicProviderKt")

package com.privinix.spinthebottle.model.content

internal const val SONGS_COUNT = 48
