// Stand-in for QMUI's QMUIPullRefreshLayout: pulling its content down past a threshold starts a refresh.
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class QMUIPullRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    private final QMUILoadingView mRefreshView;
    private final int mTouchSlop;
    private final int mRefreshOffset;
    private OnPullListener mListener;
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;
    private int mOffset;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshOffset = QMUIDisplayHelper.dp2px(context, 64);
        mRefreshView = new QMUILoadingView(context);
        mRefreshView.setVisibility(GONE);
        int size = QMUIDisplayHelper.dp2px(context, 32);
        addView(mRefreshView, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    /**
     * The content jumps straight back to offset 0 in this stub, unlike QMUI, which animates the
     * return with a scroller.
     */
    public void finishRefresh() {
        mRefreshing = false;
        moveTo(0);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshView) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || mRefreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = ev.getY() - mDownY > mTouchSlop && !target.canScrollVertically(-1);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || target() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) Math.max(0, (ev.getY() - mDownY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= mRefreshOffset) {
                    mRefreshing = true;
                    moveTo(mRefreshOffset);
                    if (mListener != null) mListener.onRefresh();
                } else {
                    moveTo(0);
                }
                return true;
        }
        return false;
    }

    private void moveTo(int offset) {
        mOffset = offset;
        View target = target();
        if (target != null) target.setTranslationY(offset);
        mRefreshView.setVisibility(offset > 0 ? VISIBLE : GONE);
        mRefreshView.setTranslationY(offset - mRefreshView.getHeight());
        if (mListener != null) {
            mListener.onMoveTarget(offset);
            mListener.onMoveRefreshView(offset);
        }
    }
}
