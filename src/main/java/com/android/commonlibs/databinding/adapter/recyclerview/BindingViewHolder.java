/*
 * Wraps a data binding as a RecyclerView holder, giving its root view to RecyclerView and keeping
 * the binding for adapters.
 */
package com.android.commonlibs.databinding.adapter.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder<D extends ViewDataBinding> extends RecyclerView.ViewHolder {

  private D mBinding;

  public BindingViewHolder(D binding) {
    super(binding.getRoot());
    mBinding = binding;
  }

  public D getBinding() {
    return mBinding;
  }

}
