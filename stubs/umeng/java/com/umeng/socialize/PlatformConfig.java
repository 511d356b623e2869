// Stand-in for UMeng share's PlatformConfig: keeps the app keys of the platforms (Android's share intent
// needs none).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String secret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, secret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, secret});
    }

    public static void setQQZone(String appId, String key) {
        configs.put(SHARE_MEDIA.QQ, new String[]{appId, key});
        configs.put(SHARE_MEDIA.QZONE, new String[]{appId, key});
    }

    public static void setSinaWeibo(String appKey, String secret, String redirectUrl) {
        configs.put(SHARE_MEDIA.SINA, new String[]{appKey, secret, redirectUrl});
    }
}
