/*
 * Maps the views of pay_view_phone_dialog, a LinearLayout holding a title, a price tip text and a
 * RecyclerView, into typed fields. The constructor fills a 4-slot array from the id table through
 * mapBindings, casts the slots and schedules a first pass. With no layout variables,
 * executeBindings only clears the dirty flag, so callers set the texts and the list through the
 * public fields.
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
 * Binding for pay_view_phone_dialog: title, price tip and the grid of pay types.
 */
public class PayViewPhoneDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps every bit dirty until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView payTip;
    @NonNull
    public final android.widget.TextView payTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, tip and list take slots 1 to 3 in this order, and slot 0 is the root.
        sViewsWithIds.put(R.id.pay_title, 1);
        sViewsWithIds.put(R.id.pay_tip, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public PayViewPhoneDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 is the root plus three ids, and adding an id to the table needs a larger
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        this.payTip = (android.widget.TextView) bindings[2];
        this.payTitle = (android.widget.TextView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag in use.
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
        boolean variableSet = true;
            // Reports success for any id while storing nothing, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock ends the pending state, even though no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PayViewPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayViewPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding for this layout and attaches the view to root only
        // when attachToRoot is true.
        return (PayViewPhoneDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pay_view_phone_dialog, root, attachToRoot, bindingComponent);
    }
    public static PayViewPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayViewPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind for its tag check.
        return bind(inflater.inflate(R.layout.pay_view_phone_dialog, null, false), bindingComponent);
    }
    public static PayViewPhoneDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayViewPhoneDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views other than this layout's root, and views without a tag, fail here with the tag in
        // the message.
        if (!"layout/pay_view_phone_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayViewPhoneDialogBinding(bindingComponent, view);
    }
}
