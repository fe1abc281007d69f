package com.obvivio.freemusicplayer.mp3player.model;

import app.core.bb5;
import app.core.db5;
import app.core.nb5;
import app.core.t95;

/**
 * Form-encoded POST that sends account_name and expects an AppList in response.
 */
public interface APIInterface1 {
    @db5
    @nb5("console/api/api.php")
    t95<AppList> doGetAppList(@bb5("account_name") String accountName);

}
