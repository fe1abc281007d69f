package com.obvivio.freemusicplayer.mp3player.adapters;

import app.core.pa;
import app.core.qa;
import app.core.ua;
import app.core.za;

/**
 * Forwards ON_START, ON_RESUME and ON_PAUSE events to the matching Manager_AppOpen methods and
 * ignores every other event.
 */
public class Manager_AppOpen_LifecycleAdapter implements pa {
    public final Manager_AppOpen mReceiver;

    public Manager_AppOpen_LifecycleAdapter(Manager_AppOpen receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(ua owner, qa.a event, boolean onAny, za logger) {
        boolean hasLogger = logger != null;
        // Calls made for the any-event case are dropped, so each handler runs once per specific
        // event.
        if (onAny) {
            return;
        }

        if (event == qa.a.ON_PAUSE) {
            // With no logger the call always goes through. With a logger, the logger decides per
            // method name whether the call goes through.
            if (!hasLogger || logger.a("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
        if (event == qa.a.ON_RESUME) {
            if (!hasLogger || logger.a("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == qa.a.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
