/*
 * File helpers: the external-storage root path, and saving a Bitmap to a given folder with an
 * optional media-scanner broadcast.
 */
package com.android.commonlibs.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * Returns the absolute path of Environment.getExternalStorageDirectory().
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 保存到 dir/fileName，成功返回文件路径，失败返回 null；notifyGallery 为 true 时通知系统图库扫描
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir, String fileName,
                                    Bitmap.CompressFormat format, boolean notifyGallery) {
        File folder = new File(dir);
        // A missing folder is created. If it cannot be created, null is returned before any file
        // is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the best setting for lossy formats. Android ignores it for PNG. A
            // false return from compress means failure.
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The scan broadcast is sent only after the file was written and closed. A null context
        // skips the broadcast without failing the save.
        if (notifyGallery && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file.getAbsolutePath();
    }
}
