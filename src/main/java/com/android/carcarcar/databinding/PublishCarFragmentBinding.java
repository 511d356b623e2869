/*
 * Binds the car publishing form layout to Java fields and sends clicks on its picker rows and both
 * buttons to a PublishCarFragment.Presenter. The constructor pulls each view out of the inflated
 * tree, clears the tags it was found by, and calls invalidateAll so that a first executeBindings
 * runs. setPresenter, or setVariable with id 2, stores the presenter and sets bit 0x1 of
 * mDirtyFlags. executeBindings then takes a snapshot of the flags and clears them; if bit 0x1 or
 * 0x2 was set, it gives one shared OnClickListenerImpl to every clickable view. The static inflate
 * and bind methods create instances, and bind rejects a root view whose tag names another layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.carcarcar.R;
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishCarFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout brandLayout;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final LinearLayout carBelongPlaceLayout;
    @NonNull
    public final TextView carBelongPlaceText;
    @NonNull
    public final LinearLayout carColorLayout;
    @NonNull
    public final TextView carColorText;
    @NonNull
    public final RecyclerView carImageGrid;
    @NonNull
    public final LinearLayout carLicenseLayout;
    @NonNull
    public final TextView carLicenseText;
    @NonNull
    public final LinearLayout carPlaceLayout;
    @NonNull
    public final TextView carPlaceText;
    @NonNull
    public final EditText descEdit;
    @NonNull
    public final LinearLayout gearBoxLayout;
    @NonNull
    public final TextView gearBoxText;
    @NonNull
    public final EditText mileageEdit;
    @NonNull
    public final LinearLayout mileageLayout;
    @NonNull
    public final TextView numLimitText;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final RadioButton rbNature1;
    @NonNull
    public final RadioButton rbNature2;
    @NonNull
    public final RadioButton rbNature3;
    @NonNull
    public final RadioButton rbNature4;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup rgNatureType;
    @NonNull
    public final QMUIRoundButton sendVerify;
    @NonNull
    public final QMUIRoundButton submit;
    @NonNull
    public final LinearLayout transferLayout;
    @NonNull
    public final TextView transferText;
    @NonNull
    public final EditText verifyEdit;
    @NonNull
    public final LinearLayout verifyLayout;
    /**
     * Receives every click. If it is null when executeBindings runs, all listeners are removed
     * from the clickable views.
     */
    @Nullable
    private PublishCarFragment.Presenter mPresenter;
    /**
     * Created lazily the first time a non-null presenter is bound, then reused on later rebinds
     * with only its value swapped.
     */
    private OnClickListenerImpl mPresenterOnViewClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 marks a full invalidation. The value starts at
     * -1, with all bits set, until the constructor's invalidateAll sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final SmartRefreshLayout mboundView0;

    static {
        // For example, carImageGrid lands in slot 12 and the constructor reads it back as
        // bindings[12].
        sViewsWithIds.put(R.id.carImageGrid, 12);
        sViewsWithIds.put(R.id.brandText, 13);
        sViewsWithIds.put(R.id.mileageEdit, 14);
        sViewsWithIds.put(R.id.carLicenseText, 15);
        sViewsWithIds.put(R.id.carColorText, 16);
        sViewsWithIds.put(R.id.gearBoxText, 17);
        sViewsWithIds.put(R.id.transferText, 18);
        sViewsWithIds.put(R.id.rg_nature_type, 19);
        sViewsWithIds.put(R.id.rb_nature1, 20);
        sViewsWithIds.put(R.id.rb_nature2, 21);
        sViewsWithIds.put(R.id.rb_nature3, 22);
        sViewsWithIds.put(R.id.rb_nature4, 23);
        sViewsWithIds.put(R.id.carPlaceText, 24);
        sViewsWithIds.put(R.id.carBelongPlaceText, 25);
        sViewsWithIds.put(R.id.priceEdit, 26);
        sViewsWithIds.put(R.id.descEdit, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.phoneLayout, 29);
        sViewsWithIds.put(R.id.phoneEdit, 30);
        sViewsWithIds.put(R.id.verifyLayout, 31);
        sViewsWithIds.put(R.id.verifyEdit, 32);
        sViewsWithIds.put(R.id.numLimitText, 33);
    }

    public PublishCarFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 34 slots because the highest index used is 33 (numLimitText). The slot
        // numbers here must match the ones used in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.brandLayout = (LinearLayout) bindings[1];
        // Clears the tag that placed this view in slot 1. Views found by id, such as brandText,
        // phoneLayout and verifyLayout, keep their tags.
        this.brandLayout.setTag(null);
        this.brandText = (TextView) bindings[13];
        this.carBelongPlaceLayout = (LinearLayout) bindings[8];
        this.carBelongPlaceLayout.setTag(null);
        this.carBelongPlaceText = (TextView) bindings[25];
        this.carColorLayout = (LinearLayout) bindings[4];
        this.carColorLayout.setTag(null);
        this.carColorText = (TextView) bindings[16];
        this.carImageGrid = (RecyclerView) bindings[12];
        this.carLicenseLayout = (LinearLayout) bindings[3];
        this.carLicenseLayout.setTag(null);
        this.carLicenseText = (TextView) bindings[15];
        this.carPlaceLayout = (LinearLayout) bindings[7];
        this.carPlaceLayout.setTag(null);
        this.carPlaceText = (TextView) bindings[24];
        this.descEdit = (EditText) bindings[27];
        this.gearBoxLayout = (LinearLayout) bindings[5];
        this.gearBoxLayout.setTag(null);
        this.gearBoxText = (TextView) bindings[17];
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageEdit = (EditText) bindings[14];
        this.mileageLayout = (LinearLayout) bindings[2];
        this.mileageLayout.setTag(null);
        this.numLimitText = (TextView) bindings[33];
        this.phoneEdit = (EditText) bindings[30];
        this.phoneLayout = (LinearLayout) bindings[29];
        this.priceEdit = (EditText) bindings[26];
        this.priceLayout = (LinearLayout) bindings[9];
        this.priceLayout.setTag(null);
        this.rbNature1 = (RadioButton) bindings[20];
        this.rbNature2 = (RadioButton) bindings[21];
        this.rbNature3 = (RadioButton) bindings[22];
        this.rbNature4 = (RadioButton) bindings[23];
        this.recyclerView = (RecyclerView) bindings[28];
        this.rgNatureType = (RadioGroup) bindings[19];
        this.sendVerify = (QMUIRoundButton) bindings[10];
        this.sendVerify.setTag(null);
        this.submit = (QMUIRoundButton) bindings[11];
        this.submit.setTag(null);
        this.transferLayout = (LinearLayout) bindings[6];
        this.transferLayout.setTag(null);
        this.transferText = (TextView) bindings[18];
        this.verifyEdit = (EditText) bindings[32];
        this.verifyLayout = (LinearLayout) bindings[31];
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings. Until that runs, no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x2. That bit alone
            // passes the 0x3 mask, so listeners are rebound even if no presenter was ever set;
            // with a null presenter, they are set to null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false and changes nothing. A non-Presenter
        // object passed with id 2 fails the cast with ClassCastException.
        if (2 == variableId) {
            setPresenter((PublishCarFragment.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable PublishCarFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for id 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public PublishCarFragment.Presenter getPresenter() {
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
            // Reads and resets the flags under the same lock that setPresenter and invalidateAll
            // use. A change that arrives during this pass therefore sets its bit afresh and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishCarFragment.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnViewClickedAndroidViewViewOnClickListener = null;

        // For example, after setPresenter alone the snapshot is 0x1, and 0x1 & 0x3 is nonzero;
        // after invalidateAll it is 0x2, and 0x2 & 0x3 is also nonzero. With neither bit set,
        // nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local listener stays null. The block below then clears
                // the listeners on all eleven clickable views.
                if (presenter != null) {
                    // read presenter::onViewClicked
                    if (mPresenterOnViewClickedAndroidViewViewOnClickListener == null) {
                        mPresenterOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance itself, so every view shares one object
                    // whose value has just been pointed at the current presenter.
                    presenterOnViewClickedAndroidViewViewOnClickListener = mPresenterOnViewClickedAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these eleven views get the listener. The edit fields, radio group and both
            // RecyclerViews are not wired here.
            this.brandLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carBelongPlaceLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carColorLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carLicenseLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.carPlaceLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.gearBoxLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.mileageLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.priceLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.sendVerify.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
            this.transferLayout.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PublishCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates publish_car_fragment into root and returns the binding it
        // constructs for that layout.
        return (PublishCarFragmentBinding) DataBindingUtil.<PublishCarFragmentBinding>inflate(inflater, R.layout.publish_car_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublishCarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.publish_car_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static PublishCarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishCarFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view inflated from any other layout has a
        // different tag and causes the RuntimeException.
        if (!"layout/publish_car_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishCarFragmentBinding(bindingComponent, view);
    }

    /**
     * One View.OnClickListener that forwards every click to the presenter held in value.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PublishCarFragment.Presenter value;

        public OnClickListenerImpl setValue(PublishCarFragment.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets a caller pass the result straight to
            // setOnClickListener to clear a listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the presenter can tell the rows and buttons
            // apart.
            this.value.onViewClicked(arg0);
        }
    }
}
