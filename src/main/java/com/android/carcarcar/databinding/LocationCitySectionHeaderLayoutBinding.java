/*
 * Wraps the views of location_city_section_header_layout: a root FrameLayout and a TextView field
 * named header. The binding holds no variables, so setVariable accepts any id without effect and
 * executeBindings does nothing but clear the flags. The static inflate methods create the header
 * from its layout, and bind wraps an existing view after its tag has been checked against this
 * layout.
 */
package com.android.carcarcar.databinding;

import com.android.carcarcar.R;

public class LocationCitySectionHeaderLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the header view's id to slot 1 of the mapped array; the root FrameLayout sits in slot
     * 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView header;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // Areas for merged data flags
    private long mDirtyFlags = -1L;

    public LocationCitySectionHeaderLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root FrameLayout and 1 the header TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.header = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping; the header view is left as found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit in use here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: a field change is never reported as handled.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id and value, null included, without storing anything.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear happens under the lock invalidateAll uses, so a request arriving
        // mid-pass is not merged into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil; the tree joins root only if
        // attachToRoot is true.
        return (com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding)android.databinding.DataBindingUtil.<com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding>inflate(inflater, com.android.carcarcar.R.layout.location_city_section_header_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the result through bind.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.location_city_section_header_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a missing tag as well as a wrong one, since equals(null) is false.
        if (!"layout/location_city_section_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
