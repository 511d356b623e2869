/*
 * Keeps paging state for a RecyclerView backed by a BaseQuickAdapter. Callers bind the adapter
 * once, then pass each fetched page to add. On pull refresh, add replaces the list; otherwise it
 * appends and updates the adapter's load-more state. getPageNum works out the next page from the
 * pull-refresh flag and the list size, so set the flag before asking for the page number and
 * before add.
 */
package com.android.carcarcar.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要是为了处理RecyclerView 分页
 */
public class PageRecyclerView<T> {

    private BaseQuickAdapter mAdapter;

    private List<T> mData;

    private RecyclerView recyclerView;

    private int mPageNum = 1;

    private int mPageSize = 10;

    /**
     * 下拉刷新默认为false
     */
    private boolean isPullRefresh = false;

    public PageRecyclerView() {
        mData = new ArrayList<>();
    }

    public PageRecyclerView(int pageSize) {
        mData = new ArrayList<>();
        this.mPageSize = pageSize;
    }

    /**
     * Skips bindToRecyclerView when the view already has an adapter; call this before add or
     * updateItem.
     */
    public void bindAdapter(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.recyclerView = recyclerView;
        mAdapter = adapter;
        if (recyclerView.getAdapter() == null)
            this.mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.openLoadAnimation();
    }

    public void add(List<T> data) {
        // In pull-refresh mode this empties the old list first, so even a null page leaves the
        // list cleared.
        clear();
        if (data == null) {
            if (mData.size() > 0) {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        if(mAdapter==null)return;
        if (isPullRefresh) {
            mData = data;
            mAdapter.setNewData(mData);
        } else {
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        }
        // A short page marks the end: with page size 10, a page of 7 items stops further
        // load-more.
        if (data.size() < mPageSize) {
            mAdapter.loadMoreEnd();
        }

    }

    public int size() {
        return getAll() == null ? 0 : getAll().size();
    }

    public void remove(int position) {
        if (mData.size() > position && mAdapter != null) {
            mAdapter.remove(position);
        }
    }

    public List<T> getAll() {
        return mData;
    }

    public void updateItem(T data, int position) {
        // With an empty list size-1 is -1, so every non-negative position returns here.
        if (position > (mData.size() - 1))
            return;
        mAdapter.setData(position, data);
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public boolean getPullRefresh() {
        return isPullRefresh;
    }

    public void clear() {
        if (isPullRefresh) {
            mData.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public int getPageNum() {
        if (isPullRefresh)
            mPageNum = 1;
        else if (mData != null) {
            // Integer division: 20 items at page size 10 gives page 3, and 25 items also gives 3.
            mPageNum = mData.size() / mPageSize + 1;
        }
        return mPageNum;
    }

}
