/*
 * Sends a song id with a favorite flag under mark_song_favorite; the boolean carries either state,
 * true or false.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class MarkSongFavoriteRrequest extends BaseData {

    public String song_id;

    public boolean favorite;


    public MarkSongFavoriteRrequest(String song_id, boolean favorite) {
        super("mark_song_favorite");
        this.song_id = song_id;
        this.favorite = favorite;
    }
}
