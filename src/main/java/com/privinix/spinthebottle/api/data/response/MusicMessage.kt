/*
 * Base for song-sharing messages. Subclasses supply the sender, an optional receiver and the track
 * details. This class maps those onto the targeted-message accessors and leaves validity to the
 * social network's music permission check. It also defines value equality over every track field
 * plus the base message's own equality.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.UserShortMusic

abstract class MusicMessage(type: String) :
    BaseGameMessage(type),
    TargetedBaseGameMessage {

    abstract val sender: UserShortMusic
    abstract val receiver: UserShort?

    abstract val song_id: String
    abstract val artist: String
    abstract val title: String
    abstract val duration: Int
    abstract val url: String?
    abstract val uploader: Map<String, String>?
    abstract val start_timestamp: Long
    abstract val provider: String?

    override fun getMessageUser(): UserShort = sender

    override fun getMessageReceiver(): UserShort? = receiver

    /**
     * A message is valid only when the social network allows it to play; the check receives the
     * whole message.
     */
    override fun isValid() = bottle.social.network.canPlayMusic(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicMessage) return false
        // Base-class equality is checked first, so messages with equal track fields but differing
        // base state stay unequal.
        if (!super.equals(other)) return false

        if (duration != other.duration) return false
        if (start_timestamp != other.start_timestamp) return false
        if (sender != other.sender) return false
        if (receiver != other.receiver) return false
        if (song_id != other.song_id) return false
        if (artist != other.artist) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (uploader != other.uploader) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Combines the base hash with each field in turn by multiplying by 31 and adding; nullable
     * fields contribute 0 when null.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + (receiver?.hashCode() ?: 0)
        result = 31 * result + song_id.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + duration
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (uploader?.hashCode() ?: 0)
        result = 31 * result + start_timestamp.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }
}
