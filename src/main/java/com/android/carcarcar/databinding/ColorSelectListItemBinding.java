/*
 * Binds one row of the colour-select list to its swatch, label, checkbox and mark views, all
 * exposed as public fields for callers to fill. The constructor maps a 5-slot array, assigns each
 * field from its slot and calls invalidateAll. With no expressions in the layout, a rebind only
 * clears mDirtyFlags, which is all hasPendingBindings looks at.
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
 * Binding for color_select_list_item: colour swatch, name, checkbox and selected mark. It has no variables.
 */
public class ColorSelectListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a new row counts as pending before its first execution.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.CheckBox cbZhifu;
    @NonNull
    public final android.widget.ImageView color;
    @NonNull
    public final android.widget.ImageView maskIv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView text;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids fill slots 1 to 4. R.id.cb_zhifu is slot 3, so bindings[3]
        // becomes the CheckBox field cbZhifu.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.cb_zhifu, 3);
        sViewsWithIds.put(R.id.maskIv, 4);
    }

    public ColorSelectListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 covers slots 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbZhifu = (android.widget.CheckBox) bindings[3];
        this.color = (android.widget.ImageView) bindings[1];
        this.maskIv = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker, so binding this row view a second time throws in bind.
        this.mboundView0.setTag(null);
        this.text = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the one invalidate bit, then requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared (super got 0), so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static ColorSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ColorSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the row takes the parent's layout params without
        // being added to it.
        return (ColorSelectListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.color_select_list_item, root, attachToRoot, bindingComponent);
    }
    public static ColorSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ColorSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no parent layout params, then goes through
        // bind.
        return bind(inflater.inflate(R.layout.color_select_list_item, null, false), bindingComponent);
    }
    public static ColorSelectListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ColorSelectListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/color_select_list_item_0" passes; any other tag, or null
        // after an earlier bind, throws.
        if (!"layout/color_select_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ColorSelectListItemBinding(bindingComponent, view);
    }
}
