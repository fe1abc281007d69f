/*
 * Extends RecyclerView so an adapter set on it gets a shared EmptyViewObserver, built around this
 * view, registered on it. The observer is run once right after each adapter change; setEmptyView
 * stores the view kept in the emptyView field.
 */
package com.obvivio.freemusicplayer.mp3player.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.EmptyViewObserver;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Created once with this view and reused for every adapter that is set.
     */
    public AdapterDataObserver adapterDataObserver =  new EmptyViewObserver(this);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }

    @Override
    public void setAdapter(Adapter adapter) {

        super.setAdapter(adapter);

        if (adapter != null)
            adapter.registerAdapterDataObserver(adapterDataObserver);
        // Runs at once so the observer acts on the new adapter even before any data change, and
        // also when the adapter is null.
        adapterDataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
