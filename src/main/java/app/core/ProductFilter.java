/*
 * Filter for OnlineSongActivity's song adapter. performFiltering scans the activity's static full
 * song list on the Filter's worker thread, and publishResults hands the matches to the adapter on
 * the UI thread.
 */
package app.core;

import android.widget.Filter;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;
import com.obvivio.freemusicplayer.mp3player.model.SongList;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the server-2 song list by the typed text (case-insensitive, anywhere in the name); an
 * empty text shows the whole list again.
 */
public class ProductFilter extends Filter {
    public final OnlineSongActivity.SongAdapter adapter;

    public ProductFilter(OnlineSongActivity.SongAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes "", which every non-null name contains, e.g. "" keeps every
        // song and "rock" keeps "Rock Anthem".
        String query = constraint == null ? "" : constraint.toString().toLowerCase();
        List<SongList.Products> found = new ArrayList<>();
        for (SongList.Products product : OnlineSongActivity.songList) {
            // A song with a null name is left out, even for an empty query.
            if (product.getName() != null && product.getName().toLowerCase().contains(query)) {
                found.add(product);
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
        adapter.filteredProducts = (List<SongList.Products>) results.values;
        // After a publish, both adapter lists refer to the same list of matches.
        adapter.products = adapter.filteredProducts;
        adapter.notifyDataSetChanged();
    }
}
