// Stand-in for PictureSelector's PictureSelector: starts the pick from the fragment and turns
// PictureSelectorActivity's answer into LocalMedia.
package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The files of a pick: the pre-selected ones and the new ones, or the camera's file. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        int mimeType = data.getIntExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, 0);
        for (String path : data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT)) {
            list.add(new LocalMedia(path, 0, mimeType, null));
        }
        return list;
    }
}
