// Stand-in for PictureSelector's PictureSelectionModel: the pick settings, handed to PictureSelectorActivity.
// Crop, compression and the in-gallery camera button are not offered: those settings are accepted and have
// no effect.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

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

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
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
        // Shares videoSecond with recordVideoSecond, so whichever is called last sets the camera's
        // recording limit; the real library uses videoMaxSecond to filter the gallery's videos by
        // length.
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

    /**
     * Ignored, like sizeMultiplier: with no gallery grid of its own, this stub has no thumbnails
     * to size and no preview screen.
     */
    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public void forResult(int requestCode) {
        ArrayList<String> selected = new ArrayList<>();
        if (selection != null) {
            for (LocalMedia media : selection) selected.add(media.getPath());
        }
        Intent intent = new Intent(selector.fragment.requireContext(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera)
                .putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, maxSelectNum)
                .putExtra(PictureSelectorActivity.EXTRA_VIDEO_SECOND, videoSecond)
                .putExtra(PictureSelectorActivity.EXTRA_VIDEO_QUALITY, videoQuality)
                .putStringArrayListExtra(PictureSelectorActivity.EXTRA_SELECTION, selected);
        selector.fragment.startActivityForResult(intent, requestCode);
    }
}
