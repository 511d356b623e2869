/*
 * Binds a SimpleWantBuy record to the want_buy_list_item layout. Title, description, view count
 * and price go into text views, and age, price, colour and buy city go into four round buttons.
 * Each of those buttons is hidden with GONE when its string is empty. setData sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings, which clears the shared mDirtyFlags under the lock,
 * rewrites everything when either bit is set. The sold-out image, report, view-count label and
 * time views are only exposed by id and are never written here.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.R;

public class WantBuyListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 9 to 12 after the bound slots 0 to 8, giving the 13 slots the
        // constructor requests.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sold_out_btn, 9);
        sViewsWithIds.put(R.id.report, 10);
        sViewsWithIds.put(R.id.viewNumText, 11);
        sViewsWithIds.put(R.id.timeText, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The round buttons in slots 2 to 5 show age, price, colour and buy city respectively, each
     * with its own visibility.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the same price string as mboundView3, so the price appears twice. Unlike the round
     * button, it is never hidden when empty.
     */
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView report;
    @NonNull
    public final android.widget.ImageView soldOutBtn;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView viewNumText;
    /**
     * Receives the view count from getViews.
     */
    @NonNull
    public final android.widget.TextView viewText;
    // variables
    @Nullable
    private com.android.carcarcar.bean.SimpleWantBuy mData;

    /**
     * Slot indices must match the layout's tag order, otherwise the casts fail. Only the bound
     * slots 0 to 8 (slot 1 is tvGoodsName, slots 7 and 8 are priceText and viewText) get
     * setTag(null); slots 9 to 12 keep their tags.
     */
    public WantBuyListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.report = (android.widget.TextView) bindings[10];
        this.soldOutBtn = (android.widget.ImageView) bindings[9];
        this.timeText = (android.widget.TextView) bindings[12];
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.viewNumText = (android.widget.TextView) bindings[11];
        this.viewText = (android.widget.TextView) bindings[8];
        this.viewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, which falls under executeBindings' only mask, 0x3, so the first pass and any
     * later full refresh rewrite all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 1 is accepted; a value that is not a SimpleWantBuy throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 = data
        if (1 == variableId) {
            setData((com.android.carcarcar.bean.SimpleWantBuy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which is enough on its own to pass the 0x3 check and rebind every view.
     */
    public void setData(@Nullable com.android.carcarcar.bean.SimpleWantBuy Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.android.carcarcar.bean.SimpleWantBuy getData() {
        return mData;
    }

    /**
     * No observed fields are registered, so field change reports never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setData call during the pass schedules
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataViews = null;
        java.lang.String dataBuy_city = null;
        int textUtilsIsEmptyDataBuy_cityViewGONEViewVISIBLE = 0;
        java.lang.String dataPrice = null;
        java.lang.String dataBuy_title = null;
        java.lang.String dataAge = null;
        int textUtilsIsEmptyDataColourViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyDataPriceViewGONEViewVISIBLE = 0;
        java.lang.String dataColour = null;
        java.lang.String dataDesc = null;
        com.android.carcarcar.bean.SimpleWantBuy data = mData;
        boolean textUtilsIsEmptyDataColour = false;
        int textUtilsIsEmptyDataAgeViewGONEViewVISIBLE = 0;
        boolean textUtilsIsEmptyDataPrice = false;
        boolean textUtilsIsEmptyDataAge = false;
        boolean textUtilsIsEmptyDataBuy_city = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // If data is null, every string stays null and TextUtils.isEmpty(null) is true, so
                // all four round buttons become GONE and the text views are cleared.
                if (data != null) {
                    // read data.age
                    dataAge = data.getAge();
                    // read data.buy_city
                    dataBuy_city = data.getBuy_city();
                    // read data.buy_title
                    dataBuy_title = data.getBuy_title();
                    // read data.colour
                    dataColour = data.getColour();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.views
                    dataViews = data.getViews();
                }


                // read TextUtils.isEmpty(data.age)
                textUtilsIsEmptyDataAge = TextUtils.isEmpty(dataAge);
                // read TextUtils.isEmpty(data.buy_city)
                textUtilsIsEmptyDataBuy_city = TextUtils.isEmpty(dataBuy_city);
                // read TextUtils.isEmpty(data.colour)
                textUtilsIsEmptyDataColour = TextUtils.isEmpty(dataColour);
                // read TextUtils.isEmpty(data.price)
                textUtilsIsEmptyDataPrice = TextUtils.isEmpty(dataPrice);

                if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyDataAge) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyDataBuy_city) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyDataColour) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(textUtilsIsEmptyDataPrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read TextUtils.isEmpty(data.age) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataAgeViewGONEViewVISIBLE = ((textUtilsIsEmptyDataAge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.buy_city) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataBuy_cityViewGONEViewVISIBLE = ((textUtilsIsEmptyDataBuy_city) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.colour) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataColourViewGONEViewVISIBLE = ((textUtilsIsEmptyDataColour) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.price) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyDataPriceViewGONEViewVISIBLE = ((textUtilsIsEmptyDataPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: if age is "" and price is "5", mboundView2 gets empty text and is GONE, while
        // mboundView3 shows "5" and is VISIBLE, and priceText also shows "5".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAge);
            this.mboundView2.setVisibility(textUtilsIsEmptyDataAgeViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPrice);
            this.mboundView3.setVisibility(textUtilsIsEmptyDataPriceViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataColour);
            this.mboundView4.setVisibility(textUtilsIsEmptyDataColourViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBuy_city);
            this.mboundView5.setVisibility(textUtilsIsEmptyDataBuy_cityViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dataPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, dataBuy_title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewText, dataViews);
        }
    }

    @NonNull
    public static WantBuyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds this binding from the layout's mapper; the cast relies on
     * want_buy_list_item mapping to this class.
     */
    @NonNull
    public static WantBuyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WantBuyListItemBinding) DataBindingUtil.inflate(inflater, R.layout.want_buy_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WantBuyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WantBuyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.want_buy_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static WantBuyListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WantBuyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root's tag is not this layout's marker, which catches a view from another
        // layout before any slot cast.
        if (!"layout/want_buy_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WantBuyListItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
