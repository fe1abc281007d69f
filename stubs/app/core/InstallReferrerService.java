package app.core;

import android.os.Bundle;

/**
 * Stand-in for the install referrer service interface: the referrer details for a request bundle.
 */
public interface InstallReferrerService {
    Bundle getInstallReferrer(Bundle bundle);
}
