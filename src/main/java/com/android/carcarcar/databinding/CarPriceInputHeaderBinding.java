/*
 * Binds the car_price_input_header layout to an object whose fields are typed references to its
 * two price EditText views and its round OK button. Callers get an instance from the static
 * inflate overloads, which either go through DataBindingUtil or inflate the layout themselves and
 * hand the view to bind. bind checks the root tag, and the constructor then locates the views. The
 * layout declares no variables, so the dirty flags only record whether a rebind requested by the
 * constructor or invalidateAll has run, and executeBindings has no view to update.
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

public class CarPriceInputHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its slot in the array that mapBindings fills. Slot 0 is reserved for
        // the root, so these start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceMinEdit, 1);
        sViewsWithIds.put(R.id.priceMaxEdit, 2);
        sViewsWithIds.put(R.id.okBtn, 3);
    }

    @NonNull
    public final QMUIRoundButton okBtn;
    @NonNull
    public final EditText priceMaxEdit;
    @NonNull
    public final EditText priceMinEdit;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits are set at creation, so hasPendingBindings reports true until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public CarPriceInputHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has four slots: the root plus the three ids registered above. The casts below
        // rely on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once the root has been found, and setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.okBtn = (QMUIRoundButton) bindings[3];
        this.priceMaxEdit = (EditText) bindings[2];
        this.priceMinEdit = (EditText) bindings[1];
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a rebind request made during this
            // call sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CarPriceInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarPriceInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return (CarPriceInputHeaderBinding) DataBindingUtil.<CarPriceInputHeaderBinding>inflate(inflater, R.layout.car_price_input_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarPriceInputHeaderBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarPriceInputHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left unattached, then passed through bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.car_price_input_header, null, false), bindingComponent);
    }

    @NonNull
    public static CarPriceInputHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarPriceInputHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or differs from this exact string throws instead of being bound
        // as the wrong layout.
        if (!"layout/car_price_input_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarPriceInputHeaderBinding(bindingComponent, view);
    }
}
