package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad request: no ad service is rebuilt here, so a request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
