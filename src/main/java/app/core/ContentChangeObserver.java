/*
 * Counts content change notifications: each onChange call, whatever selfChange says, increments
 * the shared ContentVersion.counter through incrementAndGet.
 */
package app.core;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver() {
        // No Handler is given, so onChange is not posted to any looper and runs on the thread that
        // delivers the notification.
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ContentVersion.counter.incrementAndGet();
    }
}
