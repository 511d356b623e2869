/*
 * Wraps the refresh_recycler_view_include layout, whose root is a SmartRefreshLayout holding one
 * RecyclerView. The constructor maps the root into slot 0 and the list into slot 1 by its id,
 * keeps both as public fields and schedules a first pass. No variables exist, so executeBindings
 * only clears the flag.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.R;

/**
 * Binding for refresh_recycler_view_include: a SmartRefreshLayout around a RecyclerView. Included by
 * home_fragment, buying_fragment and car_source_fragment.
 */
public class RefreshRecyclerViewIncludeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id entry, because the root is slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public RefreshRecyclerViewIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the refresh layout root and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // Here the root is refreshLayout itself, so its layout tag is cleared through that field
        // before setRootTag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Setting the flags to zero under the lock ends the pending state, and no view changes
            // follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RefreshRecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RefreshRecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, adding the view to root only if attachToRoot is true.
        return (RefreshRecyclerViewIncludeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.refresh_recycler_view_include, root, attachToRoot, bindingComponent);
    }
    public static RefreshRecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RefreshRecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.refresh_recycler_view_include, null, false), bindingComponent);
    }
    public static RefreshRecyclerViewIncludeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RefreshRecyclerViewIncludeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The SmartRefreshLayout root must carry this tag, so bind throws for any other view.
        if (!"layout/refresh_recycler_view_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshRecyclerViewIncludeBinding(bindingComponent, view);
    }
}
