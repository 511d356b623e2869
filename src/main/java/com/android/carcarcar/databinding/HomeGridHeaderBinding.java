/*
 * Binds the home grid header layout to its four shortcut containers, exposed as public fields so
 * callers can attach click handling. The constructor maps a 5-slot array, assigns each container
 * from its slot and calls invalidateAll. The layout has no expressions, so executeBindings only
 * resets mDirtyFlags, and hasPendingBindings reports whether that reset has happened.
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
 * Binding for home_grid_header: the four home shortcuts (join, about, inspection, loan).
 */
public class HomeGridHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the header counts as pending until it first executes.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.LinearLayout aboutLayout;
    @NonNull
    public final android.widget.LinearLayout checkLayout;
    @NonNull
    public final android.widget.LinearLayout joinUsLayout;
    @NonNull
    public final android.widget.LinearLayout loansLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root, and the four containers take slots 1 to 4. R.id.loans_layout is slot
        // 4, so bindings[4] becomes loansLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_us_layout, 1);
        sViewsWithIds.put(R.id.about_layout, 2);
        sViewsWithIds.put(R.id.check_layout, 3);
        sViewsWithIds.put(R.id.loans_layout, 4);
    }

    public HomeGridHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size for slots 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aboutLayout = (android.widget.LinearLayout) bindings[2];
        this.checkLayout = (android.widget.LinearLayout) bindings[3];
        this.joinUsLayout = (android.widget.LinearLayout) bindings[1];
        this.loansLayout = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped, so a repeated bind on this view throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate bit replaces whatever was there before the rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is treated as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so this switch has no cases to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ends the pending state; there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }

    public static HomeGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate so root and attachToRoot decide how the header
        // joins its parent.
        return (HomeGridHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_grid_header, root, attachToRoot, bindingComponent);
    }
    public static HomeGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root with bind.
        return bind(inflater.inflate(R.layout.home_grid_header, null, false), bindingComponent);
    }
    public static HomeGridHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the "layout/home_grid_header_0" root tag, such as one already bound,
        // makes this throw with the tag it found.
        if (!"layout/home_grid_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGridHeaderBinding(bindingComponent, view);
    }
}
