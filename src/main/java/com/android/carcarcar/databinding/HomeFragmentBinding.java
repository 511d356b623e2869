/*
 * Binds the home_fragment layout, whose QMUIWindowInsetLayout root holds a search bar, a publish
 * icon and an included refresh_recycler_view_include layout that gets its own nested binding. The
 * nested binding is registered as contained. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass their work on to it, so the two bindings invalidate, report and
 * execute together. Instances come from bind, reached directly or through the inflate overloads,
 * and bind checks the root's layout tag first. The outer binding binds no variables of its own,
 * and its executeBindings clears its flag and runs the child's pending bindings.
 */
package com.android.carcarcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.android.carcarcar.R;
import com.android.carcarcar.widget.HomeSearchView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public class HomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the same 4 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the view that contains the include, here the root. The include named
        // refresh_recycler_view_include is placed in slot 1 and inflated from its own layout
        // resource. mapBindings therefore returns a RefreshRecyclerViewIncludeBinding at
        // bindings[1] rather than a View.
        sIncludes.setIncludes(0, new String[] {"refresh_recycler_view_include"}, new int[] {1}, new int[] {com.android.carcarcar.R.layout.refresh_recycler_view_include});
        sViewsWithIds = new SparseIntArray();
        // search_bar and publish_icon take slots 2 and 3, after the root at 0 and the include at
        // 1.
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.publish_icon, 3);
    }

    @Nullable
    private final RefreshRecyclerViewIncludeBinding refreshRecyclerViewInclude;
    @NonNull
    private final QMUIWindowInsetLayout rootView;
    @NonNull
    public final ImageView publishIcon;
    @NonNull
    public final HomeSearchView searchBar;
    /**
     * At -1 every bit is set, so this binding reports pending work from construction onward.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshRecyclerViewInclude = (RefreshRecyclerViewIncludeBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.refreshRecyclerViewInclude);
        this.rootView = (QMUIWindowInsetLayout) bindings[0];
        // Clears the layout tag on the root after bind has validated it.
        this.rootView.setTag((Object) null);
        this.publishIcon = (ImageView) bindings[3];
        this.searchBar = (HomeSearchView) bindings[2];
        setRootTag(root);
        // Besides this binding's flag, this also invalidates the included binding, through the
        // invalidateAll below.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child before the outer rebind is requested, so that rebind also
        // refreshes the include.
        refreshRecyclerViewInclude.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding is still pending when its own flags are clear, as long as the child
        // has pending work.
        if (refreshRecyclerViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares this binding's lifecycle owner.
        refreshRecyclerViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of the outer pass, after the outer flags are
        // cleared.
        executeBindingsOn(refreshRecyclerViewInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed at this level, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores it. The include is not given the value.
        return true;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's resource id to DataBindingUtil. attachToRoot controls whether the
        // view joins root.
        return (HomeFragmentBinding)DataBindingUtil.<HomeFragmentBinding>inflate(inflater, com.android.carcarcar.R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before building the binding and its
        // included child.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.home_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/home_fragment_0". Anything else, including a null
        // tag, throws a RuntimeException.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
