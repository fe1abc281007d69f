/*
 * Adapter observer for EmptyRecyclerView that swaps the list and its empty view on each full data
 * change.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.activities.EmptyRecyclerView;

/**
 * Shows the list's empty view in place of the list while its adapter has no items.
 */
public class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyViewObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        // With no empty view set, nothing is toggled.
        if (recyclerView.emptyView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A missing adapter counts as empty; zero items gives empty view VISIBLE and list
            // GONE.
            boolean empty = adapter == null || adapter.getItemCount() == 0;
            recyclerView.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
