/*
 * Declares a GET to getdata.php with a fixed query string and turns the reply into a SongList.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import retrofit2.http.GET;
import retrofit2.Call;

public interface APIInterface2 {
    @GET("getdata.php?q=YOUR_ACCESS_KEY")
    Call<SongList> doGetAppList();
}
