/*
 * Handles the response of a call for song links by storing the first link entry's video status URL
 * in AdsHelper.videoListUrl. It then toggles the activity's no-data layout from that URL. Non-200
 * responses, empty bodies and failures leave everything unchanged.
 */
package app.core;

import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.AllVideoActivity;
import com.obvivio.freemusicplayer.mp3player.model.SongUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoStatusCallback implements Callback<SongUrlResponse> {
    public final AllVideoActivity activity;

    public VideoStatusCallback(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SongUrlResponse> call, Response<SongUrlResponse> response) {
        String statusApiUrl;

        // The raw HTTP code has to be exactly 200 and the body has to be non-null before any state
        // changes.
        if (response.raw().code() == 200 && response.body() != null) {
            statusApiUrl = response.body().aPIlinks.get(0).videoStatusAPI;
            // The URL is stored even when it is null, replacing any earlier value.
            AdsHelper.videoListUrl = statusApiUrl;
            // A non-empty URL hides the no-data layout and a null URL shows it. An empty string
            // leaves the layout's visibility as it was.
            if (statusApiUrl != null) {
                if (!statusApiUrl.isEmpty()) {
                    activity.noDataLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<SongUrlResponse> call, Throwable t) {

    }
}
