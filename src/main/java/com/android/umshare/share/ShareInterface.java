/*
 * Sets up the share SDK for the application, then registers a key and secret pair for each of
 * three platforms, taken from the given ShareKey.
 */
package com.android.umshare.share;

import android.app.Application;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * 友盟分享初始化：初始化 SDK 并设置各平台的 key
 */
public class ShareInterface {

    public static void init(Application application, ShareKey shareKey) {
        UMShareAPI.get(application);
        PlatformConfig.setWeixin(shareKey.getWxKey(), shareKey.getWxSecret());
        PlatformConfig.setQQZone(shareKey.getQqKey(), shareKey.getQqSecret());
        PlatformConfig.setSinaWeibo(shareKey.getSinaKey(), shareKey.getSinaSecret());
    }
}
