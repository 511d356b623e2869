/*
 * Holds the views of one location_city_list_item row: a root LinearLayout and a TextView, looked
 * up once when the binding is built. There are no binding variables, so setVariable stores nothing
 * and executeBindings only clears the dirty flags. The inflate overloads create the row from its
 * layout resource, and bind wraps an existing view after checking that its tag names this layout.
 */
package com.android.carcarcar.databinding;

import com.android.carcarcar.R;

public class LocationCityListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the text view's id to slot 1; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
    // Areas for merged data flags
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView text;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LocationCityListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the text view, matching the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.mboundView0.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Raises the single dirty bit, so hasPendingBindings reports true until the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, so this is the same as marking everything
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a binding pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no change is treated as handled here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and any value, including null, and keeps nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds the row, attaching it to root only when attachToRoot
        // is true.
        return (com.android.carcarcar.databinding.LocationCityListItemBinding)android.databinding.DataBindingUtil.<com.android.carcarcar.databinding.LocationCityListItemBinding>inflate(inflater, com.android.carcarcar.R.layout.location_city_list_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind's tag check.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.location_city_list_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LocationCityListItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout throws here, because equals(null) is
        // false.
        if (!"layout/location_city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.android.carcarcar.databinding.LocationCityListItemBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
