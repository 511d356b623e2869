/*
 * Binds the car-source screen and owns two child bindings, one for the list include and one for
 * the filter header. The constructor maps an 8-slot array whose slots 3 and 4 hold child binding
 * objects instead of views, links both children to this binding, then calls invalidateAll.
 * invalidateAll dereferences both child fields, so it must run after they are assigned.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out in the
 * same order: list include first, then header. Header changes arrive in onFieldChange as local
 * field 0.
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

import com.android.carcarcar.BR;
import com.android.carcarcar.R;

/**
 * Binding for car_source_fragment: search bar, the refreshable list include, the pinned filter header
 * include, empty view and publish icon.
 */
public class CarSourceFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    public final com.android.commonlibs.qmui.QmuiEmptyViewExt emptyView;
    @Nullable
    public final CarSourceFilterHeaderBinding include;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final RefreshRecyclerViewIncludeBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    public final android.widget.ImageView publishIcon;
    @NonNull
    public final com.android.carcarcar.widget.HomeSearchView searchView;

    static {
        // There are eight slots: 0 is the root, 1 and 2 are the FrameLayouts that host includes, 3
        // and 4 are the child bindings, and 5 to 7 are the views found by id. This call puts the
        // refresh_recycler_view_include found inside slot 1 into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"refresh_recycler_view_include"},
            new int[] {3},
            new int[] {R.layout.refresh_recycler_view_include});
        // In the same way, the car_source_filter_header inside the slot 2 FrameLayout goes to slot
        // 4, which the constructor casts to CarSourceFilterHeaderBinding.
        sIncludes.setIncludes(2, 
            new String[] {"car_source_filter_header"},
            new int[] {4},
            new int[] {R.layout.car_source_filter_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.publish_icon, 7);
    }

    public CarSourceFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Local field 0 is the filter header, routed
        // to onChangeInclude.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = (com.android.commonlibs.qmui.QmuiEmptyViewExt) bindings[6];
        this.include = (CarSourceFilterHeaderBinding) bindings[4];
        // Links the header to this binding, so the header's rebind requests go through this
        // binding's requestRebind instead of being scheduled on their own.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RefreshRecyclerViewIncludeBinding) bindings[3];
        // The list include is linked the same way. Its binding has no public field and is reached
        // only through the fan-out methods below.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.publishIcon = (android.widget.ImageView) bindings[7];
        this.searchView = (com.android.carcarcar.widget.HomeSearchView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's invalidate-all bit; 0x1 is kept for header changes set in
                // onChangeInclude, so the two sources stay distinct.
                mDirtyFlags = 0x2L;
        }
        // Children are marked dirty before requestRebind, so the pass it schedules finds them
        // pending and rebinds them through executeBindingsOn.
        mboundView11.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child is, so a header still waiting to rebind keeps
        // the whole screen pending even when mDirtyFlags is zero.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id as set without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts the notifying object back to the header type; case 0 matches the single
                // observed field declared in the constructor.
                return onChangeInclude((CarSourceFilterHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(CarSourceFilterHeaderBinding Include, int fieldId) {
        // Only the whole-object notification BR._all sets bit 0x1 and returns true; any other
        // field id from the header is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending work inside this pass. The flags read above do not gate these
        // calls, so the children execute whenever this binding does.
        executeBindingsOn(mboundView11);
        executeBindingsOn(include);
    }

    public static CarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from R.layout.car_source_fragment,
        // which is why its result can be cast here.
        return (CarSourceFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.car_source_fragment, root, attachToRoot, bindingComponent);
    }
    public static CarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_source_fragment, null, false), bindingComponent);
    }
    public static CarSourceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tagged "layout/car_source_fragment_0" is accepted; any other tag,
        // including null after an earlier bind, throws with that tag.
        if (!"layout/car_source_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarSourceFragmentBinding(bindingComponent, view);
    }
}
