/*
 * Binds the views of the brand_select_fragment layout to typed fields and passes binding lifecycle
 * calls on to the one nested section header binding. The constructor has mapBindings walk the root
 * view tree into a seven-slot array, using sIncludes and sViewsWithIds to decide which slot each
 * view or included layout fills, and then casts each slot into its field. The layout has no
 * variables, so a binding pass only clears the dirty flags and runs the nested header. Instances
 * come from the static inflate or bind methods, and bind rejects any view whose tag does not name
 * this layout.
 */
package com.android.carcarcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;

import com.android.carcarcar.R;
import com.android.carcarcar.widget.SeriesSelectContainer;
import com.android.carcarcar.widget.YearTypeSelectContainer;
import com.android.commonlibs.widget.WaveSideBarView;
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer;

public class BrandSelectFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so a binding is already pending before the constructor calls
     * invalidateAll, which uses only bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView carbrandRv;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final SectionHeaderLayoutBinding mboundView1;
    @NonNull
    public final SeriesSelectContainer seriesContainer;
    @NonNull
    public final WaveSideBarView sideView;
    @NonNull
    public final StickyHeadContainer stickyHeader;
    @NonNull
    public final YearTypeSelectContainer yearContainer;

    static {
        // Seven slots: 0 is the root frame, 1 the sticky header container, 2 the nested header
        // binding, and 3 to 6 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The sticky header in slot 1 holds section_header_layout, and the binding for that layout
        // goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"section_header_layout"},
            new int[] {2},
            new int[] {R.layout.section_header_layout});
        // These views are found by resource id rather than by tag, and each number is the slot the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carbrandRv, 3);
        sViewsWithIds.put(R.id.sideView, 4);
        sViewsWithIds.put(R.id.seriesContainer, 5);
        sViewsWithIds.put(R.id.yearContainer, 6);
    }

    public BrandSelectFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 0 means no observable fields are tracked, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carbrandRv = (RecyclerView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the view's tag is left null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SectionHeaderLayoutBinding) bindings[2];
        // Makes this binding the header's container, so rebind requests from the header are routed
        // through this binding.
        setContainedBinding(this.mboundView1);
        this.seriesContainer = (SeriesSelectContainer) bindings[5];
        this.sideView = (WaveSideBarView) bindings[4];
        this.stickyHeader = (StickyHeadContainer) bindings[1];
        this.stickyHeader.setTag(null);
        this.yearContainer = (YearTypeSelectContainer) bindings[6];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the nested header so that a full refresh reaches the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested header counts as pending for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested header observes the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that the setters use, so a flag set after
        // the clear is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static BrandSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BrandSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BrandSelectFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.brand_select_fragment, root, attachToRoot, bindingComponent);
    }
    public static BrandSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BrandSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.brand_select_fragment, null, false), bindingComponent);
    }
    public static BrandSelectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BrandSelectFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or any other tag means the view was not inflated from
        // brand_select_fragment, so binding to it fails at once.
        if (!"layout/brand_select_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandSelectFragmentBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
