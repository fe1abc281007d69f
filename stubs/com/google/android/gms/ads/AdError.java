package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob error of a full-screen ad: its message.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
