/*
 * Retrofit description of the music API, with paths resolved against the base path set in
 * ApiModule. getSongs returns an Observable, which relies on the RxJava adapter that module adds.
 * search returns a plain Call to execute or enqueue.
 */
package com.privinix.spinthebottle.api;

import com.privinix.spinthebottle.api.data.SongInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MusicService {

    @GET("get_by_ids_and_popular")
    Observable<List<SongInfo>> getSongs(@Query("ids") String ids, @Query("count") int count);

    @GET("search")
    Call<List<SongInfo>> search(@Query("query") String query, @Query("count") int count,
                                @Query("country") String country, @Query("age") int age,
                                @Query("platform") String platform);
}
