/*
 * Holds direct references to the views of the beans_recharge_dialog layout: a list, two option
 * rows that each hold a checkbox, and cancel and OK buttons. Instances come from the static
 * inflate and bind methods, which check the root's layout tag before calling the constructor. No
 * view is driven by an expression, so the dirty flag only records that a pass is pending, and
 * executeBindings just clears it.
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

import com.android.carcarcar.R;

public class BeansRechargeDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array returned by mapBindings; the constructor reads
   * recyclerView from slot 1 through okBtn at slot 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.weixinLayout, 2);
    sViewsWithIds.put(R.id.cb_weixin, 3);
    sViewsWithIds.put(R.id.alipayLayout, 4);
    sViewsWithIds.put(R.id.cb_alipay, 5);
    sViewsWithIds.put(R.id.cancelBtn, 6);
    sViewsWithIds.put(R.id.okBtn, 7);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout alipayLayout;
  @NonNull
  public final android.widget.TextView cancelBtn;
  @NonNull
  public final android.widget.CheckBox cbAlipay;
  @NonNull
  public final android.widget.CheckBox cbWeixin;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView okBtn;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.LinearLayout weixinLayout;

  // Note: this Object may be locked from outside of the class.
  private long mDirtyFlags = -1L;

  public BeansRechargeDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 is the slot count: the root at 0 plus the seven views with ids at 1 to 7.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.alipayLayout = (android.widget.LinearLayout) bindings[4];
    this.cancelBtn = (android.widget.TextView) bindings[6];
    this.cbAlipay = (android.widget.CheckBox) bindings[5];
    this.cbWeixin = (android.widget.CheckBox) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared here; setRootTag below then ties the root to this binding.
    this.mboundView0.setTag(null);
    this.okBtn = (android.widget.TextView) bindings[7];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    this.weixinLayout = (android.widget.LinearLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in this binding and stands for a full refresh; it replaces the -1
        // start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the all-bits -1 value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
    // invalidation is either seen here or stays pending.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static BeansRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (BeansRechargeDialogBinding)android.databinding.DataBindingUtil.<BeansRechargeDialogBinding>inflate(inflater, R.layout.beans_recharge_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BeansRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRechargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and routes through bind, so the tag check applies here too.
    return bind(inflater.inflate(R.layout.beans_recharge_dialog, null, false), bindingComponent);
  }
  @NonNull
  public static BeansRechargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansRechargeDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not inflated from this layout; the message includes the tag that was found.
    if (!"layout/beans_recharge_dialog_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BeansRechargeDialogBinding(bindingComponent, view);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
