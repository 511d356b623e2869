// Stand-in for Fragmentation's SwipeBackLayout: wraps a fragment's view; a drag from the left edge pops it.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public enum EdgeLevel {
        MAX, MIN, MED
    }

    private final ViewDragHelper mDragHelper;
    private Fragment mFragment;
    private View mContentView;
    private View mPreView;
    private boolean mEnable = true;
    private boolean mDownInEdge;
    private int mEdgeSize;
    private float mParallaxOffset = 0.33f;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        setEdgeLevel(EdgeLevel.MIN);
    }

    public void attachToFragment(Fragment fragment, View view) {
        removeAllViews();
        mFragment = fragment;
        mContentView = view;
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (edgeLevel == EdgeLevel.MAX) {
            mEdgeSize = width;
        } else if (edgeLevel == EdgeLevel.MED) {
            mEdgeSize = width / 2;
        } else {
            mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public void setEdgeLevel(int widthPixel) {
        mEdgeSize = widthPixel;
    }

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }

    /** Stops a running swipe and puts the views back in place. */
    public void cancelSwipe() {
        mDragHelper.abort();
        removeCallbacks(mSettle);
        if (mContentView != null) ViewCompat.offsetLeftAndRight(mContentView, -mContentView.getLeft());
        resetPreView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) return super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownInEdge = ev.getX() <= mEdgeSize;
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            if (mDragHelper.continueSettling(false)) ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
        }
    };

    private void resetPreView() {
        if (mPreView == null) return;
        mPreView.setTranslationX(0);
        Fragment pre = mFragment == null ? null : SupportHelper.preFragment(mFragment);
        if (pre != null && pre.isHidden()) mPreView.setVisibility(GONE);
        mPreView = null;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return mEnable && mDownInEdge && child == mContentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mEnable ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(Math.max(left, 0), getWidth());
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            Fragment pre = mFragment == null ? null : SupportHelper.preFragment(mFragment);
            mPreView = pre != null ? pre.getView() : null;
            if (mPreView != null) mPreView.setVisibility(VISIBLE);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (mPreView != null && getWidth() > 0) {
                mPreView.setTranslationX(-mParallaxOffset * (getWidth() - left));
            }
            // Only redraws: this stub draws no edge shadow or scrim under the swiped view, unlike
            // the library.
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean out = xvel > 1000 || releasedChild.getLeft() > getWidth() / 3;
            if (mDragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0)) ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettle);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE || mContentView == null) return;
            if (mContentView.getLeft() >= getWidth() && getWidth() > 0) {
                if (mPreView != null) mPreView.setTranslationX(0);
                mPreView = null;
                if (mFragment instanceof SupportFragment) SupportHelper.pop(mFragment.getFragmentManager(), mFragment.getId());
            } else {
                resetPreView();
            }
        }
    }
}
