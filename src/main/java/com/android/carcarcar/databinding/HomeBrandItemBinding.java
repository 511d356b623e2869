/*
 * Binds the views of the home_brand_item layout, a brand image and an auto-scaling brand label in
 * a LinearLayout, to typed fields. The image and label are public. The root is private, so callers
 * reach it through getRoot. Construction runs through bind, reached directly or from the inflate
 * overloads, and bind requires the root's tag to name this layout. Once the views are collected
 * from the mapBindings array, the constructor marks the binding dirty and requests a rebind. With
 * no bound variables, executeBindings only resets the dirty flag that hasPendingBindings reads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.carcarcar.R;
import com.android.commonlibs.widget.textview.AutoScaleTextView;

public class HomeBrandItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the image and the label. Slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.brand_img, 1);
        sViewsWithIds.put(R.id.brand_text, 2);
    }

    @NonNull
    public final ImageView brandImg;
    @NonNull
    public final AutoScaleTextView brandText;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts fully set, at -1, so the binding is treated as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public HomeBrandItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 3 is the root plus the two ids in sViewsWithIds. A smaller count would leave
        // the casts below without their slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.brandImg = (ImageView) bindings[1];
        this.brandText = (AutoScaleTextView) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once the views have been mapped.
        this.rootView.setTag((Object) null);
        setRootTag(root);
        // Schedules the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to the one bit this binding defines, under the same lock that
                // executeBindings uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically with respect to invalidateAll, so a later
            // invalidate is never overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing observable is bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id while keeping none of them.
        return true;
    }

    @NonNull
    public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's resource id. attachToRoot decides
        // whether the new view is added to root.
        return (HomeBrandItemBinding)DataBindingUtil.<HomeBrandItemBinding>inflate(inflater, com.android.carcarcar.R.layout.home_brand_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means no container layout params, and bind still checks the tag
        // afterward.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.home_brand_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomeBrandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBrandItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/home_brand_item_0" is accepted. Any other tag, or none,
        // throws.
        if (!"layout/home_brand_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBrandItemBinding(bindingComponent, view);
    }
}
