/*
 * Builds a Retrofit client with Gson conversion for one fixed base address. Every response passes
 * through an interceptor that reads the whole body with getResponseString. The interceptor drops
 * the returned string and passes the original response on.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okio.Buffer;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okio.BufferedSource;

public class APIClient1 {
    /**
     * A new OkHttpClient and Retrofit are built on every call, and nothing is cached.
     */
    public static Retrofit getClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        Interceptor logger_internet = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                Response response = chain.proceed(request);

                // The decoded body is not used here. Because getResponseString reads a copy of the
                // buffer, Retrofit can still read the body afterwards.
                getResponseString(response);

                return response;
            }
        };

        okBuilder.addInterceptor(logger_internet);
        OkHttpClient okHttpClient = okBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("http://203.0.113.10/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        return builder.build();
    }

    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source;

        source = responseBody.source();
        try {
            // If reading fails, the exception is printed and whatever had been buffered so far is
            // decoded.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException x) {
            x.printStackTrace();
        }
        Buffer buffer = source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        // The charset comes from the Content-Type header, with UTF-8 used when the header or its
        // charset parameter is missing.
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        String bodyString;
        if (charset == null) {
            bodyString = " ";
        } else {
            // Reading a clone leaves the source's own buffer untouched. Reading the buffer
            // directly would use up the body before the converter sees it.
            bodyString = buffer.clone().readString(charset);
        }
        return bodyString;
    }
}
