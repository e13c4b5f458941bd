/*
 * Retrofit interface that fetches a gzipped server metadata file with a caller-supplied "random"
 * query value, and raw response bodies from absolute URLs; getSound streams its body instead of
 * buffering it.
 */
package com.privinix.spinthebottle.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MetaDataService {
    @GET("mobile/server.json.gz")
    Call<ResponseBody> getMetaData(@Query("random") String timestamp);
    @GET
    @Streaming
    Call<ResponseBody> getSound(@Url String url);
    @GET
    Call<ResponseBody> getAssetsData(@Url String url);

    String SERVER_JSON = "server.json";
    String ASSETS_JSON = "assets.json";
}
