package app.core;

import com.obvivio.freemusicplayer.mp3player.model.Result;

/**
 * Receives the search result that was tapped in a SearchAdapter list.
 */
public interface ResultCallback {

    void playResult(Result result);
}
