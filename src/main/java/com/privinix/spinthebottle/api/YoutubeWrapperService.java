/*
 * Retrofit interface that returns RxJava Observables of VideoInfo lists from two relative
 * endpoints, popular and search. Both send the same user description as query parameters: count,
 * user id, country, age, vip flag and platform. search also sends the query text as q.
 */
package com.privinix.spinthebottle.api;

import com.privinix.spinthebottle.api.data.VideoInfo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface YoutubeWrapperService {
    /**
     * Number of videos asked for per request; both YoutubeHelper methods pass this value.
     */
    int COUNT = 48;

    @GET("popular")
    Observable<List<VideoInfo>> getYoutubes(@Query("count") int count,
                                            @Query("user_id") String id,
                                            @Query("user_country") String country,
                                            @Query("user_age") int age,
                                            @Query("user_vip") boolean vip,
                                            @Query("platform") String platform);
    @GET("search")
    Observable<List<VideoInfo>> searchYoutubes(@Query("q") String query,
                                               @Query("count") int count,
                                               @Query("user_id") String id,
                                               @Query("user_country") String country,
                                               @Query("user_age") int age,
                                               @Query("user_vip") boolean vip,
                                               @Query("platform") String platform);
}
