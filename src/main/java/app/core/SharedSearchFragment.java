package app.core;

import android.view.View;

import com.obvivio.freemusicplayer.mp3player.model.Result;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The album-tracks search page: lists every track of the albums found, with the album's artist,
 * and otherwise works as SearchFragment.
 */
public class SharedSearchFragment extends SearchFragment {

    @Override
    public void notifySuccess(String requestType, JSONObject response) {
        try {
            JSONArray albums = response.getJSONArray("results");
            if (albums.length() <= 0) {
                return;
            }
            results.clear();
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                JSONArray tracks = album.getJSONArray("tracks");
                for (int j = 0; j < tracks.length(); j++) {
                    JSONObject track = tracks.getJSONObject(j);
                    Result result = new Result();
                    result.setName(track.getString("name"));
                    result.setArtistName(album.getString("artist_name"));
                    result.setAudio(track.getString("audio"));
                    result.setAudiodownload(track.getString("audiodownload"));
                    results.add(result);
                }
            }
            adapter.notifyDataSetChanged();
            loadingContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noItemFound.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            loadingContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noItemFound.setVisibility(View.VISIBLE);
        }
    }
}
