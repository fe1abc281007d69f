/*
 * Creates ApiInterface proxies against two base addresses read from AdsHelper. Each proxy gets its
 * own OkHttp client that logs complete requests and responses.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import app.core.AdsHelper;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

public class ApiClient {

    /**
     * AdsHelper.baseUrl is read on every call, so a changed value applies to the next client
     * built. Each call builds a new client.
     */
    public static ApiInterface getVideoClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the request and response lines, their headers and their bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient httpClient = okBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AdsHelper.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        return builder.build().create(ApiInterface.class);
    }


    /**
     * Same setup as getVideoClient, but built against AdsHelper.serverUrl.
     */
    public static ApiInterface getVideoStatusClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient httpclient = okBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(AdsHelper.serverUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpclient);
        return builder.build().create(ApiInterface.class);
    }
}
