/*
 * Binds one car_list_item row to a SimpleCarData. setData stores the item, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then reads the image, sell title, description, price,
 * original price and detection flag from the item and writes them into the row's image and text
 * views. Views found only by id (sold-out button, report, edit price text, time text) are exposed
 * as fields but never written here. A null item sets every bound text to null and hides the second
 * image view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.carcarcar.R;
import com.android.carcarcar.bean.SimpleCarData;
import com.android.commonlibs.databinding.MineBindingAdapter;

public class CarListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The row's item. It is null until setData is called and is read only during executeBindings.
     */
    @Nullable
    private SimpleCarData mData;
    /**
     * Starting at -1 sets every bit. Bit 0x1 marks a new item, bit 0x2 marks a full invalidation,
     * and a pass reacts only to these two bits (mask 0x3).
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView editPriceText;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView originalPrice;
    @NonNull
    public final TextView report;
    @NonNull
    public final ImageView soldOutBtn;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tvGoodsName;

    static {
        sIncludes = null;
        // Slots 7 to 10 hold views found by id. Slots 0 to 6 are tagged views that this binding
        // writes or contains.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sold_out_btn, 7);
        sViewsWithIds.put(R.id.report, 8);
        sViewsWithIds.put(R.id.editPriceText, 9);
        sViewsWithIds.put(R.id.timeText, 10);
    }

    public CarListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots in total, with indices 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.editPriceText = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.originalPrice = (TextView) bindings[6];
        this.originalPrice.setTag(null);
        this.report = (TextView) bindings[8];
        this.soldOutBtn = (ImageView) bindings[7];
        this.timeText = (TextView) bindings[10];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the row item. Any other id returns false, so the caller knows the value
        // was not taken.
        if (1 == variableId) {
            setData((SimpleCarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is not compared with the current one, so setting the same item again still sets bit
     * 0x1 and triggers a full rewrite of the row.
     */
    public void setData(@Nullable SimpleCarData Data) {
        this.mData = Data;
        // Set under the lock because executeBindings reads and clears the same flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 1 and then schedules a pass rather than running one
        // immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SimpleCarData getData() {
        return mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the item is null, giving null texts and a detection
        // value of 0.
        java.lang.String dataImg = null;
        int MboundView2AndroidViewVisibleVisibleGone = 0;
        java.lang.String dataDescribe = null;
        java.lang.String dataPrice = null;
        int dataIsDetection = 0;
        java.lang.String dataSellTitle = null;
        java.lang.String dataOriginalPrice = null;
        boolean DataIsDetection1 = false;
        com.android.carcarcar.bean.SimpleCarData data = mData;

        // Values are read only if bit 0x1 (new item) or bit 0x2 (full invalidation) is set; with
        // neither, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.img
                dataImg = data.getImg();
                // read data.is_detection
                dataIsDetection = data.is_detection();
                // read data.sell_title
                dataSellTitle = data.getSell_title();
                // read data.original_price
                dataOriginalPrice = data.getOriginal_price();
                // read data.describe
                dataDescribe = data.getDescribe();
                // read data.price
                dataPrice = data.getPrice();
            }


                // read data.is_detection == 1
                DataIsDetection1 = (dataIsDetection) == (1);
            // Records which branch of the detection test was taken, 0x8 when it equals 1 and 0x4
            // otherwise, in the local copy of the flags only.
            if((dirtyFlags & 0x3L) != 0) {
                if(DataIsDetection1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.is_detection == 1 ? View.VISIBLE : View.GONE
                MboundView2AndroidViewVisibleVisibleGone = ((dataIsDetection) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // For example, an item with is_detection 1 makes mboundView2 VISIBLE, while 0, 2 or a null
        // item makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the image string to MineBindingAdapter.loadImage for the first image view.
            MineBindingAdapter.loadImage(this.mboundView1, dataImg);
            this.mboundView2.setVisibility(MboundView2AndroidViewVisibleVisibleGone);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. The
            // description goes to mboundView4 and the price to mboundView5.
            TextViewBindingAdapter.setText(this.mboundView4, dataDescribe);
            TextViewBindingAdapter.setText(this.mboundView5, dataPrice);
            TextViewBindingAdapter.setText(this.originalPrice, dataOriginalPrice);
            TextViewBindingAdapter.setText(this.tvGoodsName, dataSellTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the item do not refresh the row; call setData
        // or invalidateAll again to show them.
        switch (localFieldId) {
        }
        return false;
    }

    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.car_list_item, root, attachToRoot, bindingComponent);
    }
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.car_list_item, null, false), bindingComponent);
    }
    public static CarListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the car_list_item tag, which rejects views from other
        // layouts.
        if (!"layout/car_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarListItemBinding(bindingComponent, view);
    }
}
