/*
 * Holds typed references to the views of the base_view layout: a RelativeLayout root, a
 * QMUITopBar, a FrameLayout container and an optional empty view. The static inflate and bind
 * methods build an instance, and the constructor resolves each view once through the id-to-slot
 * table. The dirty-flag methods take part in the data-binding rebind cycle without binding any
 * data, since executeBindings only clears the flags.
 */
package com.android.commonlibs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.umshare.R;

public class BaseViewBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id maps to a slot in the array that mapBindings fills; slot 0 is kept for the root, so
    // the table starts at 1.
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(com.android.commonlibs.R.id.topbar, 2);
    sViewsWithIds.put(com.android.commonlibs.R.id.container, 3);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * A view whose id is not found stays null in its slot, which is why this field may be null.
   */
  @Nullable
  public final android.view.View emptyView;
  @NonNull
  public final android.widget.RelativeLayout rootView;
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUITopBar topbar;

  public BaseViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots cover the root plus the three ids above; for example the view with id topbar
    // lands in bindings[2] and is cast to QMUITopBar below.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (android.widget.FrameLayout) bindings[3];
    this.emptyView = (android.view.View) bindings[1];
    this.rootView = (android.widget.RelativeLayout) bindings[0];
    // Clearing the layout tag here means a later bind() on this same view fails the tag check and
    // throws.
    this.rootView.setTag(null);
    this.topbar = (com.qmuiteam.qmui.widget.QMUITopBar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; hasPendingBindings reports true until executeBindings clears it.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;  /* flag bits */
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @NonNull
  public static BaseViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BaseViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (BaseViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.base_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BaseViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BaseViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and hands the result to bind, so the tag check below still applies.
    return bind(inflater.inflate(R.layout.base_view, null, false), bindingComponent);
  }
  @NonNull
  public static BaseViewBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BaseViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects views inflated from another layout, whose children would not match the casts in the
    // constructor.
    if (!"layout/base_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BaseViewBinding(bindingComponent, view);
  }
}
