/*
 * Fetches lists of popular or searched videos through the wrapper service held by the Bottle
 * object, and attaches that Bottle to each result. Both methods first read the server info from
 * the given social network. When it has no youtube host, they return an empty list at once.
 * Otherwise they write the host into bottle.youtubeHost before sending the request. The network
 * call runs on the io scheduler, and results arrive on the Android main thread.
 */
package com.privinix.spinthebottle.api;

import android.text.TextUtils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.api.data.ServerInfo;
import com.privinix.spinthebottle.api.data.VideoInfo;
import com.privinix.spinthebottle.social.network.ISocialNetwork;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YoutubeHelper {
    private Bottle bottle;

    public YoutubeHelper(Bottle bottle) {
        this.bottle = bottle;
    }

    public Observable<List<VideoInfo>> getYoutubes(ISocialNetwork social) {
        final ServerInfo serverInfo = social.getServerInfo();
        // A null or empty host gives an empty list with no network call, and youtubeHost is left
        // unchanged.
        if (TextUtils.isEmpty(serverInfo.youtube)) {
            return Observable.just(Collections.<VideoInfo>emptyList()).subscribeOn(AndroidSchedulers.mainThread());
        }

        // youtubeHost is a shared field of bottle, so each call overwrites the host set by the
        // previous call.
        bottle.youtubeHost.setHost(serverInfo.youtube);

        // The platform value comes from bottle.social, not from the social argument; a shorthand
        // of x gives "bottle_x".
        return bottle.youtubeWrapper.getYoutubes(YoutubeWrapperService.COUNT, bottle.ownInfo.getId(),
                bottle.ownInfo.getIpCountry(), bottle.ownInfo.getAge(), bottle.ownInfo.isVip(),
                "bottle_" + bottle.social.getSocialNetworkName().getShorthand())
                .doOnNext(videoInfos -> {
                    // Each VideoInfo gets the Bottle reference, which its callbacks such as
                    // onSongRequest use.
                    for (VideoInfo videoInfo : videoInfos) {
                        videoInfo.setBottle(bottle);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as getYoutubes, but the query text is sent as the q parameter to the search
     * endpoint.
     */
    public Observable<List<VideoInfo>> searchYoutubes(ISocialNetwork social, String query) {
        final ServerInfo serverInfo = social.getServerInfo();
        if (TextUtils.isEmpty(serverInfo.youtube)) {
            return Observable.just(Collections.<VideoInfo>emptyList()).subscribeOn(AndroidSchedulers.mainThread());
        }

        bottle.youtubeHost.setHost(serverInfo.youtube);

        return bottle.youtubeWrapper.searchYoutubes(query, YoutubeWrapperService.COUNT, bottle.ownInfo.getId(),
                bottle.ownInfo.getIpCountry(), bottle.ownInfo.getAge(), bottle.ownInfo.isVip(),
                "bottle_" + bottle.social.getSocialNetworkName().getShorthand())
                .doOnNext(videoInfos -> {
                    for (VideoInfo videoInfo : videoInfos) {
                        videoInfo.setBottle(bottle);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
