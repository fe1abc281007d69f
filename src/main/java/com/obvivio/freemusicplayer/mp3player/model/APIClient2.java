/*
 * Builds a Retrofit client with Gson conversion whose base address includes a path prefix, so
 * relative endpoint paths resolve under that directory. As in the other client, an interceptor
 * decodes each full response body into a string it drops, then returns the response unchanged.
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

public class APIClient2 {
    public static Retrofit getClient() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        Interceptor logger_internet = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                Response response = chain.proceed(request);

                getResponseString(response);

                return response;
            }
        };

        okBuilder.addInterceptor(logger_internet);
        OkHttpClient okHttpClient = okBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires a base URL that ends in '/'. Relative paths such as getdata.php are
        // appended after FreeSongDownloader/.
        builder.baseUrl("http://music-server.example/FreeSongDownloader/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        return builder.build();
    }

    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source;

        source = responseBody.source();
        try {
            // The whole body is pulled into memory, so a very large response is held in full. A
            // read error is only printed.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException x) {
            x.printStackTrace();
        }
        Buffer buffer = source.buffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // A Content-Type without a charset keeps the UTF-8 default.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        String bodyString;
        if (charset == null) {
            bodyString = " ";
        } else {
            // The clone is decoded so the response body can still be read by the Gson converter
            // later.
            bodyString = buffer.clone().readString(charset);
        }
        return bodyString;
    }
}
