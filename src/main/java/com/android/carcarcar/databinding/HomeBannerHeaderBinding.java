/*
 * Binds the views of the home_banner_header layout, a banner and a search bar under a FrameLayout
 * root, to typed fields. Callers obtain an instance through inflate, which goes through
 * DataBindingUtil or inflates the layout itself and then calls bind. bind accepts a view only if
 * its tag names this layout. The constructor fills the fields from the indexed array that
 * mapBindings returns and then requests a first rebind. The binding holds no variables, so the
 * dirty flag is the only state, and executeBindings only clears it.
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
import android.widget.FrameLayout;

import com.android.carcarcar.R;
import com.android.carcarcar.widget.HomeSearchView;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeBannerHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // header_bg_img takes slot 1 and search_bar takes slot 2. The root keeps slot 0, which is
        // why the constructor casts bindings[0] to FrameLayout.
        sViewsWithIds.put(R.id.header_bg_img, 1);
        sViewsWithIds.put(R.id.search_bar, 2);
    }

    @NonNull
    public final ConvenientBanner headerBgImg;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final HomeSearchView searchBar;
    /**
     * A value of -1 sets every bit, so the binding counts as pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public HomeBannerHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two mapped ids. It must grow together with
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerBgImg = (ConvenientBanner) bindings[1];
        this.rootView = (FrameLayout) bindings[0];
        // Clears the layout tag from the root, after bind has already checked it.
        this.rootView.setTag((Object) null);
        this.searchBar = (HomeSearchView) bindings[2];
        // Records this binding on the root view, so the root can be associated with this binding
        // afterward.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single flag this binding uses. The next requestRebind
                // then finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll
            // cannot be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes could dirty the
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @NonNull
    public static HomeBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeBannerHeaderBinding)DataBindingUtil.<HomeBannerHeaderBinding>inflate(inflater, com.android.carcarcar.R.layout.home_banner_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind check the root tag.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.home_banner_header, null, false), bindingComponent);
    }

    @NonNull
    public static HomeBannerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBannerHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout name with a _0 suffix. A null or mismatched tag raises a
        // RuntimeException that names the tag it found.
        if (!"layout/home_banner_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerHeaderBinding(bindingComponent, view);
    }
}
