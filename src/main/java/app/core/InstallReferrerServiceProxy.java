package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * The implementation of the install referrer service interface.
 *
 * <p>Provides methods for getting install referrer details.
 */
public final class InstallReferrerServiceProxy extends BinderProxy implements
		InstallReferrerService {
	/**
	 * The descriptor must match the interface name the remote service expects.
	 */
	public InstallReferrerServiceProxy(IBinder remote) {
		super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
	}

	/**
	 * Gets the install referrer details.
	 *
	 * @param bundle the bundle.
	 * @return The details of the install referrer.
	 */
	@Override
	public final Bundle getInstallReferrer(Bundle bundle) {
		Parcel data = obtainParcel();
		ParcelUtil.writeBundle(data, bundle);
		// Transaction code 1 must be the code the remote side assigns to getInstallReferrer.
		Parcel reply = transactAndRead(1, data);
		Bundle result = ParcelUtil.readParcelable(
				reply, Bundle.CREATOR);
		// The reply is recycled only after the bundle has been read from it.
		reply.recycle();
		return result;
	}
}
