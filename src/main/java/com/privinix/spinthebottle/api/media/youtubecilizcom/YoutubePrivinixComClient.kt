/*
 * Fetches popular and search video lists for the current user from an ordered list of media
 * servers, falling back from one server to the next. The init block builds a single Retrofit
 * service, and both request methods reuse it. Each call reads the user's id, country, age and VIP
 * flag from bottle.
 */
package com.privinix.spinthebottle.api.media.youtubecilizcom

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.utils.statistics.crashtracker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private const val DEFAULT_BASE_URL = "https://media.gameserver.example/"
private const val TAG = "YoutubePrivinixComClient"

class YoutubePrivinixComClient(private val bottle: Bottle) {

    private val youtubeWrapper: YoutubePrivinixComApi


    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // A stalled server fails after 10 seconds on connect, write or read, so the next base gets
        // tried.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        // Retrofit needs a base URL to build. An absolute address passed through @Url replaces it
        // on each call.
        youtubeWrapper = Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build().create(YoutubePrivinixComApi::class.java)
    }

    /**
     * Tries each youtubeV2 base in order and returns the first list any server answers, even an
     * empty one. For example, with [A, B], if A throws and B returns three items, the result is
     * those three. A null list or one where every server fails gives an empty list.
     */
    suspend fun requestPopular(count: Int, platform: String) =
        bottle.social.network.serverInfo.youtubeV2.orEmpty().firstNotNullOfOrNull {
            try {
                youtubeWrapper.getPopular(
                    "${it}popular",
                    count,
                    bottle.ownInfo.id,
                    bottle.ownInfo.ipCountry,
                    bottle.ownInfo.age,
                    bottle.ownInfo.isVip(),
                    platform,
                )
            } catch (e: Exception) {
                Log.w(TAG, e.stackTraceToString())
                crashtracker.record(e)
                // Returning null makes firstNotNullOfOrNull move on to the next server.
                null
            }
        } ?: emptyList()

    /**
     * Uses the same fallback as requestPopular, against the search endpoint.
     */
    suspend fun requestSearch(query: String, count: Int, platform: String) =
        bottle.social.network.serverInfo.youtubeV2.orEmpty().firstNotNullOfOrNull {
            try {
                youtubeWrapper.getSearch(
                    "${it}search",
                    query,
                    count,
                    bottle.ownInfo.id,
                    bottle.ownInfo.ipCountry,
                    bottle.ownInfo.age,
                    bottle.ownInfo.isVip(),
                    platform,
                )
            } catch (e: Exception) {
                Log.w(TAG, e.stackTraceToString())
                crashtracker.record(e)
                null
            }
        } ?: emptyList()
}
