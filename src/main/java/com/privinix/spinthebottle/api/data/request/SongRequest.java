/*
 * Music request under type game_music that describes a track by id, duration, artist, title,
 * provider and url, along with a receiver and a source.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class SongRequest extends BaseData {
    public static final String TYPE = "game_music";

    /**
     * Named values for source. The constructor still accepts any string, including null.
     */
    public static final String SOURCE_DEFAULT = "default";
    public static final String SOURCE_SEARCH = "search";

    public String id;
    public int duration;
    public String artist;
    public String title;
    public String receiver_id;
    public String source;
    public String provider;
    public String url;

    /**
     * Stores every argument as given, with no checks. A null receiverId leaves receiver_id null,
     * unlike the empty-string default in the chat and bottle requests.
     */
    public SongRequest(String id, int duration, String artist, String title, String receiverId, String source, String provider, String url) {
        super(TYPE);
        this.id = id;
        this.duration = duration;
        this.artist = artist;
        this.title = title;
        receiver_id = receiverId;
        this.source = source;
        this.provider = provider;
        this.url = url;
    }
}
