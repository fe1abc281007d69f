/*
 * Async step that takes a JSON response and, when the response reports success, stores its app
 * settings string in the ads settings store. In every non-throwing case it completes with an
 * immediate null future.
 */
package app.core;

import com.google.android.gms.ads.internal.zzp;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsSaver implements AsyncFunction {
    public static final AsyncFunction INSTANCE = new AppSettingsSaver();

    @Override
    public final ListenableFuture apply(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        // A missing isSuccessful counts as false, so nothing is saved. When it is true, a missing
        // appSettingsJson makes getString throw JSONException out of apply.
        if (json.optBoolean("isSuccessful", false)) {
            String string = json.getString("appSettingsJson");
            zzp.zzku().getSettingsStore().setAppSettingsJson(string);
        }
        return Futures.immediateFuture(null);
    }
}
