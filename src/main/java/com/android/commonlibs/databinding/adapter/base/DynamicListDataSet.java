/*
 * Declares a mutable list contract for adapters: appending or inserting one or many items,
 * replacing, removing by index or value, and clearing.
 */
package com.android.commonlibs.databinding.adapter.base;

import java.util.Collection;

public interface DynamicListDataSet<T> {

  void addItem(T item);

  /**
   * 添加元素到指定位置
   */
  void addItem(T item, int position);

  void addItems(Collection<T> items);

  void addItems(Collection<T> items, int position);

  void setItem(T item, int position);

  void setItems(Collection<T> items);

  void removeItem(int position);

  void removeItem(T item);

  void removeItems(Collection<T> item);

  void clear();

}
