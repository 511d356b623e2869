// Stand-in for Tencent Bugly's Bugly: no crash reports or upgrades are sent or fetched.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        // nothing to set up: no crash reports are sent
    }
}
