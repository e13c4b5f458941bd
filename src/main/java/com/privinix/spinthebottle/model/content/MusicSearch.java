/*
 * Debounces music search text into GameData. Each edit records the text and, if none is pending,
 * schedules one delayed handler message, which then runs onSearchRequestChanged with the latest
 * text. search() runs a pending search at once. Empty text writes slot 0 back with its own value,
 * and any other text fetches songs into slot 1.
 */
package com.privinix.spinthebottle.model.content;

import android.databinding.BaseObservable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.social.SocialManager;

import javax.inject.Inject;

public class MusicSearch extends BaseObservable {

    @Inject
    GameData gameData;

    @Inject
    SocialManager social;

    private String searchRequest;
    private Handler searchHandler;

    MusicSearch() {
        Bottle.component.inject(this);

        // A no-argument Handler binds to the constructing thread's Looper, so construction needs a
        // thread that has one, and searches start on that thread.
        searchHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                onSearchRequestChanged(searchRequest);
            }
        };
    }

    public String getSearchRequest() {
        return searchRequest;
    }

    public void setSearchRequest(String searchRequest) {
        this.searchRequest = searchRequest;
        // While a message is pending, later edits only replace the text. For example, changes at 0
        // ms and 400 ms give a single search at 1000 ms using the newer text.
        if (searchHandler.hasMessages(1)) {
            return;
        }
        // Debounce: run the search one second after the first change
        searchHandler.sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + 1000L);
    }

    protected void onSearchRequestChanged(String searchRequest) {
        if (TextUtils.isEmpty(searchRequest)) {
            gameData.setData(0, gameData.getData(0));
        } else {
            social.getNetwork()
                    .searchSongs(searchRequest)
                    .subscribe(list -> gameData.setData(1, list),
                            e -> Log.d("Music", "Error searching music", e));
        }
    }

    public void search() {
        if (searchHandler.hasMessages(1)) {
            searchHandler.removeMessages(1);
            onSearchRequestChanged(searchRequest);
        }
    }
}
