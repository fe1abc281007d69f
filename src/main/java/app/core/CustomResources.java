/*
 * Resources subclass built by passing null to super, with a zero id constant.
 */
package app.core;

import android.content.res.Resources;

public class CustomResources extends Resources {

    protected CustomResources() {
        super(null);
    }

    public static final int ZERO_ID = 0;
}
