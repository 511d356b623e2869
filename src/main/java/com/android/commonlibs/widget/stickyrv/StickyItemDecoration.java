/*
 * Runs on every list redraw. It finds the nearest header at or above the top visible row, binds
 * the StickyHeadContainer to it, and pushes it up while the next header scrolls in beneath. A row
 * counts as a header when its view type equals the type given at construction.
 */
package com.android.commonlibs.widget.stickyrv;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滚动时，把第一个可见项所属的分组头（itemViewType 为 stickyHeadType 的项）显示在 StickyHeadContainer 中
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mStickyHeadContainer;

    private final int mStickyHeadType;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    public boolean isStickyHeadType(int type) {
        return type == mStickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int firstPos = parent.getChildCount() > 0 ? parent.getChildAdapterPosition(parent.getChildAt(0)) : RecyclerView.NO_POSITION;
        if (adapter == null || firstPos == RecyclerView.NO_POSITION) {
            return;
        }
        int stickyPos = -1;
        // Scans upward from the top row: with headers at 0 and 5 and row 7 on top, the container
        // shows position 5. The min keeps the start inside the adapter.
        for (int i = Math.min(firstPos, adapter.getItemCount() - 1); i >= 0; i--) {
            if (isStickyHeadType(adapter.getItemViewType(i))) {
                stickyPos = i;
                break;
            }
        }
        if (stickyPos < 0) {
            mStickyHeadContainer.setVisibility(View.INVISIBLE);
            return;
        }
        mStickyHeadContainer.setVisibility(View.VISIBLE);
        mStickyHeadContainer.notifyDataChange(stickyPos);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && isStickyHeadType(adapter.getItemViewType(pos))) {
                // With a 40 px header and the next header's top at 30, offset is -10 and the
                // pinned header moves up 10 px; with the top at 60 it stays at 0.
                offset = Math.min(0, child.getTop() - mStickyHeadContainer.getChildHeight());
                break;
            }
        }
        mStickyHeadContainer.scrollChild(offset);
    }
}
