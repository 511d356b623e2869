// Stand-in for PictureSelector's PictureSelectionModel: the pick settings. Gallery: ACTION_GET_CONTENT
// (EXTRA_ALLOW_MULTIPLE when more than one may be picked); camera: ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE
// into a cache file shared through FileProvider. Crop, compression and the in-gallery camera button are not
// offered: those settings are accepted and have no effect.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = Integer.MAX_VALUE;
    private List<LocalMedia> selection;
    private int videoSecond;
    private int videoQuality = 1;
    private Context context;
    private File output;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    private boolean video() {
        return mimeType == PictureMimeType.ofVideo();
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int second) {
        videoSecond = second;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int second) {
        videoSecond = second;
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public void forResult(int requestCode) {
        context = selector.fragment.requireContext().getApplicationContext();
        Intent intent;
        if (camera) {
            output = newFile();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".pictureprovider", output);
            intent = new Intent(video() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video()) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoSecond).putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        PictureSelector.pending = this;
        selector.fragment.startActivityForResult(intent, requestCode);
    }

    private File newFile() {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + (video() ? ".mp4" : ".jpg"));
    }

    List<LocalMedia> result(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        String type = video() ? "video/mp4" : "image/jpeg";
        if (camera) {
            list.add(new LocalMedia(output.getPath(), 0, mimeType, type));
            return list;
        }
        if (selection != null) list.addAll(selection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && i < maxSelectNum; i++) {
            Uri uri = uris.get(i);
            String t = context.getContentResolver().getType(uri);
            try {
                list.add(new LocalMedia(toFile(uri), 0, mimeType, t != null ? t : type));
            } catch (IOException ignored) {
            }
        }
        return list;
    }

    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = newFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file.getPath();
    }
}
