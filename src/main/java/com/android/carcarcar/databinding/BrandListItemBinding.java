/*
 * Exposes the image and text views of the brand_list_item layout so list code can fill them
 * directly. The static inflate and bind methods are the entry points: bind checks the root's
 * layout tag and then calls the constructor, which maps the views and schedules a first pass. The
 * layout takes no variables, so that pass only clears the dirty flag.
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

public class BrandListItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * brandImg sits at slot 1 and brandText at slot 2 of the mapBindings array; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.brandImg, 1);
    sViewsWithIds.put(R.id.brandText, 2);
  }
  // views
  @NonNull
  public final android.widget.ImageView brandImg;
  @NonNull
  public final android.widget.TextView brandText;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // Note: this Object may be locked from outside of the class.
  private long mDirtyFlags = -1L;

  public BrandListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 3 slots: the root plus the two views with ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.brandImg = (android.widget.ImageView) bindings[1];
    this.brandText = (android.widget.TextView) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the two child views keep their tags.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag here; it replaces the -1 start value the field is declared with.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, so from construction until executeBindings has run.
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
    // Always false: this binding registers no observable fields whose changes could trigger a
    // rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock pairs with invalidateAll, which sets the bit under the same lock.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (BrandListItemBinding)android.databinding.DataBindingUtil.<BrandListItemBinding>inflate(inflater, com.android.carcarcar.R.layout.brand_list_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Detached inflate, then bind, so the same tag check applies.
    return bind(inflater.inflate(com.android.carcarcar.R.layout.brand_list_item, null, false), bindingComponent);
  }
  @NonNull
  public static BrandListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static BrandListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a view inflated from brand_list_item passes this check; any other view throws.
    if (!"layout/brand_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BrandListItemBinding(bindingComponent, view);
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
