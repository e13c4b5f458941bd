/*
 * Carries a song under message type "game_music_chat"; the fields, accessors and validity check
 * come from MusicMessage.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.UserShortMusic

/**
 * The receiver, url, uploader and provider may be null; the remaining track fields are always
 * present.
 */
data class MusicChatMessage(
    override val sender: UserShortMusic,
    override val receiver: UserShort?,
    override val song_id: String,
    override val artist: String,
    override val title: String,
    override val duration: Int,
    override val url: String?,
    override val uploader: Map<String, String>?,
    override val start_timestamp: Long,
    override val provider: String?
) : MusicMessage("game_music_chat")
