/*
 * Request with no parameters, sent under the type get_favorite_songs and carrying no fields of its
 * own.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class FavoriteSongsRequest extends BaseData {

    public FavoriteSongsRequest() {
        super("get_favorite_songs");
    }
}
