/*
 * Forwards the content_vertical_opted_out parameter to settings.zzap as a boolean;
 * Boolean.parseBoolean is true only for a case-insensitive "true", so a missing key or any other
 * text yields false.
 */
package app.core;

import com.google.android.gms.ads.internal.util.zzf;

import java.util.Map;

public final class ContentOptOutHandler implements ParamsHandler {
    public zzf settings;

    public ContentOptOutHandler(zzf settings) {
        this.settings = settings;
    }

    @Override
    public final void handle(Map<String, String> params) {
        this.settings.zzap(Boolean.parseBoolean(params.get("content_vertical_opted_out")));
    }
}
