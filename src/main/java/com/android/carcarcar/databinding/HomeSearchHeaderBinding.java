/*
 * Binds the search header layout to its title, city text, search field and clear button, exposed
 * as public fields for the code that drives them. The constructor maps a 5-slot array, casts each
 * slot to its field and calls invalidateAll. The layout has no expressions, so executeBindings
 * only clears mDirtyFlags, the sole state that hasPendingBindings reads.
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
 * Binding for home_search_header, the content of HomeSearchView: title, city, search field and clear button.
 */
public class HomeSearchHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so the header is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView leftTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageButton searchClear;
    @NonNull
    public final android.widget.EditText searchSrcText;

    static {
        sIncludes = null;
        // Slots 1 to 4 follow the ids in this order. R.id.search_src_text is slot 3, so
        // bindings[3] is cast to the EditText field searchSrcText, and a wrong slot would raise
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_title, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.search_src_text, 3);
        sViewsWithIds.put(R.id.search_clear, 4);
    }

    public HomeSearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 leaves room for the root in slot 0 plus the four id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addressText = (android.widget.TextView) bindings[2];
        this.leftTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker after mapping, so this view cannot be bound a second
        // time.
        this.mboundView0.setTag(null);
        this.searchClear = (android.widget.ImageButton) bindings[4];
        this.searchSrcText = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the one invalidate bit before scheduling the rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set; no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (super got 0), so no change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The locked reset makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses root and attachToRoot to decide whether the header is added
        // to root or only takes its layout params.
        return (HomeSearchHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_search_header, root, attachToRoot, bindingComponent);
    }
    public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.home_search_header, null, false), bindingComponent);
    }
    public static HomeSearchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeSearchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is tagged "layout/home_search_header_0"; a view already bound has
        // a null tag and fails too.
        if (!"layout/home_search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeSearchHeaderBinding(bindingComponent, view);
    }
}
