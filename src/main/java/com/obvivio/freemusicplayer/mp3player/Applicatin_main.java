/*
 * Application subclass that, when the process starts, publishes itself and a shared Firebase
 * Analytics instance and reusable event Bundle through static fields so activities can log events.
 */
package com.obvivio.freemusicplayer.mp3player;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Applicatin_main extends Application {

    public static Applicatin_main instance;


    public static FirebaseAnalytics firebaseAnalytics;
    public static Bundle eventBundle;

    public Applicatin_main() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.instance = this;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        eventBundle = new Bundle();


    }



}
