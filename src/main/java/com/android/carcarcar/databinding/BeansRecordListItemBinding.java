/*
 * Binds one BeansRecord to a list-item layout, showing its desc, create_time and num in the title,
 * time and num text views. Callers supply the record through setData, or through setVariable with
 * BR.data. Either path sets a dirty bit and requests a rebind; executeBindings later reads the
 * record's three getters and writes the texts. A null record passes null to all three text
 * setters.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.carcarcar.BR;
import com.android.carcarcar.bean.BeansRecord;

public class BeansRecordListItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, every bound view is reached by its slot in the mapBindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.TextView num;
  @NonNull
  public final android.widget.TextView time;
  @NonNull
  public final android.widget.TextView title;
  // variables
  @Nullable
  private BeansRecord mData;

  // Note: this Object may be locked from outside of the class.
  private long mDirtyFlags = -1L;

  public BeansRecordListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 slots: the root at 0, then title, time and num at 1 to 3, matching the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.num = (android.widget.TextView) bindings[3];
    this.num.setTag(null);
    this.time = (android.widget.TextView) bindings[2];
    this.time.setTag(null);
    this.title = (android.widget.TextView) bindings[1];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a new data value and bit 0x2 a full invalidation. This overwrites the -1
        // start value, so only 0x2 is left pending after construction.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, from construction until executeBindings consumes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data id is handled; any other id returns false, so the caller knows nothing was
    // set.
    if (BR.data == variableId) {
      setData((BeansRecord) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setData(@Nullable BeansRecord Data) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the data property, then schedules executeBindings.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Nullable
  public BeansRecord getData() {
    return mData;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataNum = null;
    java.lang.String dataCreate_time = null;
    BeansRecord data = mData;
    java.lang.String dataDesc = null;

    // Mask 0x3 covers both bits. After setData alone the flags are 0x1, after invalidateAll they
    // are 0x2, and either gives a nonzero AND, so the three texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // The locals stay null when there is no record, so the setters below still run, with null
        // text.
        if (data != null) {
            // read data.num
            dataNum = data.getNum();
            // read data.create_time
            dataCreate_time = data.getCreate_time();
            // read data.desc
            dataDesc = data.getDesc();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.num, dataNum);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataCreate_time);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataDesc);
    }
  }
  @NonNull
  public static BeansRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (BeansRecordListItemBinding)android.databinding.DataBindingUtil.<BeansRecordListItemBinding>inflate(inflater, com.android.carcarcar.R.layout.beans_record_list_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BeansRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.android.carcarcar.R.layout.beans_record_list_item, null, false), bindingComponent);
  }
  @NonNull
  public static BeansRecordListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRecordListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Same guard as the other bindings: the view must come from beans_record_list_item.
    if (!"layout/beans_record_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BeansRecordListItemBinding(bindingComponent, view);
  }

  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
