/*
 * "favorite_songs" payload listing song ids, with data id 2. The list defaults to an unmodifiable
 * empty list, so an instance that never receives ids holds no null.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

import java.util.Collections;
import java.util.List;

public class FavoriteSongsMessage extends BaseData {

    public List<String> song_ids = Collections.emptyList();

    public FavoriteSongsMessage() {
        super("favorite_songs");
    }

    @Override
    public int getDataId() {
        return 2;
    }
}
