/*
 * Click handler for one search-result row: a tap passes that row's Result, through the view
 * holder's adapter, to its resultHandler to play.
 */
package app.core;

import android.view.View;

import com.obvivio.freemusicplayer.mp3player.model.Result;

public class ResultClickListener implements View.OnClickListener {
    public final SearchAdapter.ViewHolder holder;
    public final Result result;
    
    public ResultClickListener(SearchAdapter.ViewHolder holder, Result result) {
        this.holder = holder;
        this.result = result;
    }
    
    @Override
    public final void onClick(View v) {
        holder.adapter.resultHandler.playResult(result);
    }
}
