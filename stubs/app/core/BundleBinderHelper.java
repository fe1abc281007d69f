package app.core;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx's cache of Bundle.putIBinder, looked up once by reflection before API 18.
 */
public final class BundleBinderHelper {
    public static Method putBinderMethod;
    public static boolean putBinderMethodFetched;
}
