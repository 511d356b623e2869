/*
 * Shows one CarData record in the car_source_detail_content layout by copying fourteen of its
 * String getters into fifteen TextViews. setData stores the record, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings later
 * takes and clears the flags under the object lock and, when either bit is set, reads the getters
 * and pushes each value through TextViewBindingAdapter.setText. The getPrice value feeds both
 * priceText and priceDetailText. The detection button, its status layout and infoPrice are exposed
 * as fields for callers; no data reaches them here.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.carcarcar.R;
import com.android.carcarcar.bean.CarData;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CarSourceDetailContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and take slots 16 to 18. Slots 1 to 15 hold the
        // TextViews that executeBindings fills from CarData.
        sViewsWithIds.put(R.id.detectionStatusLayout, 16);
        sViewsWithIds.put(R.id.detectionBtn, 17);
        sViewsWithIds.put(R.id.infoPrice, 18);
    }

    @NonNull
    public final QMUIRoundButton detectionBtn;
    @NonNull
    public final LinearLayout detectionStatusLayout;
    @NonNull
    public final TextView infoPrice;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds the record last passed to setData. It is null until then, and null again after
     * setData(null).
     */
    @Nullable
    private CarData mData;
    @NonNull
    public final TextView priceText;
    /**
     * -1 sets every bit, so the first pass writes all the text even if setData was never called.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final TextView transferText;
    @NonNull
    private final TextView natureText;
    @NonNull
    private final TextView locationCityText;
    @NonNull
    private final TextView ascriptionCityText;
    @NonNull
    private final TextView priceDetailText;
    @NonNull
    private final TextView descText;
    @NonNull
    private final TextView brandNameText;
    @NonNull
    private final TextView mileageText;
    @NonNull
    private final TextView buyTimeText;
    @NonNull
    private final TextView colourText;
    @NonNull
    private final TextView gearboxText;

    public CarSourceDetailContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots: the root at 0, the text-filled TextViews at 1 to 15 and the id-only
        // views at 16 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.detectionBtn = (QMUIRoundButton) bindings[17];
        this.detectionStatusLayout = (LinearLayout) bindings[16];
        this.infoPrice = (TextView) bindings[18];
        this.introText = (TextView) bindings[2];
        // Tags are cleared on the root and on every view this class writes text into. The id-only
        // views at 16 to 18 keep theirs.
        this.introText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transferText = (TextView) bindings[10];
        this.transferText.setTag(null);
        this.natureText = (TextView) bindings[11];
        this.natureText.setTag(null);
        this.locationCityText = (TextView) bindings[12];
        this.locationCityText.setTag(null);
        this.ascriptionCityText = (TextView) bindings[13];
        this.ascriptionCityText.setTag(null);
        this.priceDetailText = (TextView) bindings[14];
        this.priceDetailText.setTag(null);
        this.descText = (TextView) bindings[15];
        this.descText.setTag(null);
        this.brandNameText = (TextView) bindings[5];
        this.brandNameText.setTag(null);
        this.mileageText = (TextView) bindings[6];
        this.mileageText.setTag(null);
        this.buyTimeText = (TextView) bindings[7];
        this.buyTimeText.setTag(null);
        this.colourText = (TextView) bindings[8];
        this.colourText.setTag(null);
        this.gearboxText = (TextView) bindings[9];
        this.gearboxText.setTag(null);
        this.originalPrice = (TextView) bindings[4];
        this.originalPrice.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means every expression is stale. executeBindings tests the mask 0x3, so this
            // bit alone forces all fifteen TextViews to be rewritten.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the data variable, the same id setData announces. Any other id returns false so
        // the caller can tell it was not handled.
        if (1 == variableId) {
            setData((CarData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CarData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. For example, flags of 0 become 0x1, and 0x1 & 0x3
            // is nonzero, so the next pass rewrites the text.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CarData getData() {
        return mData;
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
            // Copying and zeroing under the lock means a setData arriving mid-pass sets a new bit
            // and gets its own pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        java.lang.String dataDesc = null;
        java.lang.String dataPrice = null;
        java.lang.String dataGearbox = null;
        java.lang.String dataNature = null;
        java.lang.String dataTransfer = null;
        java.lang.String dataDescribe = null;
        java.lang.String dataColour = null;
        java.lang.String dataBuy_time = null;
        java.lang.String dataLocation_city = null;
        java.lang.String dataMileage = null;
        java.lang.String dataAscription_city = null;
        java.lang.String dataOriginal_price = null;
        java.lang.String dataBrand_name = null;
        java.lang.String dataSell_title = null;
        // The record is read once into a local, so every getter in this pass sees the same record
        // even if setData replaces it meanwhile.
        com.android.carcarcar.bean.CarData data = mData;

        // 0x3 combines the data bit and the full-refresh bit. Either one requires the values to be
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no record, every local stays null, so all fifteen TextViews are set to null
                // text rather than keeping their old values.
                if (data != null) {
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.gearbox
                    dataGearbox = data.getGearbox();
                    // read data.nature
                    dataNature = data.getNature();
                    // read data.transfer
                    dataTransfer = data.getTransfer();
                    // read data.describe
                    dataDescribe = data.getDescribe();
                    // read data.colour
                    dataColour = data.getColour();
                    // read data.buy_time
                    dataBuy_time = data.getBuy_time();
                    // read data.location_city
                    dataLocation_city = data.getLocation_city();
                    // read data.mileage
                    dataMileage = data.getMileage();
                    // read data.ascription_city
                    dataAscription_city = data.getAscription_city();
                    // read data.original_price
                    dataOriginal_price = data.getOriginal_price();
                    // read data.brand_name
                    dataBrand_name = data.getBrand_name();
                    // read data.sell_title
                    dataSell_title = data.getSell_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These are two different fields: getDescribe fills introText here, while getDesc
            // further down fills descText.
            TextViewBindingAdapter.setText(this.introText, dataDescribe);
            TextViewBindingAdapter.setText(this.transferText, dataTransfer);
            TextViewBindingAdapter.setText(this.natureText, dataNature);
            TextViewBindingAdapter.setText(this.locationCityText, dataLocation_city);
            TextViewBindingAdapter.setText(this.ascriptionCityText, dataAscription_city);
            // The same price value goes to priceDetailText here and to priceText below.
            TextViewBindingAdapter.setText(this.priceDetailText, dataPrice);
            TextViewBindingAdapter.setText(this.descText, dataDesc);
            TextViewBindingAdapter.setText(this.brandNameText, dataBrand_name);
            TextViewBindingAdapter.setText(this.mileageText, dataMileage);
            TextViewBindingAdapter.setText(this.buyTimeText, dataBuy_time);
            TextViewBindingAdapter.setText(this.colourText, dataColour);
            TextViewBindingAdapter.setText(this.gearboxText, dataGearbox);
            TextViewBindingAdapter.setText(this.originalPrice, dataOriginal_price);
            // priceText repeats the value already given to priceDetailText, so both always show
            // the same string.
            TextViewBindingAdapter.setText(this.priceText, dataPrice);
            TextViewBindingAdapter.setText(this.titleText, dataSell_title);
        }
    }

    @NonNull
    public static CarSourceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarSourceDetailContentBinding) DataBindingUtil.<CarSourceDetailContentBinding>inflate(inflater, R.layout.car_source_detail_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarSourceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_source_detail_content, null, false), bindingComponent);
    }

    @NonNull
    public static CarSourceDetailContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's exact tag string, including a view with
        // a null tag.
        if (!"layout/car_source_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarSourceDetailContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
