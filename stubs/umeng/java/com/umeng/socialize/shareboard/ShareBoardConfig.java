// Stand-in for UMeng share's ShareBoardConfig: the look of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    boolean titleVisible = true;
    int backgroundColor = 0xFFFFFFFF;
    boolean cancelButtonVisible = true;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}
