/*
 * Retrofit calls for category and video data: one fixed GET, plus two POSTs whose full address the
 * caller supplies.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Url;

public interface ApiInterface {
    @GET("videostatusprovider")
    Call<SongUrlResponse> getVideoStatusProvider();

    @POST
    Call<CategoryData> getCatList(@Url String url, @Header("Authorization") String apiKey);

    /**
     * Paging is sent in the currentpage and indexnumber headers, as strings.
     */
    @POST
    Call<StatusData> getVideoList(@Url String url, @Header("Authorization") String apiKey, @Header("currentpage") String pagecount, @Header("indexnumber") String indexnumber);
}
