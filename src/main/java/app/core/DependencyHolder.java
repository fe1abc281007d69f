/*
 * Keeps the ContextProvider it is given as a final field; tag and appContext are plain public
 * fields that start as null.
 */
package app.core;

import android.content.Context;

public final class DependencyHolder {

    public String tag;

    public Context appContext;

    public final ContextProvider dependency;

    public DependencyHolder(ContextProvider contextProvider, ConfigSource configSource) {
        dependency = contextProvider;
    }
}
