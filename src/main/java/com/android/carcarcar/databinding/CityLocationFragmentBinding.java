/*
 * Binds the city-location layout to its city grid, letter side bar and empty view, which callers
 * configure directly through the public fields. The constructor maps a 4-slot array, casts each
 * slot to its field and calls invalidateAll. The layout has no expressions, so executeBindings
 * only clears mDirtyFlags, and hasPendingBindings reports whether that has happened yet.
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
 * Binding for city_location_fragment: the city grid, the letter side bar and the empty view.
 */
public class CityLocationFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so the binding stays pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.android.commonlibs.qmui.QmuiEmptyViewExt emptyView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.android.commonlibs.widget.WaveSideBarView sideView;

    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the constructor. R.id.sideView is slot 2, so
        // bindings[2] is cast to WaveSideBarView; a mismatch would raise ClassCastException during
        // construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.sideView, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public CityLocationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is one more than the highest slot, 3, with slot 0 taken by the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (com.android.commonlibs.qmui.QmuiEmptyViewExt) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag after mapping, so running bind on the same view again
        // throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.sideView = (com.android.commonlibs.widget.WaveSideBarView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the single invalidate bit rather than OR-ing it in,
                // then asks for a rebind.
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
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so this switch is never reached with a case to
        // handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock ends the pending state that hasPendingBindings
            // checks.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CityLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CityLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil.inflate lets attachToRoot decide whether the new root is
        // added to root or only takes its layout params.
        return (CityLocationFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.city_location_fragment, root, attachToRoot, bindingComponent);
    }
    public static CityLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CityLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.city_location_fragment, null, false), bindingComponent);
    }
    public static CityLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CityLocationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including one already
        // bound.
        if (!"layout/city_location_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityLocationFragmentBinding(bindingComponent, view);
    }
}
