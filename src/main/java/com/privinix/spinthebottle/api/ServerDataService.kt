package com.privinix.spinthebottle.api

import com.privinix.spinthebottle.api.data.ServerData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit endpoints of the CDN: server.json by a fixed path, the gzipped assets data and sound
 * files by the absolute URLs that server.json lists.
 */
interface ServerDataService {
    /**
     * The request id goes into the "random" query value, so caches never serve an old file.
     */
    @GET("mobile/server.json")
    suspend fun getServerData(@Query("random") reqId: String): Response<ServerData>

    @GET
    fun getAssetsData(@Url url: String): Call<ResponseBody>

    @GET
    @Streaming
    fun getSound(@Url url: String): Call<ResponseBody>
}
