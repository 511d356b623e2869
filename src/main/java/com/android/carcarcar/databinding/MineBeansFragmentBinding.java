/*
 * Exposes the views of the mine_beans_fragment layout: the beans amount text, the recharge and
 * transfer buttons, a record label, and a SmartRefreshLayout with its RecyclerView. The static
 * factories inflate the layout or accept an inflated view, check its layout tag, and construct the
 * binding, which maps the tree into seven slots. No variable is declared, so nothing is written to
 * the views here; callers set texts and listeners through the public fields.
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
 * Binding for mine_beans_fragment: beans balance, recharge and transfer buttons and the record list.
 */
public class MineBeansFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first, so a binding is pending until its first pass runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.TextView beansAmoutnText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button rechargeBtn;
    @NonNull
    public final android.widget.TextView recordText;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.Button transferBtn;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the order of these puts; slot 0 is the root.
        sViewsWithIds.put(R.id.beansAmoutnText, 1);
        sViewsWithIds.put(R.id.rechargeBtn, 2);
        sViewsWithIds.put(R.id.transferBtn, 3);
        sViewsWithIds.put(R.id.recordText, 4);
        // refreshLayout takes slot 5 and the recycler view slot 6, which is the order the
        // constructor reads them in.
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public MineBeansFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 here counts the root plus the six ids above; a smaller count would not leave room
        // for slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.beansAmoutnText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its plain layout tag, so a later bind on it throws.
        this.mboundView0.setTag(null);
        this.rechargeBtn = (android.widget.Button) bindings[2];
        this.recordText = (android.widget.TextView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.transferBtn = (android.widget.Button) bindings[3];
        // Keeps this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear share one lock, so a concurrent invalidateAll is either seen
            // by this pass or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MineBeansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineBeansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping mine_beans_fragment to this class.
        return (MineBeansFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_beans_fragment, root, attachToRoot, bindingComponent);
    }
    public static MineBeansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineBeansFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and then checked in bind.
        return bind(inflater.inflate(R.layout.mine_beans_fragment, null, false), bindingComponent);
    }
    public static MineBeansFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineBeansFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of mine_beans_fragment passes this check; anything else throws
        // RuntimeException.
        if (!"layout/mine_beans_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineBeansFragmentBinding(bindingComponent, view);
    }
}
