/*
 * Stores Serializable objects on disk with Java serialization, one file per key under the app
 * cache directory's object_cache folder. put writes the object, or deletes the file when the value
 * is null. getAsSerializable reads it back, returning null when the file is missing or cannot be
 * read.
 */
package com.android.commonlibs.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 以 key 为文件名，把 Serializable 对象存到应用缓存目录
 */
public class DiskLruCacheHelper {

    private final File mDir;

    private DiskLruCacheHelper(Context context) {
        mDir = new File(context.getCacheDir(), "object_cache");
        // mkdirs runs each time an instance is made, and get makes a new instance on every call.
        // Its result is not checked.
        mDir.mkdirs();
    }

    public static DiskLruCacheHelper get(Context context) {
        return new DiskLruCacheHelper(context);
    }

    /**
     * value 为 null 时删除该 key
     */
    public void put(String key, Serializable value) {
        // The key is used as the file name as it is, so keys must be valid file names.
        File file = new File(mDir, key);
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes a partly written file, so a later read finds nothing instead of a broken
            // stream.
            file.delete();
        }
    }

    public Object getAsSerializable(String key) {
        File file = new File(mDir, key);
        if (!file.exists()) {
            // A key that was never stored, or was deleted, reads as null.
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure, such as a changed class or a corrupt file, also returns null.
            // Callers cannot tell it apart from a missing key.
            return null;
        }
    }
}
