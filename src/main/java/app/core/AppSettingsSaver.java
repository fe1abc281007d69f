package app.core;

import com.google.android.gms.ads.internal.zzp;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsSaver implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new AppSettingsSaver();

    @Override
    public final PendingResult apply(Object obj) throws JSONException {
        JSONObject json = (JSONObject) obj;
        if (json.optBoolean("isSuccessful", false)) {
            String string = json.getString("appSettingsJson");
            zzp.zzku().getSettingsStore().setAppSettingsJson(string);
        }
        return FutureUtils.immediate(null);
    }
}
