/*
 * Binds the views of buying_fragment to fields, including two nested bindings: the car source
 * filter header (include) and a refresh recycler view layout (mboundView21). The constructor maps
 * the root tree into eight slots. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on both nested ones. One local field slot is
 * reserved for the filter header, and an all-properties change reported for it sets bit 0x1 of the
 * dirty flags. There are no variables of its own, and instances are built through inflate or bind,
 * which check the root tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.carcarcar.BR;
import com.android.carcarcar.R;
import com.android.commonlibs.qmui.QmuiEmptyViewExt;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BuyingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 leaves every bit set, so a binding is pending at once. Bit 0x1 marks a filter
     * header change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final QmuiEmptyViewExt emptyView;
    @Nullable
    public final CarSourceFilterHeaderBinding include;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final RefreshRecyclerViewIncludeBinding mboundView21;
    @NonNull
    public final ImageView publishIcon;
    @NonNull
    public final QMUITopBarLayout topbar;

    static {
        // Eight slots: 0 is the root RelativeLayout, 1 and 2 are the frames that host the
        // includes, 3 is the refresh binding, 4 is the filter header binding, and 5 to 7 are views
        // looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The frame in slot 2 holds refresh_recycler_view_include, and its binding goes into slot
        // 3.
        sIncludes.setIncludes(2, 
            new String[] {"refresh_recycler_view_include"},
            new int[] {3},
            new int[] {R.layout.refresh_recycler_view_include});
        // The frame in slot 1 holds car_source_filter_header, and its binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"car_source_filter_header"},
            new int[] {4},
            new int[] {R.layout.car_source_filter_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.publish_icon, 7);
    }

    public BuyingFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot, id 0, which onFieldChange maps to the filter header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = (QmuiEmptyViewExt) bindings[5];
        this.include = (CarSourceFilterHeaderBinding) bindings[4];
        // Makes this binding the header's container, so rebind requests from the header are routed
        // through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the tag mapBindings used to locate this frame; slots 0 to 2 are all found by tag
        // this way.
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (RefreshRecyclerViewIncludeBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        this.publishIcon = (ImageView) bindings[7];
        this.topbar = (QMUITopBarLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for a full refresh and leaves bit 0x1 for header changes, then
                // invalidates both nested bindings so the refresh reaches them.
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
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
        // Returns true as soon as this binding or either nested binding has work pending.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both nested bindings so they observe the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the filter header; changes reported for any other slot return false and
            // request no rebind.
            case 0 :
                return onChangeInclude((CarSourceFilterHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(CarSourceFilterHeaderBinding Include, int fieldId) {
        // Only the all-properties notification marks the header dirty and returns true, which asks
        // for a rebind. A change to a single property id returns false.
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
            // Reads and clears the flags under the lock, so a change flagged after the clear waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass runs the nested refresh binding first and then the filter header.
        executeBindingsOn(mboundView21);
        executeBindingsOn(include);
    }

    public static BuyingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BuyingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BuyingFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.buying_fragment, root, attachToRoot, bindingComponent);
    }
    public static BuyingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BuyingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.buying_fragment, null, false), bindingComponent);
    }
    public static BuyingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BuyingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the buying_fragment tag; any other tag, or no tag, throws.
        if (!"layout/buying_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyingFragmentBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
