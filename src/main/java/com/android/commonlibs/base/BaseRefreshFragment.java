/*
 * Topbar fragment that registers itself as pull listener on the view with id refresh_layout. The
 * move callbacks are left empty, and subclasses implement the rest of OnPullListener.
 */
package com.android.commonlibs.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.commonlibs.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public abstract class BaseRefreshFragment<D extends ViewDataBinding> extends BaseTopbarFragment<D>
        implements QMUIPullRefreshLayout.OnPullListener {

    protected QMUIPullRefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // rootView may be the swipe-back wrapper; findViewById searches its children, and a layout
        // without refresh_layout makes the next line throw NullPointerException.
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnPullListener(this);

        return rootView;
    }


    /**
     * Both move callbacks are no-ops; subclasses override them to follow the pull offset.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }
}
