/*
 * Search results screen: VolleyService calls back into notifyStarted, notifySuccess and
 * notifyError, which switch between the loading view, the result list and the empty view. onAttach
 * saves the Context before onCreateView uses it to build the service, adapter and layout manager.
 * Typing in the static search field of AllSongActivity filters the adapter. Tapping a result calls
 * playResult, which opens a saved local file if there is one and otherwise streams the remote
 * file.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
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
import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;
import com.obvivio.freemusicplayer.mp3player.model.IResult;
import com.obvivio.freemusicplayer.mp3player.model.Result;
import com.obvivio.freemusicplayer.mp3player.model.VolleyService;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchFragment extends Fragment implements IResult, ResultCallback {

    public RecyclerView recyclerView;
    public ArrayList<Result> results;
    public SearchAdapter adapter;
    public RelativeLayout loadingContainer, noItemFound;
    public VolleyService volleyService;

    public Result selectedResult;
    public ProgressBar progressBar;

    public Context context;
    public Boolean activityCreated = false;
    public TextWatcher searchWatcher;

    @Override
    public void playResult(Result result) {
        // Kept in a field so the play logic below, and anything else in the fragment, refers to
        // the last tapped result.
        selectedResult = result;
        String name = result.getName();
        // Only the last extension is removed: "a.b.c" becomes "a.b". A name with no dot is kept as
        // it is.
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf("."));
        }

        // The local file is looked up with the unstripped name, for example "Song-Band.mp3" in
        // AdsHelper.songDir for name "Song" and artist "Band".
        File file = new File(AdsHelper.songDir, selectedResult.getName() + "-" + selectedResult.getArtistName() + ".mp3");
        if (file.exists()) {
            Intent intent = new Intent(getActivity(), AudioPlayActivity.class);
            intent.putExtra("name", file.getAbsolutePath());
            intent.putExtra("downloadurl", file.getAbsolutePath());
            // For a local file, both extras carry the same absolute path.
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ExoplayerActivity.class);
            intent.putExtra("name", name);
            // For streaming, the player gets the stripped name and the result's download URL.
            intent.putExtra("downloadurl", selectedResult.getAudiodownload());
            startActivity(intent);
        }
    }

    @Override
    public void notifySuccess(String requestType, JSONObject response) {

        try {
            // A missing "results" key throws here and goes to the catch, which shows the empty
            // view.
            JSONArray resultArray = response.getJSONArray("results");

            // The list is cleared first, so each response replaces the old results instead of
            // adding to them.
            results.clear();
            for (int i = 0; i < resultArray.length(); i++) {
                Result result = new Result();
                // getString throws if any entry lacks one of the four keys, and that also goes to
                // the catch.
                JSONObject rootObject = resultArray.getJSONObject(i);
                result.setName(rootObject.getString("name"));
                result.setArtistName(rootObject.getString("artist_name"));
                result.setAudio(rootObject.getString("audio"));
                result.setAudiodownload(rootObject.getString("audiodownload"));
                results.add(result);
            }
            // The adapter is told about the change once, after all entries have been added.
            adapter.notifyDataSetChanged();
            loadingContainer.setVisibility(View.GONE);
            // an empty "results" array shows the empty view
            recyclerView.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
            noItemFound.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            loadingContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noItemFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Array responses are ignored; only object responses change the screen.
     */
    @Override
    public void notifyArraySuccess(String requestType, JSONArray response) {
    }

    @Override
    public void notifyError(String requestType, VolleyError error) {
        // On a network error the list is shown again with whatever results it already held, not
        // the empty view.
        loadingContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        noItemFound.setVisibility(View.GONE);
    }


    @Override
    public void notifyStarted() {
        // Called before a request so that only the loading view is visible while it runs.
        loadingContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noItemFound.setVisibility(View.GONE);
    }

    @Override
    public void notifyStringSuccess(String requestType, String response) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Saved for onCreateView, which runs after onAttach in the fragment lifecycle.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search_k_g, container, false);

        recyclerView = v.findViewById(R.id.recyclerview);
        loadingContainer = v.findViewById(R.id.loading_container);
        noItemFound = v.findViewById(R.id.no_item_found);
        progressBar = v.findViewById(R.id.animationView);
        // MULTIPLY tints the progress bar's indeterminate drawable with the given colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ED1F52"), PorterDuff.Mode.MULTIPLY);

        // The fragment passes itself as the IResult that receives the notify callbacks above.
        volleyService = new VolleyService(this, context);

        results = new ArrayList<>();
        selectedResult = new Result();
        // The list given here is the same one notifySuccess clears and refills before calling
        // notifyDataSetChanged.
        adapter = new SearchAdapter(context, results, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // A new listener is added to the shared static search input each time the view is created,
        // and removed with the view.
        searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change builds a new SearchFilter over the adapter and passes it the
                // whole current text.
                new SearchFilter(adapter).filter(s);
            }
        };
        AllSongActivity.searchInput.addTextChangedListener(searchWatcher);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal needs the same watcher instance that was added, so the stored reference is used.
        AllSongActivity.searchInput.removeTextChangedListener(searchWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
