/*
 * Pairs a ServiceBinding with a ComponentName, both fixed at construction and exposed as final
 * fields.
 */
package app.core;

import android.content.ComponentName;

public class ServiceConnectionHolder {
	public final ServiceBinding connection;
	public final ComponentName componentName;

	public ServiceConnectionHolder(ServiceBinding connection, ComponentName componentName) {
		this.connection = connection;
		this.componentName = componentName;
	}

}
