/*
 * Shows songs from a JSON array response in a list and narrows that list as the user types.
 * onAttach keeps the context. onCreateView builds the views, the adapter over songs and a watcher
 * on AllSongActivity.searchInput, and onDestroyView removes that watcher. As the VolleyService
 * result listener, notifyStarted shows the loading panel, notifyArraySuccess fills songs and shows
 * either the list or the empty view, and notifyError falls back to the list. Each of these methods
 * leaves exactly one of loading panel, list and empty view visible.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.activities.AllSongActivity;
import com.obvivio.freemusicplayer.mp3player.model.CcCustomModel;
import com.obvivio.freemusicplayer.mp3player.model.IResult;
import com.obvivio.freemusicplayer.mp3player.model.VolleyService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultsFragment extends Fragment implements IResult, SongSelectionListener {
    public Context context;
    public MusicAdapter adapter;
    /**
     * Handed to the adapter in onCreateView. notifyArraySuccess refills it in place and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<CcCustomModel> songs;
    public RecyclerView recyclerView;
    public Boolean activityCreated = false;
    public RelativeLayout loadingContainer;
    public CcCustomModel selectedSong;
    public RelativeLayout noItemView;
    public ProgressBar progressBar;
    public VolleyService volleyService;
    public TextWatcher searchWatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView needs this context for VolleyService, the adapter and the layout manager.
        // The fragment lifecycle calls onAttach before the view is created.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mFragmentView = inflater.inflate(R.layout.fragment_search_k_w, container, false);
        recyclerView = mFragmentView.findViewById(R.id.recyclerview_kw);
        loadingContainer = mFragmentView.findViewById(R.id.loading_container_kw);
        noItemView = mFragmentView.findViewById(R.id.no_item_found);
        progressBar = mFragmentView.findViewById(R.id.animationView);
        // Tints the indeterminate spinner by multiplying a fixed color over its drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor("#ED1F52"), PorterDuff.Mode.MULTIPLY);
        // The service reports results back to this fragment through its IResult methods.
        volleyService = new VolleyService(this, context);
        songs = new ArrayList<>();
        selectedSong = new CcCustomModel();
        adapter = new MusicAdapter(context, songs, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change runs a new SongFilter over the adapter with the full current text. For
            // example, typing "ab" filters twice, first for "a" and then for "ab".
            @Override
            public void onTextChanged(CharSequence s, final int start, final int before, final int count) {

                new SongFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // AllSongActivity.searchInput is static and must be set before this view is created, or
        // this call throws.
        AllSongActivity.searchInput.addTextChangedListener(searchWatcher);
        return mFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search input outlives this view, so its watcher goes with the view's adapter.
        AllSongActivity.searchInput.removeTextChangedListener(searchWatcher);
    }

    /**
     * Each entry must hold a files array, and only the first object in it is read. For example,
     * [{"files":[{"file_name":"A","file_nicname":"B","download_url":"u"}]}] gives one song named
     * A, by artist B, with audio url u.
     */
    @Override
    public void notifyArraySuccess(String requestType, JSONArray response) {

        try {


            // A null or empty response does not clear songs, so older results stay in the list
            // while only the empty view is shown.
            if (response != null && response.length() > 0) {

                songs.clear();
                for (int i = 0; i < response.length(); i++) {

                    CcCustomModel song = new CcCustomModel();

                    JSONObject ccSong = response.getJSONObject(i);

                    JSONArray fileArray = ccSong.getJSONArray("files");

                    song.setName(fileArray.getJSONObject(0).getString("file_name"));

                    song.setArtist_name(fileArray.getJSONObject(0).getString("file_nicname"));

                    song.setAudio_url(fileArray.getJSONObject(0).getString("download_url"));

                    songs.add(song);
                }

                

                adapter.notifyDataSetChanged();

                loadingContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                noItemView.setVisibility(View.GONE);
            } else {
                loadingContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noItemView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Ends the loading with the entries read before the fault.
            adapter.notifyDataSetChanged();
            // notifyError does not read its error argument, so passing null is accepted; it makes
            // the list visible again.
            notifyError(requestType, null);
        }

    }

    /**
     * Object and string responses change nothing in this fragment.
     */
    @Override
    public void notifySuccess(String requestType, JSONObject response) {

    }

    @Override
    public void notifyStringSuccess(String requestType, String response) {

    }

    @Override
    public void notifyError(String requestType, VolleyError error) {
        loadingContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noItemView.setVisibility(View.GONE);
    }

    @Override
    public void notifyStarted() {
        loadingContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noItemView.setVisibility(View.GONE);
    }

    /**
     * Redraws all rows without changing songs.
     */
    @Override
    public void onDownloaded() {
        adapter.notifyDataSetChanged();
    }
}
