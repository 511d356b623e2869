/*
 * Implemented by a ViewHolder to hear when ItemDragHelperCallback starts and ends its drag.
 */
package com.android.commonlibs.widget.rv.helper;

/**
 * 由 ViewHolder 实现：开始拖拽和拖拽结束时回调
 */
public interface OnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
