package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal entry point as the app calls it (there is no push service here):
 * it keeps the log levels, the context and the app id that the app sets.
 */
public final class c3_2 {
    /** Log level. */
    public static int g;
    /** Visual log level. */
    public static int f;
    public static Context context;
    public static String appId;

    public static void z(Context ctx) {
        context = ctx;
    }

    public static void O(String id) {
        appId = id;
    }
}
