package app.core;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's app service.
 */
public final class AppService {

    public AppService(Context context, EventLogger eventLogger, Clock clock, Executor executor) {
    }
}
