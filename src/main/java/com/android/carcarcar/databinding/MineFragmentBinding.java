/*
 * Binds the mine_fragment layout and wires one click handler from a MineFragment.Presenter to both
 * the user icon and the message icon. setPresenter stores the presenter, raises dirty bit 0x1 and
 * schedules a rebind; invalidateAll raises 0x2. executeBindings then wraps the presenter in a
 * cached OnClickListenerImpl and sets it on both views, or sets null on both when there is no
 * presenter. The remaining views are exposed through public fields and get nothing set here.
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

import com.android.carcarcar.BR;
import com.android.carcarcar.R;

/**
 * Binding for mine_fragment: user header, wallet row and menu list. The avatar and the message icon
 * call Presenter.onViewClicked.
 */
public class MineFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only setPresenter writes this field; executeBindings reads it into a local before using it.
     */
    @Nullable
    private com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter mPresenter;
    /**
     * Created on first use and reused on later passes, so replacing the presenter only changes the
     * listener's target.
     */
    private OnClickListenerImpl mPresenterOnViewClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means invalidateAll was called; -1 marks
     * everything pending at first.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView messageIcon;
    @NonNull
    public final com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView mineList;
    @NonNull
    public final android.widget.LinearLayout mineWalletLayout;
    @NonNull
    public final android.widget.TextView mineWalletText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvUserName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2 go to ivUserIcon and messageIcon, which
        // mapBindings finds through binding tags since they carry click expressions.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.mineWalletLayout, 5);
        sViewsWithIds.put(R.id.mineWalletText, 6);
        sViewsWithIds.put(R.id.mine_list, 7);
    }

    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the two tagged icons, and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivUserIcon = (android.widget.ImageView) bindings[1];
        // The binding tags on the two icons are cleared once mapping has found them.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageIcon = (android.widget.ImageView) bindings[2];
        this.messageIcon.setTag(null);
        this.mineList = (com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView) bindings[7];
        this.mineWalletLayout = (android.widget.LinearLayout) bindings[5];
        this.mineWalletText = (android.widget.TextView) bindings[6];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tvUserName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, so any pending 0x1 is absorbed; the mask in executeBindings
                // treats both bits the same.
                mDirtyFlags = 0x2L;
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
        // Only BR.presenter is accepted; other ids return false. A value of the wrong type throws
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter Presenter) {
        // Assigned before the flag is raised, so the scheduled pass sees the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter getPresenter() {
        return mPresenter;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setPresenter the flags are 0x1, and after invalidateAll they are 0x2;
        // each passes the 0x3 mask, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local listener stays null, and the cached listener
                // keeps its old target but is not installed.
                if (presenter != null) {
                    // read presenter::onViewClicked
                    presenterOnViewClickedAndroidViewViewOnClickListener = ((mPresenterOnViewClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnViewClickedAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // Views are updated only once the listener value has been worked out.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both icons share one listener, so both call onViewClicked with the clicked view, and
            // the presenter can tell them apart by that argument.
            this.ivUserIcon.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.messageIcon.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
        }
    }

    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_fragment, root, attachToRoot, bindingComponent);
    }
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mine_fragment, null, false), bindingComponent);
    }
    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }
    /**
     * Turns a Presenter into a View.OnClickListener by forwarding every click to onViewClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter value;
        /**
         * Returns this for a non-null presenter and null otherwise, so the result can go straight
         * to setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(com.android.carcarcar.ui.mine.fragment.MineFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null presenter.
            this.value.onViewClicked(arg0);
        }
    }
}
