package com.obvivio.freemusicplayer.mp3player.model;

import app.core.eb5;
import app.core.t95;

/**
 * GET whose query string is fixed in the path, so callers pass no parameters.
 */
public interface APIInterface2 {
    @eb5("getdata.php?q=YOUR_ACCESS_KEY")
    t95<SongList> doGetAppList();
}
