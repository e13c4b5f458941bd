/*
 * One video entry, filled by Gson from the media server's JSON list.
 */
package com.privinix.spinthebottle.api.media.youtubecilizcom

data class MediaData(
    val view_count: Int,
    val id: String,
    val duration: Int,
    val icon: String,
    val title: String,
)
