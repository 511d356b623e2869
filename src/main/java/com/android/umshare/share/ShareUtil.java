/*
 * Starts Umeng sharing from an Activity. Two overloads open a share board offering WeChat, WeChat
 * Moments, QQ, QZone and Sina, with a white background and no title or cancel button; they attach
 * text, an image and a web link card. A third method sends an image straight to QQ. All callers
 * use one instance; each call builds a fresh ShareAction and reports results to the listener it is
 * given.
 */
package com.android.umshare.share;

import android.app.Activity;
import android.graphics.Color;

import com.android.umshare.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareUtil {

    /**
     * Created when the class loads, so get() never returns null and every caller shares this one
     * instance.
     */
    private static ShareUtil sShareUtil = new ShareUtil();

    public static ShareUtil get() {
        return sShareUtil;
    }

    /**
     * 使用框架提供的默认页面
     *
     * @param activity
     * @param shareText
     * @param shareDesc
     * @param shareUrl
     * @param imgUrl
     * @param listener
     */
    public void showShareBoard(final Activity activity, final String shareText, final String shareDesc, final String shareUrl, final String imgUrl, final UMShareListener listener) {
        // Both overloads use the same board settings; a change to one should be made in the other
        // too.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleVisibility(false);
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setCancelButtonVisibility(false);
        new ShareAction(activity)
                .withText(shareText)
                .withMedia(new UMImage(activity, imgUrl))
                .withMedia(new UMWeb(shareUrl, shareText, shareDesc, new UMImage(activity, imgUrl)))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open(config);
    }

    /**
     * 直接调用默认的分享页，标题为应用名
     *
     * @param activity
     * @param shareText
     * @param shareUrl
     * @param imgUrl
     * @param listener
     */
    public void showShareBoard(final Activity activity, final String shareText, final String shareUrl, final String imgUrl, final UMShareListener listener) {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleVisibility(false);
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setCancelButtonVisibility(false);
        new ShareAction(activity)
                .withText(shareText)
                .withMedia(new UMImage(activity, imgUrl))
                .withMedia(new UMWeb(shareUrl, activity.getString(R.string.app_name), shareText, new UMImage(activity, imgUrl)))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open(config);
    }


    /**
     * 直接分享到QQ,不使用框架提供的分享页面
     *
     * @param activity
     * @param shareText
     * @param image
     * @param imgUrl
     * @param listener
     */
    public void shareSimple(final Activity activity, final String shareText, UMImage image, final String imgUrl, final UMShareListener listener) {

        // Setting the platform lets share() post directly with no board, sending only the image.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(image)
                .setCallback(listener)
                .share();
    }


}
