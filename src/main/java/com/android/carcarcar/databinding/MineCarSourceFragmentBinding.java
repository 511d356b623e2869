/*
 * Gives typed references to the mine_car_source_fragment layout: a QMUITabSegment above a
 * ViewPager, and a publish icon, all inside a RelativeLayout root. The factories inflate or accept
 * a view, check the layout tag, and then map the tree into four slots for the final fields. No
 * variables are bound, so executeBindings only resets the pending flag.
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
 * Binding for mine_car_source_fragment: status tabs over a pager, and the publish icon.
 */
public class MineCarSourceFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView publishIcon;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITabSegment tabSegment;
    @NonNull
    public final android.support.v4.view.ViewPager vpContent;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts, from 1 to 3, with the root at 0.
        sViewsWithIds.put(R.id.tabSegment, 1);
        sViewsWithIds.put(R.id.vpContent, 2);
        sViewsWithIds.put(R.id.publish_icon, 3);
    }

    public MineCarSourceFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, tabSegment, vpContent and publishIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, so the same view cannot pass bind twice.
        this.mboundView0.setTag(null);
        this.publishIcon = (android.widget.ImageView) bindings[3];
        this.tabSegment = (com.qmuiteam.qmui.widget.QMUITabSegment) bindings[1];
        this.vpContent = (android.support.v4.view.ViewPager) bindings[2];
        // Ties this binding to the root for later lookup by DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock so that a flag set during the pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MineCarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineCarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving mine_car_source_fragment to this class.
        return (MineCarSourceFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_car_source_fragment, root, attachToRoot, bindingComponent);
    }
    public static MineCarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineCarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.mine_car_source_fragment, null, false), bindingComponent);
    }
    public static MineCarSourceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineCarSourceFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not an unbound mine_car_source_fragment root.
        if (!"layout/mine_car_source_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCarSourceFragmentBinding(bindingComponent, view);
    }
}
