/*
 * Holds typed references to the views of the mine_recommend_qr_code_fragment layout: a ScrollView
 * root, the QR code image, three count rows with their texts and four share rows. The static table
 * gives each view id a slot in the array that mapBindings fills, and the constructor casts each
 * slot into its field. The layout declares no variables, so setVariable, onFieldChange and
 * executeBindings do no view work, and the dirty flag only records that a rebind was requested.
 * Callers get an instance through the static inflate and bind overloads.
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
 * Binding for mine_recommend_qr_code_fragment: QR code, the three counts and the four share targets.
 */
public class MineRecommendQrCodeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView beansCountText;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.ImageView qrCode;
    @NonNull
    public final android.widget.LinearLayout recommendCountLayout;
    @NonNull
    public final android.widget.TextView recommendCountText;
    @NonNull
    public final android.widget.LinearLayout recommendMoneyLayout;
    @NonNull
    public final android.widget.TextView recommendMoneyText;
    @NonNull
    public final android.widget.LinearLayout recommendbeansLayout;
    @NonNull
    public final android.widget.LinearLayout shareFriendsLooperLayout;
    @NonNull
    public final android.widget.LinearLayout shareLocalLayout;
    @NonNull
    public final android.widget.LinearLayout shareQQLayout;
    @NonNull
    public final android.widget.LinearLayout shareWXLayout;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 11 because slot 0 is the root, which is why the constructor
        // asks for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrCode, 1);
        sViewsWithIds.put(R.id.recommendCountLayout, 2);
        sViewsWithIds.put(R.id.recommendCountText, 3);
        sViewsWithIds.put(R.id.recommendbeansLayout, 4);
        sViewsWithIds.put(R.id.beansCountText, 5);
        sViewsWithIds.put(R.id.recommendMoneyLayout, 6);
        sViewsWithIds.put(R.id.recommendMoneyText, 7);
        sViewsWithIds.put(R.id.shareWXLayout, 8);
        sViewsWithIds.put(R.id.shareFriendsLooperLayout, 9);
        sViewsWithIds.put(R.id.shareQQLayout, 10);
        sViewsWithIds.put(R.id.shareLocalLayout, 11);
    }

    public MineRecommendQrCodeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the root plus the 11 ids above, and adding an id to the table needs a
        // larger count. Each cast below throws ClassCastException if the view class in the layout
        // differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.beansCountText = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag string that bind checked, before setRootTag records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.qrCode = (android.widget.ImageView) bindings[1];
        this.recommendCountLayout = (android.widget.LinearLayout) bindings[2];
        this.recommendCountText = (android.widget.TextView) bindings[3];
        this.recommendMoneyLayout = (android.widget.LinearLayout) bindings[6];
        this.recommendMoneyText = (android.widget.TextView) bindings[7];
        this.recommendbeansLayout = (android.widget.LinearLayout) bindings[4];
        this.shareFriendsLooperLayout = (android.widget.LinearLayout) bindings[9];
        this.shareLocalLayout = (android.widget.LinearLayout) bindings[11];
        this.shareQQLayout = (android.widget.LinearLayout) bindings[10];
        this.shareWXLayout = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so the first executeBindings runs even
        // though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use, because this layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a requested pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the layout has no variables to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification falls through and
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll uses, so a flag set
        // concurrently is either seen here or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MineRecommendQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecommendQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks the binding for it, adding the view to
        // root only when attachToRoot is true.
        return (MineRecommendQrCodeFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_recommend_qr_code_fragment, root, attachToRoot, bindingComponent);
    }
    public static MineRecommendQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecommendQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then hands the view to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.mine_recommend_qr_code_fragment, null, false), bindingComponent);
    }
    public static MineRecommendQrCodeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecommendQrCodeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so any other view, or a view with no tag,
        // throws with the tag shown in the message.
        if (!"layout/mine_recommend_qr_code_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineRecommendQrCodeFragmentBinding(bindingComponent, view);
    }
}
