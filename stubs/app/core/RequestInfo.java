package app.core;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the ad SDK's request data: the signals asked for, the extras and the app's package.
 */
public final class RequestInfo {
    public List<String> signals;
    public Bundle extras;
    public PackageInfo packageInfo;
}
