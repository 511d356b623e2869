/*
 * Binds the views of the home_car_source_header layout: a "check more" text, a brand RecyclerView,
 * two plain views, a text view and a private LinearLayout root. The inflate overloads reach bind
 * either through DataBindingUtil or by inflating the layout without a parent. bind insists the
 * root's tag names this layout before it constructs the binding. The constructor gathers the five
 * id-mapped views and the root from the mapBindings array, then marks itself dirty and requests a
 * rebind. No variables or expressions are bound, so the dirty flag is the only state, and
 * executeBindings just resets it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.carcarcar.R;

public class HomeCarSourceHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered 1 to 5 in this order: check_more, brand_rv, view1, view2, text. The
        // constructor casts the same indices, so bindings[5] is the text view and bindings[3] is
        // view1.
        sViewsWithIds.put(R.id.check_more, 1);
        sViewsWithIds.put(R.id.brand_rv, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.text, 5);
    }

    @NonNull
    public final RecyclerView brandRv;
    @NonNull
    public final TextView checkMore;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    /**
     * Initialized to -1, every bit set, which makes hasPendingBindings true before any invalidate.
     */
    private long mDirtyFlags = -1L;

    public HomeCarSourceHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots are the root at 0 plus the five mapped ids. This count and the highest
        // index in sViewsWithIds must stay in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.brandRv = (RecyclerView) bindings[2];
        this.checkMore = (TextView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose in bind and is cleared here.
        this.rootView.setTag((Object) null);
        this.text = (TextView) bindings[5];
        // view1 and view2 are typed as plain View, so the cast accepts whatever view class the
        // layout uses for them.
        this.view1 = (View) bindings[3];
        this.view2 = (View) bindings[4];
        setRootTag(root);
        // Requests the first binding pass once every field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the lock shared with executeBindings and
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, whether the initial -1 or 0x1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step, so a concurrent invalidateAll either lands
            // before the read or survives afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @NonNull
    public static HomeCarSourceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCarSourceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is made on the binding that DataBindingUtil produces for this layout's resource
        // id.
        return (HomeCarSourceHeaderBinding)DataBindingUtil.<HomeCarSourceHeaderBinding>inflate(inflater, com.android.carcarcar.R.layout.home_car_source_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeCarSourceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeCarSourceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent skips container layout params, and the tag check in bind
        // still applies.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.home_car_source_header, null, false), bindingComponent);
    }

    @NonNull
    public static HomeCarSourceHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCarSourceHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/home_car_source_header_0". Otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/home_car_source_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCarSourceHeaderBinding(bindingComponent, view);
    }
}
