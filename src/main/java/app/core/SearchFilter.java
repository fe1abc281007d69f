package app.core;

import com.obvivio.freemusicplayer.mp3player.model.Result;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps in a SearchAdapter's list only the results whose name or artist holds the typed text.
 */
public class SearchFilter {
    public final SearchAdapter adapter;

    public SearchFilter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Rows that are not in the kept full list came from a new search, which becomes the full list.
        if (adapter.allResults == null || !adapter.allResults.containsAll(adapter.results)) {
            adapter.allResults = new ArrayList<>(adapter.results);
        }
        String query = text.toString().toLowerCase(Locale.ROOT);
        adapter.results.clear();
        for (Result result : adapter.allResults) {
            if (String.valueOf(result.getName()).toLowerCase(Locale.ROOT).contains(query)
                    || String.valueOf(result.getArtistName()).toLowerCase(Locale.ROOT).contains(query)) {
                adapter.results.add(result);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
