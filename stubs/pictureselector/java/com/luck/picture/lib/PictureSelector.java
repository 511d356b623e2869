// Stand-in for PictureSelector's PictureSelector: starts Android's own picker or camera from the fragment
// and turns the answer into LocalMedia.
package com.luck.picture.lib;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static PictureSelectionModel pending;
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

    /** The files of the last started pick: the pre-selected ones and the new ones, or the camera's file. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return pending == null ? new ArrayList<>() : pending.result(data);
    }
}
