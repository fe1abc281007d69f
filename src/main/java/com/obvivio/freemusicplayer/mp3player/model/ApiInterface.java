package com.obvivio.freemusicplayer.mp3player.model;

import app.core.eb5;
import app.core.hb5;
import app.core.nb5;
import app.core.t95;
import app.core.xb5;

public interface ApiInterface {
    @eb5("videostatusprovider")
    t95<SongUrlResponse> getVideoStatusProvider();

    /**
     * The full URL is supplied per call, which overrides the base URL. The key is sent in the
     * Authorization header.
     */
    @nb5
    t95<CategoryData> getCatList(@xb5 String url, @hb5("Authorization") String apiKey);

    /**
     * Paging values travel as the currentpage and indexnumber headers, not as query parameters.
     */
    @nb5
    t95<StatusData> getVideoList(@xb5 String url, @hb5("Authorization") String apiKey, @hb5("currentpage") String pagecount, @hb5("indexnumber") String indexnumber);
}
