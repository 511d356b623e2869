// Stand-in for UMeng share's ShareAction: hands the content to Android's share intent (ACTION_SEND) for the
// chosen platform's app; the board is a list of the display platforms.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.LinkedHashSet;
import java.util.Set;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) labels[i] = displayList[i].label;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> setPlatform(displayList[which]).share());
        if (config.isTitleVisible()) builder.setTitle("分享到");
        if (config.isCancelButtonVisible()) builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
        dialog.show();
    }

    public void share() {
        Set<String> parts = new LinkedHashSet<>();
        add(parts, text);
        if (web != null) {
            add(parts, web.getTitle());
            add(parts, web.getDescription());
            add(parts, web.toUrl());
        } else if (image != null) {
            // The image is sent only as its URL inside the text, while the SDK sends the picture
            // itself.
            add(parts, image.toUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName)
                .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", parts));
        if (web != null) intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        listener.onStart(platform);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
            return;
        }
        // This is reported as soon as the intent starts, before anything is shared. The SDK
        // reports a result only after the platform answers, and calls onCancel when the user backs
        // out, which never happens here.
        listener.onResult(platform);
    }

    private static void add(Set<String> parts, String s) {
        if (!TextUtils.isEmpty(s)) parts.add(s);
    }
}
