// Stand-in for Fragmentation's SwipeBackFragmentDelegate: gives an ISwipeBackFragment its SwipeBackLayout.
package me.yokeyword.fragmentation_swipeback.core;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragmentDelegate {
    private final Fragment mFragment;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackFragmentDelegate(ISwipeBackFragment swipeBackFragment) {
        if (!(swipeBackFragment instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        mFragment = (Fragment) swipeBackFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSwipeBackLayout = new SwipeBackLayout(mFragment.getActivity());
        mSwipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View attachToSwipeBack(View view) {
        mSwipeBackLayout.attachToFragment(mFragment, view);
        return mSwipeBackLayout;
    }

    /** Gives the swiped content an opaque background (the window's) so the fragment below shows only beside it. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != mSwipeBackLayout || mSwipeBackLayout.getChildCount() == 0) return;
        View content = mSwipeBackLayout.getChildAt(0);
        if (content.getBackground() != null) return;
        TypedArray a = mFragment.getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        if (background != 0) content.setBackgroundResource(background);
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden && mSwipeBackLayout != null) mSwipeBackLayout.cancelSwipe();
    }

    public void onDestroyView() {
        if (mSwipeBackLayout != null) mSwipeBackLayout.cancelSwipe();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        mSwipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        mSwipeBackLayout.setEdgeLevel(widthPixel);
    }

    public void setParallaxOffset(float offset) {
        mSwipeBackLayout.setParallaxOffset(offset);
    }
}
