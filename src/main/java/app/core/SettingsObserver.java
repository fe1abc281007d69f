/*
 * On a content change, it clears the owner's cache and increments the shared change counter while
 * holding owner.lock. It then runs each owner listener while holding the owner's own monitor, a
 * separate lock. Because the handler is null, onChange runs on the thread that delivers the
 * change.
 */
package app.core;

import android.database.ContentObserver;

import java.util.Iterator;

public final class SettingsObserver extends ContentObserver {
    public final SettingsOwner owner;

    public SettingsObserver(SettingsOwner owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        synchronized (this.owner.lock) {
            this.owner.cache = null;
            ChangeCounter.changeCount.incrementAndGet();
        }
        synchronized (this.owner) {
            Iterator it = this.owner.listeners.iterator();
            while (it.hasNext()) {
                ((Action) it.next()).run();
            }
        }
    }
}
