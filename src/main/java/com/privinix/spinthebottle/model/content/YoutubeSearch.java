/*
 * Reacts to a new search request: an empty one rewrites key 4 of gameData with its own current
 * value, otherwise a network search stores its tracks under key 5 and only logs errors.
 */
package com.privinix.spinthebottle.model.content;

import android.text.TextUtils;
import android.util.Log;

public class YoutubeSearch extends MusicSearch {

    YoutubeSearch() {}

    @Override
    protected void onSearchRequestChanged(String request) {
        if (TextUtils.isEmpty(request)) {
            gameData.setData(4, gameData.getData(4));
        } else {
            social.getNetwork().searchYoutubes(request).subscribe(tracks ->
                            gameData.setData(5, tracks),
                    e -> Log.d("Music", "Error searching music", e));
        }
    }
}
