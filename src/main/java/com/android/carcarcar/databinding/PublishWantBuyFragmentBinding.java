/*
 * Binds the want-to-buy publishing form layout to Java fields and sends clicks on its picker rows
 * and both buttons to a PublishWantBuyFragment.Presenter. The constructor resolves twenty-three
 * slots from the view tree, clears the tags of tagged views, and calls invalidateAll to schedule
 * the first binding pass. setPresenter sets bit 0x1 of mDirtyFlags. executeBindings snapshots the
 * flags and, when bit 0x1 or 0x2 is present, gives one shared OnClickListenerImpl to all eight
 * clickable views. The inflate and bind entry points check the root tag before constructing.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.carcarcar.R;
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishWantBuyFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for views found by id. Slots 9 to 22 come from here, while slots 0 to 8 are
     * tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout brandLayout;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final LinearLayout carAgeLayout;
    @NonNull
    public final TextView carAgeText;
    @NonNull
    public final LinearLayout carColorLayout;
    @NonNull
    public final TextView carColorText;
    @NonNull
    public final LinearLayout carPlaceLayout;
    @NonNull
    public final TextView carPlaceText;
    @NonNull
    public final EditText descEdit;
    @NonNull
    public final LinearLayout displacementLayout;
    @NonNull
    public final TextView displacementText;
    @NonNull
    public final LinearLayout gearBoxLayout;
    @NonNull
    public final TextView gearBoxText;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final EditText priceMaxEdit;
    @NonNull
    public final EditText priceMinEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QMUIRoundButton sendVerify;
    @NonNull
    public final QMUIRoundButton submit;
    @NonNull
    public final EditText verifyEdit;
    @NonNull
    public final LinearLayout verifyLayout;
    /**
     * Click target for every wired view. If it is null at rebind time, the listeners are cleared.
     */
    @Nullable
    private PublishWantBuyFragment.Presenter mPresenter;
    /**
     * Created on the first non-null presenter and reused afterwards, with its value replaced on
     * each rebind.
     */
    private OnClickListenerImpl mPresenterOnViewClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation. The initial -1 is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final SmartRefreshLayout mboundView0;

    static {
        // For example, brandText maps to slot 9 and the constructor reads it as bindings[9].
        sViewsWithIds.put(R.id.brandText, 9);
        sViewsWithIds.put(R.id.carAgeText, 10);
        sViewsWithIds.put(R.id.carColorText, 11);
        sViewsWithIds.put(R.id.priceMinEdit, 12);
        sViewsWithIds.put(R.id.priceMaxEdit, 13);
        sViewsWithIds.put(R.id.displacementText, 14);
        sViewsWithIds.put(R.id.gearBoxText, 15);
        sViewsWithIds.put(R.id.carPlaceText, 16);
        sViewsWithIds.put(R.id.descEdit, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.phoneLayout, 19);
        sViewsWithIds.put(R.id.phoneEdit, 20);
        sViewsWithIds.put(R.id.verifyLayout, 21);
        sViewsWithIds.put(R.id.verifyEdit, 22);
    }

    public PublishWantBuyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 23 covers indices 0 to 22, the last being verifyEdit. It must stay one
        // above the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.brandLayout = (LinearLayout) bindings[1];
        // Removes the tag that identified slot 1. The views found by id, such as phoneLayout and
        // verifyLayout, keep their tags.
        this.brandLayout.setTag(null);
        this.brandText = (TextView) bindings[9];
        this.carAgeLayout = (LinearLayout) bindings[2];
        this.carAgeLayout.setTag(null);
        this.carAgeText = (TextView) bindings[10];
        this.carColorLayout = (LinearLayout) bindings[3];
        this.carColorLayout.setTag(null);
        this.carColorText = (TextView) bindings[11];
        this.carPlaceLayout = (LinearLayout) bindings[6];
        this.carPlaceLayout.setTag(null);
        this.carPlaceText = (TextView) bindings[16];
        this.descEdit = (EditText) bindings[17];
        this.displacementLayout = (LinearLayout) bindings[4];
        this.displacementLayout.setTag(null);
        this.displacementText = (TextView) bindings[14];
        this.gearBoxLayout = (LinearLayout) bindings[5];
        this.gearBoxLayout.setTag(null);
        this.gearBoxText = (TextView) bindings[15];
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEdit = (EditText) bindings[20];
        this.phoneLayout = (LinearLayout) bindings[19];
        this.priceMaxEdit = (EditText) bindings[13];
        this.priceMinEdit = (EditText) bindings[12];
        this.recyclerView = (RecyclerView) bindings[18];
        this.sendVerify = (QMUIRoundButton) bindings[7];
        this.sendVerify.setTag(null);
        this.submit = (QMUIRoundButton) bindings[8];
        this.submit.setTag(null);
        this.verifyEdit = (EditText) bindings[22];
        this.verifyLayout = (LinearLayout) bindings[21];
        // Records this binding on the root view so that it can be looked up from there.
        setRootTag(root);
        // Schedules the first executeBindings. No listener exists before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which still matches the 0x3 mask and forces
            // the listeners to be rebound.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 sets state. Other ids return false. A wrong object type with id 2 throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setPresenter((PublishWantBuyFragment.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable PublishWantBuyFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in 0x1 so that an earlier 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings after notifying listeners of id 2.
        super.requestRebind();
    }

    @Nullable
    public PublishWantBuyFragment.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a presenter set during this
            // pass re-marks the flags and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishWantBuyFragment.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnViewClickedAndroidViewViewOnClickListener = null;

        // For example, a snapshot of 0x1 or 0x2 ANDed with 0x3 is nonzero and rebinds. A snapshot
        // of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves the local listener null, so the eight views below get
                // their listeners removed.
                if (presenter != null) {
                    // read presenter::onViewClicked
                    if (mPresenterOnViewClickedAndroidViewViewOnClickListener == null) {
                        mPresenterOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The same cached instance is returned, now pointing at this presenter, and is
                    // shared by all eight views.
                    presenterOnViewClickedAndroidViewViewOnClickListener = mPresenterOnViewClickedAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These eight views are the only ones wired. The price, description, phone and verify
            // edit fields and the RecyclerView get no listener.
            this.brandLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carAgeLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carColorLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carPlaceLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.displacementLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.gearBoxLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.sendVerify.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PublishWantBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishWantBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates publish_want_buy_fragment into root and builds this binding for
        // it.
        return (PublishWantBuyFragmentBinding) DataBindingUtil.<PublishWantBuyFragmentBinding>inflate(inflater, R.layout.publish_want_buy_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublishWantBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishWantBuyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.publish_want_buy_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static PublishWantBuyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishWantBuyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for publish_want_buy_fragment passes. Any other tag throws.
        if (!"layout/publish_want_buy_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishWantBuyFragmentBinding(bindingComponent, view);
    }

    /**
     * Shared click forwarder. Its target presenter is held in value and replaced on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PublishWantBuyFragment.Presenter value;

        public OnClickListenerImpl setValue(PublishWantBuyFragment.Presenter value) {
            this.value = value;
            // Yields null for a null presenter, which setOnClickListener accepts as "no listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter, which tells the rows and buttons apart by
            // it.
            this.value.onViewClicked(arg0);
        }
    }
}
