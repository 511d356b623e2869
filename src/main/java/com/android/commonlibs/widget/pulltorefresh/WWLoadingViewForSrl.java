/*
 * Serves as a pull-to-refresh header for SmartRefreshLayout, built in code as a row holding a
 * small spinner and a grey label. The layout calls onStateChanged as the gesture moves between
 * states. That method alone picks the label and shows the spinner only while refreshing, so drag
 * distance never changes the view.
 */
package com.android.commonlibs.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout 的刷新头：加载圈 + 状态文字（下拉刷新 / 释放立即刷新 / 正在刷新...）
 */
public class WWLoadingViewForSrl extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgressBar;

    private final TextView mTitle;

    public WWLoadingViewForSrl(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Density is truncated to a whole number, so at 2.75 dp becomes 2 and the minimum height
        // is 120 px, not 165.
        int dp = (int) getResources().getDisplayMetrics().density;
        setMinimumHeight(60 * dp);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(20 * dp, 20 * dp));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setPadding(8 * dp, 0, 0, 0);
        mTitle.setText("下拉刷新");
        addView(mTitle);
    }

    public View getView() {
        return this;
    }

    /**
     * Left empty: the view changes only on state changes, never with the drag offset.
     */
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mProgressBar.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (newState == RefreshState.ReleaseToRefresh) {
            mTitle.setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing) {
            mTitle.setText("正在刷新...");
        } else {
            mTitle.setText("下拉刷新");
        }
    }
}
