package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The album-tracks search page: lists every track of the albums found, with the album's artist,
 * and otherwise works as SearchFragment.
 */
public class SharedSearchFragment extends SearchFragment {

    @Override
    public void notifySuccess(String requestType, JSONObject response) {
        JSONObject tracksFound = new JSONObject();
        try {
            JSONArray albums = response.getJSONArray("results");
            JSONArray tracks = new JSONArray();
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                JSONArray albumTracks = album.getJSONArray("tracks");
                for (int j = 0; j < albumTracks.length(); j++) {
                    tracks.put(albumTracks.getJSONObject(j).put("artist_name", album.getString("artist_name")));
                }
            }
            tracksFound.put("results", tracks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // an answer that can't be read reaches SearchFragment without "results": its empty view
        super.notifySuccess(requestType, tracksFound);
    }
}
