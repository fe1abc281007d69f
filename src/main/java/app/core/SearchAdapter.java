/*
 * Binds a list of Result rows into a RecyclerView. Each row is inflated from search_item, and its
 * title and artist text are set from the result at that position. The adapter keeps the results
 * list by reference, so when SearchFilter clears and refills that same list, getItemCount and
 * onBindViewHolder see the change. Taps are routed through a ResultClickListener built at bind
 * time.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.Result;

import java.util.ArrayList;

/**
 * Lists search results by name and artist; a tapped row goes to resultHandler.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public Context context;
    public ArrayList<Result> results;
    /**
     * The constructor leaves this null. SearchFilter fills it with a copy of results the first
     * time it runs, and after that it holds the unfiltered rows.
     */
    public ArrayList<Result> allResults;
    public ResultCallback resultHandler;

    public SearchAdapter(Context context, ArrayList<Result> results, ResultCallback resultHandler) {
        this.context = context;
        this.results = results;
        this.resultHandler = resultHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Result result = results.get(position);
        holder.title.setText(result.getName());
        holder.artist.setText(result.getArtistName());
        // Holders are reused for other positions, so a new listener is set on every bind to tie
        // the tap to the result now shown.
        holder.itemView.setOnClickListener(new ResultClickListener(holder, result));
    }

    @Override
    public int getItemCount() {
        // This counts the shown list, so after filtering only the matching rows are laid out.
        return results.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SearchAdapter adapter;
        public TextView title;
        public TextView artist;

        public ViewHolder(SearchAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.tv_songname);
            artist = itemView.findViewById(R.id.tv_artist);
        }
    }
}
