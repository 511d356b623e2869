/*
 * Binds the want_buy_detail_fragment layout to a presenter and a WantBuyData record. It copies
 * nine string fields of the record into text views and sends clicks from the call and look-other
 * buttons to the presenter. The static inflate and bind methods build an instance, and its
 * constructor maps the layout's views by slot index and calls invalidateAll, so the first
 * executeBindings pass fills everything. setPresenter and setData each store a value, set their
 * bit in the shared mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the views whose input changed: 0x1 is presenter, 0x2 is data and
 * 0x4 is a full refresh.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.R;

public class WantBuyDetailFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views (no binding expression) to slots 12 to 15. These follow the bound
        // slots 0 to 11, which is why the constructor asks mapBindings for 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.introText, 13);
        sViewsWithIds.put(R.id.infoPrice, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.Button callPhoneBtn;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.TextView infoPrice;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final android.widget.Button lookOtherBtn;
    /**
     * Private views in slots 3 to 9 are reachable only from executeBindings. In that order they
     * receive brand name, age, colour, displacement, gearbox, buy city and description.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter mPresenter;
    /**
     * When null, executeBindings leaves all nine strings null and passes null to every text
     * setter.
     */
    @Nullable
    private com.android.carcarcar.bean.WantBuyData mData;
    // listeners
    private OnClickListenerImpl mPresenterOnViewClickedAndroidViewViewOnClickListener;

    /**
     * Each slot index must match the layout's tag order and sViewsWithIds, otherwise the casts
     * throw ClassCastException. Views bound in slots 0 to 11 have their tags cleared with
     * setTag(null); the id-only views in slots 12 to 15 keep theirs. invalidateAll comes last so
     * the first pass sees every view already assigned.
     */
    public WantBuyDetailFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count: 0 to 11 bound views plus 12 to 15 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[15];
        this.callPhoneBtn = (android.widget.Button) bindings[11];
        this.callPhoneBtn.setTag(null);
        this.contentView = (android.widget.LinearLayout) bindings[0];
        this.contentView.setTag(null);
        this.infoPrice = (android.widget.TextView) bindings[14];
        this.introText = (android.widget.TextView) bindings[13];
        this.lookOtherBtn = (android.widget.Button) bindings[10];
        this.lookOtherBtn.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which replaces the all-ones initial value. Both
     * executeBindings masks, 0x6 and 0x5, include 0x4, so the next pass rewrites all text and both
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value of the wrong type for id 2 or 1 fails the cast with ClassCastException. Any other id
     * stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 = presenter, 1 = data
        if (2 == variableId) {
            setPresenter((com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter) variable);
        }
        else if (1 == variableId) {
            setData((com.android.carcarcar.bean.WantBuyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only under mask 0x5, so a new presenter rebinds the two button listeners and
     * leaves the text views alone.
     */
    public void setPresenter(@Nullable com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Bit 0x2 falls only under mask 0x6, so new data rewrites the nine text views but not the
     * listeners.
     */
    public void setData(@Nullable com.android.carcarcar.bean.WantBuyData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.android.carcarcar.bean.WantBuyData getData() {
        return mData;
    }

    /**
     * No observed fields are registered (the constructor passes 0 to super), so no change report
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared inside the lock. A setter that runs during this pass therefore
     * sets bits for the next pass instead of having them wiped. mPresenter and mData are read once
     * into locals so the whole pass uses one consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDesc = null;
        java.lang.String dataColour = null;
        java.lang.String dataDisplacement = null;
        java.lang.String dataBuy_city = null;
        java.lang.String dataGearbox = null;
        java.lang.String dataBrand_name = null;
        java.lang.String dataAge = null;
        java.lang.String dataBuy_title = null;
        java.lang.String dataPrice = null;
        com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter presenter = mPresenter;
        com.android.carcarcar.bean.WantBuyData data = mData;
        android.view.View.OnClickListener callbackArg_0 = null;

        // Example: after only setData, the flags are 0x2. Since 0x2 & 0x6 is nonzero, the nine
        // getters run; since 0x2 & 0x5 is 0, the listener block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.colour
                    dataColour = data.getColour();
                    // read data.displacement
                    dataDisplacement = data.getDisplacement();
                    // read data.buy_city
                    dataBuy_city = data.getBuy_city();
                    // read data.gearbox
                    dataGearbox = data.getGearbox();
                    // read data.brand_name
                    dataBrand_name = data.getBrand_name();
                    // read data.age
                    dataAge = data.getAge();
                    // read data.buy_title
                    dataBuy_title = data.getBuy_title();
                    // read data.price
                    dataPrice = data.getPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read presenter != null
                boolean presenterJavaLangObjectNull = false;
                // read presenter
                presenterJavaLangObjectNull = (presenter) != (null);



                // Inside this branch the presenter is known to be non-null, so setValue returns
                // the listener itself. When the presenter is null, callbackArg_0 stays null and
                // the buttons lose their listener.
                if (presenterJavaLangObjectNull) {


                    {
                        android.view.View.OnClickListener presenterOnViewClickedAndroidViewViewOnClickListener = null;
                        // read presenter.onViewClicked
                        presenterOnViewClickedAndroidViewViewOnClickListener = (((mPresenterOnViewClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnViewClickedAndroidViewViewOnClickListener).setValue(presenter)) == null ? null : mPresenterOnViewClickedAndroidViewViewOnClickListener;


                        callbackArg_0 = presenterOnViewClickedAndroidViewViewOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The null-data case lands here too, so clearing the record blanks every text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBrand_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataAge);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataColour);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataDisplacement);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataGearbox);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBuy_city);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dataPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataBuy_title);
        }
        // Both buttons share one listener, so presenter.onViewClicked receives the clicked view
        // and must tell the two apart itself.
        if ((dirtyFlags & 0x5L) != 0) {

            this.callPhoneBtn.setOnClickListener(callbackArg_0);
            this.lookOtherBtn.setOnClickListener(callbackArg_0);
        }
    }

    /**
     * Uses the default binding component; the four-argument overload does the real work.
     */
    @NonNull
    public static WantBuyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WantBuyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through its registered
        // mapper; the cast relies on that layout mapping to this class.
        return (WantBuyDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.want_buy_detail_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WantBuyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WantBuyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.want_buy_detail_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static WantBuyDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not this layout's marker. This catches views that came from a
     * different layout before any slot cast can fail.
     */
    @NonNull
    public static WantBuyDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/want_buy_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WantBuyDetailFragmentBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to; it is replaced on each listener pass of
         * executeBindings.
         */
        private com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter value;
        /**
         * Returns null for a null presenter, so the caller's ternary yields no listener at all
         * rather than one with nothing behind it.
         */
        public OnClickListenerImpl setValue(com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view through unchanged to the presenter's onViewClicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
