/*
 * Declares Retrofit calls for a social network's OAuth and platform API. One form-encoded POST
 * exchanges a refresh token for new token info. Five GETs share one platform endpoint and differ
 * only in their method value and extra parameters. The caller passes each call the app id, a
 * signature and a session key, and the paths resolve against the base URL of the Retrofit instance
 * that creates the service.
 */
package com.privinix.spinthebottle.social.network;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MoyMirService {

    /**
     * The fields are sent form-encoded in the request body, not in the URL, and the caller
     * supplies the grant_type value.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("oauth/token")
    Call<MoyMir.TokenInfo> refreshToken(@Field("grant_type") String grantType,
                                        @Field("client_id") int clientId,
                                        @Field("refresh_token") String refreshToken,
                                        @Field("client_secret") String clientSecret);

    /**
     * The requested user ids go in uids, and the response is parsed as an array of users.
     */
    @GET("platform/api")
    Call<MoyMir.MoyMirUser[]> getProfile(@Query("app_id") int clientId,
                                         @Query("sig") String sig,
                                         @Query("method") String method,
                                         @Query("session_key") String sessionKey,
                                         @Query("uids") String uids);

    /**
     * Same query as getProfile but without uids.
     */
    @GET("platform/api")
    Call<MoyMir.MoyMirUser[]> getSelf(@Query("app_id") int clientId,
                                      @Query("sig") String sig,
                                      @Query("method") String method,
                                      @Query("session_key") String sessionKey);

    /**
     * Parsed as a list of strings, not as user objects.
     */
    @GET("platform/api")
    Call<ArrayList<String>> getFriends(@Query("app_id") int clientId,
                                       @Query("sig") String sig,
                                       @Query("method") String method,
                                       @Query("session_key") String sessionKey);

    @GET("platform/api")
    Call<MoyMir.MoyMirAudio[]> getAudio(@Query("app_id") int clientId,
                                        @Query("sig") String sig,
                                        @Query("method") String method,
                                        @Query("session_key") String sessionKey);

    /**
     * Void means the response body is ignored, and backgroundUrl is sent as img_url; Retrofit
     * leaves out any query parameter passed as null.
     */
    @GET("platform/api")
    Call<Void> streamPost(@Query("app_id") int clientId,
                          @Query("sig") String sig,
                          @Query("method") String method,
                          @Query("session_key") String sessionKey,
                          @Query("text") String text,
                          @Query("title") String title,
                          @Query("img_url") String backgroundUrl);
}
