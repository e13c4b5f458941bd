/*
 * Base for music messages, holding the song, its sender and receiver, source details and start
 * time. The constructor injects a SocialManager through Bottle.component. The isValid method then
 * defers to the current network's canPlayMusic, so a message counts as valid only if that network
 * accepts it. Equality and hashing cover every data field and compare the uploader map entry by
 * entry.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.api.data.UserShortMusic;
import com.privinix.spinthebottle.social.SocialManager;

import java.util.Map;
import java.util.Set;

public abstract class MusicMessage extends BaseGameMessage {

    public UserShortMusic sender;
    public UserShort receiver;
    public String song_id;
    public String artist;
    public String title;
    public int duration;
    public String url;
    public Map<String, String> uploader;
    public long start_timestamp;
    public String provider;

    /**
     * Left out of equality and hashing. It is set by injection in the constructor, so isValid
     * depends on that injection having run.
     */
    transient SocialManager socialManager;

    public MusicMessage(String type) {
        super(type);
        Bottle.component.inject(this);
    }

    @Override
    public boolean isValid() {
        return socialManager.getNetwork().canPlayMusic(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicMessage)) return false;
        if (!super.equals(o)) return false;

        MusicMessage that = (MusicMessage) o;

        if (duration != that.duration) return false;
        if (start_timestamp != that.start_timestamp) return false;
        if (sender != null ? !sender.equals(that.sender) : that.sender != null) return false;
        if (receiver != null ? !receiver.equals(that.receiver) : that.receiver != null) return false;
        if (song_id != null ? !song_id.equals(that.song_id) : that.song_id != null) return false;
        if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        // When both maps are present, their sizes must match, and each key's value here must equal
        // the other map's value for that key. A null value equals only a null under the same key.
        // Example: {a:"x"} against {b:"x"} has equal sizes, but key a finds null on the other
        // side, so the result is false.
        if (uploader != null && that.uploader != null) {
            Set<String> keys = uploader.keySet();
            Set<String> otherKeys = that.uploader.keySet();
            if (keys.size() != otherKeys.size()) return false;
            for (String key : keys) {
                if (uploader.get(key) != null ? !uploader.get(key).equals(that.uploader.get(key)) :
                        (that.uploader.get(key) != null || !that.uploader.containsKey(key))) {
                    return false;
                }
            }
        } else if (uploader != null ? that.uploader == null : that.uploader != null) {
            return false;
        }
        return !(provider != null ? !provider.equals(that.provider) : that.provider != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (receiver != null ? receiver.hashCode() : 0);
        result = 31 * result + (song_id != null ? song_id.hashCode() : 0);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + duration;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        // A null or an empty uploader contributes nothing, so the two hash alike even though
        // equals treats them as different.
        if (uploader != null && !uploader.isEmpty()) {
            int uploaderHash = 0;
            for (Map.Entry<String, String> entry : uploader.entrySet()) {
                uploaderHash += 31 * (entry.getKey() != null ? entry.getKey().hashCode() : 0)
                        + (entry.getValue() != null ? entry.getValue().hashCode() : 0);
            }
            result = 31 * result + uploaderHash;
        }
        // Folds the 64-bit start_timestamp into an int by xoring its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (start_timestamp ^ (start_timestamp >>> 32));
        result = 31 * result + (provider != null ? provider.hashCode() : 0);
        return result;
    }
}
