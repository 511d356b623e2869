// Stand-in for UMeng share's PlatformConfig: takes the app keys of the platforms and keeps nothing (Android's
// share intent needs none).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String secret) {
        // nothing to keep: Android's share intent needs no key
    }

    public static void setQQZone(String appId, String key) {
        // nothing to keep: Android's share intent needs no key
    }

    public static void setSinaWeibo(String appKey, String secret) {
        // nothing to keep: Android's share intent needs no key
    }
}
