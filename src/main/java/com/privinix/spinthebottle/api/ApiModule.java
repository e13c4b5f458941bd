/*
 * Builds the app's network objects as singletons for injection: the socket-based ApiManager, three
 * Retrofit services and their helpers. All three services decode JSON with Gson and share one
 * OkHttp logging interceptor that records full bodies. The music and video-wrapper services each
 * take their own Host, told apart by @Named. Each adds its Host as an interceptor ahead of the
 * logger, so the logger sees each request after Host has handled it.
 */
package com.privinix.spinthebottle.api;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * One interceptor instance is shared by every client built here.
     */
    private HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    {
        // The instance initializer sets the level before any provider method can use the logger.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Provides
    @Singleton
    ApiManager provideApiManager() {
        return new ApiManager();
    }

    @Provides
    @Singleton
    MetaDataService provideMetaDataService() {
        // Unlike the other two services, this one gets no RxJava call adapter, so only Retrofit's
        // default return types work for MetaDataService.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://cdn.bottlegame.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(logger).build())
                .build();
        return retrofit.create(MetaDataService.class);
    }

    @Provides
    @Singleton
    MusicService provideMusicService(@Named("music") Host host) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(host).addInterceptor(logger).build())
                .build();
        return retrofit.create(MusicService.class);
    }

    @Provides
    @Singleton
    YoutubeWrapperService provideYoutubeWrapperService(@Named("youtube_wrapper") Host host) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.20")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(host).addInterceptor(logger).build())
                .build();
        return retrofit.create(YoutubeWrapperService.class);
    }

    @Provides
    @Singleton
    @Named("music")
    Host provideMusicHost() {
        return new Host();
    }

    @Provides
    @Singleton
    @Named("youtube_wrapper")
    Host provideYoutubeWrapperHost() {
        return new Host();
    }

    @Provides
    @Singleton
    YoutubeHelper provideYoutubeHelper() {
        return new YoutubeHelper();
    }
}
