/*
 * Gives typed access to the views of the car_source_detail_banner_header layout: a
 * ConvenientBanner, the viewNumText TextView and the emptyImage ImageView inside a RelativeLayout
 * root. Instances come from the static inflate and bind methods. bind accepts a view only when its
 * tag names this layout, and the constructor then resolves the three views by id. No variables are
 * declared, so setVariable stores nothing and the single dirty bit only records that a rebind
 * request is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.carcarcar.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class CarSourceDetailBannerHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers 1 to 3 for views found by id. The constructor's casts read the
        // same slots, so changing one without the other casts a view to the wrong type.
        sViewsWithIds.put(R.id.convenient_banner, 1);
        sViewsWithIds.put(R.id.viewNumText, 2);
        sViewsWithIds.put(R.id.empty_image, 3);
    }

    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView viewNumText;
    /**
     * The field starts at -1, so every bit reads as pending before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public CarSourceDetailBannerHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 4 covers slot 0 for the root and the three id slots registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.convenientBanner = (ConvenientBanner) bindings[1];
        this.emptyImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag below then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.viewNumText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses. requestRebind schedules executeBindings, which
            // clears it.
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
        // Returns true for any id, although no variable is stored.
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
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero under the lock. With no bound expressions, nothing
            // else runs in this pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarSourceDetailBannerHeaderBinding) DataBindingUtil.<CarSourceDetailBannerHeaderBinding>inflate(inflater, R.layout.car_source_detail_banner_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so the caller must add the
        // returned root itself.
        return bind(inflater.inflate(R.layout.car_source_detail_banner_header, null, false), bindingComponent);
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailBannerHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag yields false and reaches the
        // RuntimeException rather than failing earlier.
        if (!"layout/car_source_detail_banner_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarSourceDetailBannerHeaderBinding(bindingComponent, view);
    }
}
