package com.android.commonlibs.widget.rv.helper;

/**
 * 由 adapter 实现：拖拽时把 fromPosition 的项移到 toPosition
 */
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
