/*
 * Declares one form-encoded POST to console/api/api.php that sends account_name and turns the JSON
 * reply into an AppList.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.Call;

public interface APIInterface1 {
    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<AppList> doGetAppList(@Field("account_name") String accountName);

}
