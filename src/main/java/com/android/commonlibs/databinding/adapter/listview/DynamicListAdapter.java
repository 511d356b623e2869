/*
 * Backs a ListView-style BaseAdapter with a caller-supplied List and implements DynamicListDataSet
 * on it. Every mutator changes the list, then calls notifyDataSetChanged, so the whole list
 * redraws after any edit. Subclasses still supply getView.
 */
package com.android.commonlibs.databinding.adapter.listview;

import android.widget.BaseAdapter;

import com.android.commonlibs.databinding.adapter.base.DynamicListDataSet;

import java.util.Collection;
import java.util.List;

public abstract class DynamicListAdapter<T> extends BaseAdapter implements DynamicListDataSet<T> {

  /**
   * Held by reference from the constructor, so edits made through the caller's own reference show
   * only after a notify call.
   */
  protected List<T> mDatas;

  public DynamicListAdapter(List<T> datas) {
    mDatas = datas;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows, but the mutators below use mDatas directly.
    return mDatas == null ? 0 : mDatas.size();
  }

  @Override
  public T getItem(int position) {
    return mDatas.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so ids shift when items are inserted or removed before a row.
    return position;
  }

  @Override
  public void addItem(T item) {
    mDatas.add(item);
    notifyDataSetChanged();
  }

  @Override
  public void addItem(T item, int position) {
    mDatas.add(position, item);
    notifyDataSetChanged();
  }

  @Override
  public void addItems(Collection<T> items) {
    mDatas.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void addItems(Collection<T> items, int position) {
    mDatas.addAll(position, items);
    notifyDataSetChanged();
  }

  @Override
  public void setItem(T item, int position) {
    mDatas.set(position, item);
    notifyDataSetChanged();
  }

  @Override
  public void setItems(Collection<T> items) {
    mDatas.clear();
    mDatas.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void removeItem(int position) {
    mDatas.remove(position);
    notifyDataSetChanged();
  }

  @Override
  public void removeItem(T item) {
    mDatas.remove(item);
    notifyDataSetChanged();
  }

  @Override
  public void removeItems(Collection<T> items) {
    mDatas.removeAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void clear() {
    mDatas.clear();
    notifyDataSetChanged();
  }

}
