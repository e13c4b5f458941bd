/*
 * Retrofit calls for the popular and search endpoints, each returning a JSON array parsed into
 * MediaData.
 */
package com.privinix.spinthebottle.api.media.youtubecilizcom

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface YoutubePrivinixComApi {

    @GET
    suspend fun getPopular(
        @Url url: String,
        @Query("count") count: Int,
        @Query("user_id") userId: String?,
        @Query("user_country") ipCountry: String?,
        @Query("user_age") userAge: Int,
        @Query("user_vip") vip: Boolean,
        @Query("platform") platform: String,
    ): List<MediaData>

    /**
     * Takes the same parameters as getPopular plus the search text, which Retrofit encodes and
     * sends as q.
     */
    @GET
    suspend fun getSearch(
        @Url url: String,
        @Query("q") query: String,
        @Query("count") count: Int,
        @Query("user_id") userId: String?,
        @Query("user_country") ipCountry: String?,
        @Query("user_age") userAge: Int,
        @Query("user_vip") vip: Boolean,
        @Query("platform") platform: String,
    ): List<MediaData>
}
