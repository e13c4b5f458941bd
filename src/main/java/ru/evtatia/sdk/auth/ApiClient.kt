package ru.evtatia.sdk.auth

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evtatia.sdk.auth.webAuthorization.WebAuthorizationApi

/** The Retrofit services of the auth API at [baseUrl], reading and writing JSON with [gson]. */
internal class ApiClient(
    client: OkHttpClient,
    baseUrl: String,
    gson: Gson,
) {
    private val retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(EnumRetrofitConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    val webAuthorizationApi: WebAuthorizationApi = retrofit.create(WebAuthorizationApi::class.java)
}
