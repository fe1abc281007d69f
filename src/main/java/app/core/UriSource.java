/*
 * Bundles a StorageHelper, a Context and a Uri as a UriCallback; it only stores the three values
 * given to its constructor.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

public final class UriSource implements UriCallback {
  public final StorageHelper file;

  public final Context context;

  public final Uri uri;

  public UriSource(StorageHelper file, Context context, Uri uri) {
    this.file = file;
    this.context = context;
    this.uri = uri;
  }
}
