/*
 * Gives callers typed access to the views of the filter header layout and tracks whether the
 * layout still needs a rebind. Calling bind or any inflate overload ends in the constructor. The
 * constructor maps the view tree into a 13-slot array, copies each slot into its field and then
 * marks the binding dirty. The layout has no expressions, so a rebind only resets mDirtyFlags.
 * That flag matters to hasPendingBindings, which a containing binding such as
 * CarSourceFragmentBinding also queries.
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
 * Binding for car_source_filter_header: the brand, price, age and sort filter bar. It has no variables.
 */
public class CarSourceFilterHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set and the binding counts as pending even before
     * invalidateAll runs; only executeBindings brings it back to zero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView ageFilterArrow;
    @NonNull
    public final android.widget.LinearLayout ageFilterLayout;
    @NonNull
    public final android.widget.TextView ageFilterText;
    @NonNull
    public final android.widget.ImageView brandFilterArrow;
    @NonNull
    public final android.widget.LinearLayout brandFilterLayout;
    @NonNull
    public final android.widget.TextView brandFilterText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView priceFilterArrow;
    @NonNull
    public final android.widget.LinearLayout priceFilterLayout;
    @NonNull
    public final android.widget.TextView priceFilterText;
    @NonNull
    public final android.widget.ImageView sortArrow;
    @NonNull
    public final android.widget.LinearLayout sortLayout;
    @NonNull
    public final android.widget.TextView sortText;

    static {
        sIncludes = null;
        // Each id gets its own slot in the array that mapBindings fills. Slot 0 is kept for the
        // tagged root, so numbering starts at 1, and the top slot, 12, is why 13 is passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brandFilterLayout, 1);
        sViewsWithIds.put(R.id.brandFilterText, 2);
        sViewsWithIds.put(R.id.brandFilterArrow, 3);
        sViewsWithIds.put(R.id.priceFilterLayout, 4);
        sViewsWithIds.put(R.id.priceFilterText, 5);
        sViewsWithIds.put(R.id.priceFilterArrow, 6);
        sViewsWithIds.put(R.id.ageFilterLayout, 7);
        sViewsWithIds.put(R.id.ageFilterText, 8);
        sViewsWithIds.put(R.id.ageFilterArrow, 9);
        sViewsWithIds.put(R.id.sortLayout, 10);
        sViewsWithIds.put(R.id.sortText, 11);
        sViewsWithIds.put(R.id.sortArrow, 12);
    }

    public CarSourceFilterHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree once and stores each view whose id is listed above in its
        // slot. For example, the view with R.id.sortText goes to bindings[11] and is cast to the
        // TextView field sortText below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ageFilterArrow = (android.widget.ImageView) bindings[9];
        this.ageFilterLayout = (android.widget.LinearLayout) bindings[7];
        this.ageFilterText = (android.widget.TextView) bindings[8];
        this.brandFilterArrow = (android.widget.ImageView) bindings[3];
        this.brandFilterLayout = (android.widget.LinearLayout) bindings[1];
        this.brandFilterText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root that bind checked for the "layout/car_source_filter_header_0" tag.
        // Clearing that tag here means a second bind on the same view fails the check and throws,
        // instead of building a second binding.
        this.mboundView0.setTag(null);
        this.priceFilterArrow = (android.widget.ImageView) bindings[6];
        this.priceFilterLayout = (android.widget.LinearLayout) bindings[4];
        this.priceFilterText = (android.widget.TextView) bindings[5];
        this.sortArrow = (android.widget.ImageView) bindings[12];
        this.sortLayout = (android.widget.LinearLayout) bindings[10];
        this.sortText = (android.widget.TextView) bindings[11];
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can later
        // return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a flag written here cannot be lost
        // between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so no change notification ever reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen in one locked step. After it, hasPendingBindings
            // returns false until invalidateAll sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CarSourceFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. This overload and the next go through
        // DataBindingUtil.inflate, which respects root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarSourceFilterHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.car_source_filter_header, root, attachToRoot, bindingComponent);
    }
    public static CarSourceFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then passes the new root
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.car_source_filter_header, null, false), bindingComponent);
    }
    public static CarSourceFilterHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarSourceFilterHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. A view from another layout, or one
        // already bound (its tag is now null), throws with the tag it found, e.g. "view tag isn't
        // correct on view:null".
        if (!"layout/car_source_filter_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarSourceFilterHeaderBinding(bindingComponent, view);
    }
}
