// Stand-in for Tencent Bugly's Bugly: keeps the app id and context; no crash reports or upgrades are sent
// or fetched.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;
    public static String appId;
    public static boolean debug;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.applicationContext = context;
        Bugly.appId = appId;
        Bugly.debug = debug;
    }
}
