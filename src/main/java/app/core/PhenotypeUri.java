package app.core;

import android.net.Uri;

import androidx.collection.ArrayMap;

/**
 * Provides the Phenotype content URI for the measurement package.
 */
public final class PhenotypeUri {
    /**
     * Cache of Phenotype URIs keyed by package name.
     */
    public static final ArrayMap<String, Uri> uriCache = new ArrayMap<>();

    /**
     * Returns the Phenotype URI for the measurement package, creating and caching it on first use.
     *
     * @param pkgName not used; the measurement package is always looked up.
     * @return the Phenotype content URI for the measurement package.
     */
    public static synchronized Uri getPhenotypeUri(String pkgName) {
        ArrayMap<String, Uri> cache = uriCache;
        Uri uriForCache = cache.get("com.google.android.gms.measurement");
        if (uriForCache == null) {
            String encodedPkgName = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            uriForCache = Uri.parse(encodedPkgName.length() != 0
                    ? "content://com.google.android.gms.phenotype/".concat(encodedPkgName)
                    : new String("content://com.google.android.gms.phenotype/"));
            cache.put("com.google.android.gms.measurement", uriForCache);
        }
        return uriForCache;
    }
}
