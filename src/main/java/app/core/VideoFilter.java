/*
 * performFiltering runs on Filter's worker thread and returns a new list. publishResults runs on
 * the main thread and swaps that list into the adapter.
 */
package app.core;

import android.widget.Filter;

import com.obvivio.freemusicplayer.mp3player.model.VideosData;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the videos of a category grid by title (case-insensitive). While a search is on, the
 * adapter's searchResults keeps the full list; an empty text puts it back.
 */
public class VideoFilter extends Filter {
    public final VideoListFragment.VideoAdapter adapter;

    public VideoFilter(VideoListFragment.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        // While a search is on, matching starts from the saved full list. For example, after
        // typing "ab" and deleting back to "a", titles that "ab" dropped are found again.
        List<VideosData> all = adapter.searchResults != null ? adapter.searchResults : adapter.videos;
        List<VideosData> found = new ArrayList<>();
        for (VideosData video : all) {
            // Videos with a null title never match. An empty query matches every other title.
            if (video.getTitle() != null && video.getTitle().toLowerCase().contains(query)) {
                found.add(video);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The first publish of a search saves the unfiltered list before videos is replaced.
        if (adapter.searchResults == null) {
            adapter.searchResults = adapter.videos;
        }
        // Empty or null text restores the full list and clears the saved copy, so the next search
        // saves the list again.
        if (constraint == null || constraint.length() == 0) {
            adapter.videos = adapter.searchResults;
            adapter.searchResults = null;
        } else {
            adapter.videos = (List<VideosData>) results.values;
        }
        adapter.notifyDataSetChanged();
    }
}
