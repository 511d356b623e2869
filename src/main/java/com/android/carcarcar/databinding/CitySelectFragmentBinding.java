/*
 * Binds the city-select layout and owns one child binding for its included section header. The
 * constructor maps a 5-slot array in which slot 1 is the sticky container hosting the include and
 * slot 2 is the header's binding. It then links the child and calls invalidateAll, which reaches
 * into the child and so must come after the child field is set. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the header, so it rebinds within this
 * binding's pass.
 */
package com.android.carcarcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
 * Binding for city_select_fragment: the province list with its sticky section header and the city panel.
 */
public class CitySelectFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final android.support.v7.widget.RecyclerView carbrandRv;
    @NonNull
    public final com.android.carcarcar.widget.CitySelectContainer cityContainer;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final SectionHeaderLayoutBinding mboundView1;
    @NonNull
    public final com.android.commonlibs.widget.stickyrv.StickyHeadContainer stickyHeader;

    static {
        // There are five slots: 0 is the root, 1 is the StickyHeadContainer holding the include, 2
        // is the section header's binding, and 3 and 4 are the views found by id. This call puts
        // the section_header_layout found inside slot 1 into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"section_header_layout"},
            new int[] {2},
            new int[] {R.layout.section_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carbrandRv, 3);
        sViewsWithIds.put(R.id.cityContainer, 4);
    }

    public CitySelectFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: the included header is contained but not observed, so
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.carbrandRv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.cityContainer = (com.android.carcarcar.widget.CitySelectContainer) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SectionHeaderLayoutBinding) bindings[2];
        // The header's rebind requests now go through this binding's requestRebind.
        setContainedBinding(this.mboundView1);
        this.stickyHeader = (com.android.commonlibs.widget.stickyrv.StickyHeadContainer) bindings[1];
        // Slot 1 has no entry in sViewsWithIds and is found through its binding tag because it
        // hosts the include. Once it is mapped, its tag is cleared, as the root's is.
        this.stickyHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks this binding as invalidated; no other bits are defined because
                // nothing is observed.
                mDirtyFlags = 0x1L;
        }
        // The header is marked dirty before the rebind request, so the scheduled pass executes it
        // through executeBindingsOn.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the section header has work left.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            // Resets the flags under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
        // Executes the header's pending bindings every time this binding executes, whatever the
        // flags held.
        executeBindingsOn(mboundView1);
    }

    public static CitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CitySelectFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.city_select_fragment, root, attachToRoot, bindingComponent);
    }
    public static CitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CitySelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.city_select_fragment, null, false), bindingComponent);
    }
    public static CitySelectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CitySelectFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the "layout/city_select_fragment_0" root tag, which is
        // null once a binding has been built on it.
        if (!"layout/city_select_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CitySelectFragmentBinding(bindingComponent, view);
    }
}
