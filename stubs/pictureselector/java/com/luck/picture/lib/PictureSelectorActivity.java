// Stand-in for PictureSelector's own picking screen: a screen without a view that asks Android's camera
// (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE into a cache file shared through FileProvider) or picker
// (ACTION_GET_CONTENT, EXTRA_ALLOW_MULTIPLE when more than one may be picked), and always answers the app
// with a result of its own: the camera's file, or the pre-selected files followed by the picked ones.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mimeType", EXTRA_CAMERA = "camera", EXTRA_MAX_SELECT = "maxSelectNum",
            EXTRA_VIDEO_SECOND = "videoSecond", EXTRA_VIDEO_QUALITY = "videoQuality", EXTRA_SELECTION = "selection",
            EXTRA_RESULT = "result";
    private File output;

    private boolean video() {
        return getIntent().getIntExtra(EXTRA_MIME_TYPE, 0) == PictureMimeType.ofVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            output = newFile();
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".pictureprovider", output);
            intent = new Intent(video() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video()) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, getIntent().getIntExtra(EXTRA_VIDEO_SECOND, 0))
                        .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, getIntent().getIntExtra(EXTRA_VIDEO_QUALITY, 1));
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECT, 1) > 1);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (output != null) {
            // The camera writes to EXTRA_OUTPUT and may answer with no Intent at all.
            paths.add(output.getPath());
        } else {
            paths.addAll(getIntent().getStringArrayListExtra(EXTRA_SELECTION));
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX_SELECT, 1);
            // Only new picks count against maxSelectNum here. With max 9 and 3 pre-selected,
            // picking 12 keeps the first 9 new ones, 12 paths in all, whereas the real gallery
            // counts pre-selected items and stops selecting at the limit.
            for (int i = 0; i < uris.size() && i < max; i++) {
                try {
                    // A URI that cannot be copied is dropped without notice.
                    paths.add(toFile(uris.get(i)));
                } catch (IOException ignored) {
                }
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths)
                .putExtra(EXTRA_MIME_TYPE, getIntent().getIntExtra(EXTRA_MIME_TYPE, 0)));
        finish();
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + (video() ? ".mp4" : ".jpg"));
    }

    private String toFile(Uri uri) throws IOException {
        // Content URIs are copied into the app cache, so the path returned is a private copy
        // rather than the media's own location, which the real library gives.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file.getPath();
    }
}
