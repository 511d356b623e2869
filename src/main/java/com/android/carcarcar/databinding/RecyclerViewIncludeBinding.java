/*
 * Wraps the recycler_view_include layout, whose root is a single RecyclerView exposed as
 * recyclerView. It holds no variables: setVariable stores nothing, and executeBindings only clears
 * the dirty flags, so a rebind changes no view. The inflate and bind methods follow the same paths
 * as the publishing form bindings, with a root-tag check in bind.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.R;

public class RecyclerViewIncludeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root itself, found in slot 0 by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Only bit 0x1 is used, set by invalidateAll. The initial -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public RecyclerViewIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot is enough, since slot 0 is the RecyclerView root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the layout tag that identified the root once the view has been stored.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id without keeping the value, so callers never see a rejected
            // variable.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false,
            // and no view is touched.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates recycler_view_include into root and returns the binding it
        // builds.
        return (RecyclerViewIncludeBinding) DataBindingUtil.<RecyclerViewIncludeBinding>inflate(inflater, R.layout.recycler_view_include, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.recycler_view_include, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerViewIncludeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerViewIncludeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the recycler_view_include tag. A view from any other layout throws
        // here.
        if (!"layout/recycler_view_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewIncludeBinding(bindingComponent, view);
    }
}
