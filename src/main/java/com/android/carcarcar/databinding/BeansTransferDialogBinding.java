/*
 * Gives typed access to the beans_transfer_dialog layout: two EditText inputs plus cancel and OK
 * buttons, inside a root LinearLayout that holds a QMUILinearLayout container. Instances come from
 * the static inflate and bind methods, which check the root's layout tag before calling the
 * constructor. No view is driven by an expression, so the dirty flag only records that a pass is
 * pending, and executeBindings clears it.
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

public class BeansTransferDialogBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids map to slots 2 through 5; slot 1, the container, has no entry here but is still read
   * from the bindings array by the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.beansNumInput, 2);
    sViewsWithIds.put(R.id.phoneInput, 3);
    sViewsWithIds.put(R.id.cancelBtn, 4);
    sViewsWithIds.put(R.id.okBtn, 5);
  }
  // views
  @NonNull
  public final android.widget.EditText beansNumInput;
  @NonNull
  public final android.widget.TextView cancelBtn;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView1;
  @NonNull
  public final android.widget.TextView okBtn;
  @NonNull
  public final android.widget.EditText phoneInput;

  // Note: this Object may be locked from outside of the class.
  private long mDirtyFlags = -1L;

  public BeansTransferDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 6 slots: the root at 0, the container at 1, and the four views with ids at 2 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.beansNumInput = (android.widget.EditText) bindings[2];
    this.cancelBtn = (android.widget.TextView) bindings[4];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[1];
    // Only slots 0 and 1 have their tags cleared; the views with ids keep theirs.
    this.mboundView1.setTag(null);
    this.okBtn = (android.widget.TextView) bindings[5];
    this.phoneInput = (android.widget.EditText) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag in this binding; it replaces the -1 start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any nonzero bit, including the -1 start value, counts as pending.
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
    // Consumes the flags under the lock; no view here depends on a variable, so nothing else runs.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static BeansTransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansTransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (BeansTransferDialogBinding)android.databinding.DataBindingUtil.<BeansTransferDialogBinding>inflate(inflater, com.android.carcarcar.R.layout.beans_transfer_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BeansTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansTransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and routes through bind, so the tag check still applies.
    return bind(inflater.inflate(com.android.carcarcar.R.layout.beans_transfer_dialog, null, false), bindingComponent);
  }
  @NonNull
  public static BeansTransferDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BeansTransferDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws for a view from any other layout, naming the tag it found.
    if (!"layout/beans_transfer_dialog_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BeansTransferDialogBinding(bindingComponent, view);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
