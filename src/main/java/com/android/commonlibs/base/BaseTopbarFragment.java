/*
 * Fragment base that wraps each subclass layout inside base_view, below a top bar with a back
 * button, and optionally inside a swipe-back layout so the page can be dragged away. A
 * SwipeBackFragmentDelegate does the swipe work. Each lifecycle callback forwards to it after the
 * superclass, while onDestroyView forwards before it. The ISwipeBackFragment methods pass straight
 * through to the delegate. initUI is implemented here to add the back button, so subclasses that
 * override it should call super.
 */
package com.android.commonlibs.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.commonlibs.R;
import com.android.commonlibs.databinding.BaseViewBinding;
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.core.ISwipeBackFragment;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

public abstract class BaseTopbarFragment<D extends ViewDataBinding> extends BaseFragment<D> implements ISwipeBackFragment {

    protected BaseViewBinding mBaseBinding;
    /**
     * Built with this fragment at construction; it receives onCreate, onViewCreated,
     * onHiddenChanged and onDestroyView from the overrides below.
     */
    final SwipeBackFragmentDelegate mDelegate = new SwipeBackFragmentDelegate(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This replaces BaseFragment.onCreateView without calling super, so mDataBinding is set
        // here.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);

        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, null, false);

        mBaseBinding.container.addView(mDataBinding.getRoot());

        View rootView = mBaseBinding.getRoot();

        // the view returned, wrapped in the swipe-back layout when enabled
        View view;

        if (swipeBackEnabled()) {

            // The swipe wrapper itself does not fit system windows. When not translucent,
            // rootView's padding is requested through StatusBarFixFragmentMultiAdd instead.
            view = attachToSwipeBack(rootView);
            view.setFitsSystemWindows(false);

            if (!translucentFull()) {

                StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, rootView);
            }

        } else {
            view = rootView;
        }

        // fitsSystemWindows is set on rootView, not on the wrapper, so insets pad the content
        // inside base_view.
        if (translucentFull()) {

            rootView.setFitsSystemWindows(false);
        } else {
            rootView.setFitsSystemWindows(true);
        }

        QMUIViewHelper.requestApplyInsets(_mActivity.getWindow());

        return view;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 滑动退出时，背景会有视差效果
        setParallaxOffset(0.5f);
    }

    /**
     * set up layout ui
     */
    @Override
    protected void initUI() {

        // The top bar's back button goes through the activity's onBackPressed, the same path as
        // the system back key.
        mBaseBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> _mActivity.onBackPressed());
    }

    /**
     * Return false to get rootView unwrapped, with no swipe-to-close.
     */
    protected boolean swipeBackEnabled() {
        return true;
    }

    @Override
    protected boolean translucentFull() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is told after the superclass, as in onViewCreated and onHiddenChanged.
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDelegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View attachToSwipeBack(View view) {

        return mDelegate.attachToSwipeBack(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    /**
     * 获取SwipeBackLayout
     */
    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mDelegate.getSwipeBackLayout();
    }

    /**
     * 设置是否可以滑动退出
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        mDelegate.setSwipeBackEnable(enable);
    }

    /**
     * 设置边缘滑动的范围
     */
    @Override
    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        mDelegate.setEdgeLevel(edgeLevel);
    }

    /**
     * Sets the swipe edge width in pixels.
     */
    @Override
    public void setEdgeLevel(int widthPixel) {
        // The int overload takes a width in pixels instead of a preset EdgeLevel.
        mDelegate.setEdgeLevel(widthPixel);
    }

    /**
     * 设置滑动退出时背景的视差偏移量
     */
    @Override
    public void setParallaxOffset(@FloatRange(from = 0, to = 1) float offset) {

        mDelegate.setParallaxOffset(offset);
    }


    @Override
    public void onDestroyView() {

        // Closes the soft keyboard before the view is destroyed, so it does not stay open over the
        // screen beneath.
        if (QMUIKeyboardHelper.isKeyboardVisible(_mActivity)) {
            hideSoftInput();
        }

        // The delegate is cleaned up before the superclass destroys the view, the reverse of the
        // order used on creation.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }
}
