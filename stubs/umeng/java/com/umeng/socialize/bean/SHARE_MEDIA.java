// Stand-in for UMeng share's SHARE_MEDIA: the platforms, each with its label and the package of its app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"), WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"), QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.qzone"), SINA("新浪微博", "com.sina.weibo");

    public final String label;
    public final String packageName;

    SHARE_MEDIA(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}
