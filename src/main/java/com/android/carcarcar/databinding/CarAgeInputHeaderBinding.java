/*
 * Binds the car_age_input_header layout's root frame, its minimum and maximum age EditTexts and
 * its OK button to fields. The layout has no variables or expressions, so a binding pass only
 * clears the dirty flags. Instances are built through inflate or bind, which check the root tag.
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
import android.widget.EditText;
import android.widget.FrameLayout;

import com.android.carcarcar.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CarAgeInputHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so a pass is pending. invalidateAll later uses only bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText ageMaxEdit;
    @NonNull
    public final EditText ageMinEdit;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final QMUIRoundButton okBtn;

    static {
        // The layout includes no other layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // The number for each id is the slot the constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ageMinEdit, 1);
        sViewsWithIds.put(R.id.ageMaxEdit, 2);
        sViewsWithIds.put(R.id.okBtn, 3);
    }

    public CarAgeInputHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root frame in slot 0 and the three id views in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ageMaxEdit = (EditText) bindings[2];
        this.ageMinEdit = (EditText) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root frame, so the view's tag ends up
        // null.
        this.mboundView0.setTag(null);
        this.okBtn = (QMUIRoundButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass; that pass only resets the flags, because nothing is bound to these
        // views.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock so that concurrent invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public static CarAgeInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarAgeInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarAgeInputHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.car_age_input_header, root, attachToRoot, bindingComponent);
    }
    public static CarAgeInputHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarAgeInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.car_age_input_header, null, false), bindingComponent);
    }
    public static CarAgeInputHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarAgeInputHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the car_age_input_header tag.
        if (!"layout/car_age_input_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarAgeInputHeaderBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
