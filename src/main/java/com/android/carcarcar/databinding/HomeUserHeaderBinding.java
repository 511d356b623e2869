/*
 * Holds typed references to the views of the home_user_header layout, so callers can reach the
 * avatar, the logged-out prompt, and the wallet and recommend rows directly. Each static factory
 * either inflates the layout or takes an already inflated view, and each path ends in bind, which
 * checks the root's layout tag before running the constructor. The constructor walks the view tree
 * once through mapBindings and fills the final fields from the array it returns. No variables are
 * declared, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * sets nothing on any view.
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
 * Binding for home_user_header: avatar, the logged-out prompt, wallet and recommend counts.
 */
public class HomeUserHeaderBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so this stays null and mapBindings gets null for it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout noLoginLayout;
    @NonNull
    public final android.widget.TextView userMoneyText;
    @NonNull
    public final android.widget.LinearLayout userRecommendLayout;
    @NonNull
    public final android.widget.TextView userRecommendNum;
    @NonNull
    public final android.widget.LinearLayout userWalletLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // which is why numbering starts at 1 and the constructor asks for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.no_login_layout, 2);
        sViewsWithIds.put(R.id.user_wallet_layout, 3);
        sViewsWithIds.put(R.id.user_money_text, 4);
        sViewsWithIds.put(R.id.user_recommend_layout, 5);
        sViewsWithIds.put(R.id.user_recommend_num, 6);
    }

    public HomeUserHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type the layout declares for that id; a mismatch
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this same view fails the tag check
        // in bind.
        this.mboundView0.setTag(null);
        this.noLoginLayout = (android.widget.LinearLayout) bindings[2];
        this.userMoneyText = (android.widget.TextView) bindings[4];
        this.userRecommendLayout = (android.widget.LinearLayout) bindings[5];
        this.userRecommendNum = (android.widget.TextView) bindings[6];
        this.userWalletLayout = (android.widget.LinearLayout) bindings[3];
        // Stores this binding on the root under a keyed tag, which is how
        // DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        // Sets the flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the lock on this, the same lock hasPendingBindings and
        // executeBindings take.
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
        // With no variables declared, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; with nothing bound, the copied value goes
        // unused.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeUserHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.home_user_header, root, attachToRoot, bindingComponent);
    }
    public static HomeUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives no layout params from a container, then
        // passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.home_user_header, null, false), bindingComponent);
    }
    public static HomeUserHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeUserHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of home_user_header carries this tag; a view from any other layout, or
        // this root after a first bind, throws here.
        if (!"layout/home_user_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeUserHeaderBinding(bindingComponent, view);
    }
}
