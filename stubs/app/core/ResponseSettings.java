package app.core;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's settings of an ad response: its payload and the ad request.
 */
public final class ResponseSettings {
    public String payload;
    public Bundle adRequest;
}
