/*
 * Holds the pinned header shown over a list. StickyItemDecoration tells it which adapter position
 * the header stands for and how far to push it up, and the DataCallback rebinds the header's
 * views.
 */
package com.android.commonlibs.widget.stickyrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 盖在 RecyclerView 顶部的吸顶容器，内含一个头部布局；由 StickyItemDecoration 驱动显示、位移和数据更新
 */
public class StickyHeadContainer extends FrameLayout {

    public interface DataCallback {
        void onDataChange(int pos);
    }

    private DataCallback mDataCallback;

    /**
     * -1 means nothing is bound yet, so the first notify with any real position fires.
     */
    private int mDataPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /**
     * 头部对应的 adapter 位置变化时通知 DataCallback
     */
    public void notifyDataChange(int pos) {
        // The position is stored only when a callback is set, so a callback set later still
        // receives the next notify.
        if (pos != mDataPosition && mDataCallback != null) {
            mDataPosition = pos;
            mDataCallback.onDataChange(pos);
        }
    }

    /**
     * 下一个头部顶上来时，把当前头部向上推 offset（负值）
     */
    public void scrollChild(int offset) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.setTranslationY(offset);
        }
    }

    public int getChildHeight() {
        return getChildCount() > 0 ? getChildAt(0).getHeight() : getHeight();
    }
}
