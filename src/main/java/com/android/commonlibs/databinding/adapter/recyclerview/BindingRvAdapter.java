/*
 * Binds a list to RecyclerView rows through data binding. onCreateViewHolder inflates the
 * subclass's layout for a view type and wraps its binding in a BindingViewHolder. onBindViewHolder
 * wires the click and long-click listeners, then hands the position, item and binding to the
 * subclass's bindingViews. The list passed to the constructor is held by reference and shared by
 * reads and mutators. Each mutator changes the list first, then sends either an item-level or a
 * full-refresh notification.
 */
package com.android.commonlibs.databinding.adapter.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.commonlibs.common.LogKw;
import com.android.commonlibs.databinding.adapter.base.DynamicListDataSet;
import com.android.commonlibs.util.CommonUtil;

import java.util.Collection;
import java.util.List;

public abstract class BindingRvAdapter<T, D extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<D>> implements DynamicListDataSet<T> {

  public interface OnItemLongClickListener {
    void onItemLongClick(int position);
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  protected List<T> mDatas;
  protected LayoutInflater mInflater;
  protected Context mContext;

  private OnItemLongClickListener mOnItemLongClickListener;
  private OnItemClickListener mOnItemClickListener;

  public BindingRvAdapter(Context context, List<T> datas) {
    mDatas = datas;
    mContext = context;
    mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public BindingViewHolder<D> onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
    return new BindingViewHolder<D>(DataBindingUtil.bind(view));
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<D> bindingViewHolder, int position) {
    // The listeners below read getAdapterPosition at click time, not the bound position, so rows
    // that moved since binding report their current index.
    D binding = bindingViewHolder.getBinding();
    //设置item事件
    binding.getRoot().setOnClickListener(v -> {
      // 防止双击
      if (!CommonUtil.isLeastSingleClick(200)) {
        return;
      }
      try {
        if (mOnItemClickListener != null) {
          // If the view was removed
          if (bindingViewHolder.getAdapterPosition()
              == RecyclerView.NO_POSITION) {
            // Do nothing
            return;
          }
          //数据补偿处理，加容错
          if (bindingViewHolder.getAdapterPosition() > mDatas.size() - 1) {
            // A position past the end, e.g. position 3 in a list of size 3, means the views lag
            // the data, so a full refresh resyncs them before logging.
            notifyDataSetChanged();
            LogKw.e("RvAdapter-->postion:" + bindingViewHolder.getAdapterPosition());
            return;
          }
          mOnItemClickListener.onItemClick(bindingViewHolder.getAdapterPosition());
        }
      } catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
      }
    });
    // The long-click listener is attached only if one is set at bind time, so setting it later
    // takes effect on rows bound afterwards.
    if (mOnItemLongClickListener != null) {
      binding.getRoot().setOnLongClickListener(v -> {
        // The listener may have been cleared since this bind, or the view may be being removed.
        if (mOnItemLongClickListener == null || bindingViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
          return false;
        }
        mOnItemLongClickListener.onItemLongClick(bindingViewHolder.getAdapterPosition());
        return true;
      });
    }
    // Runs after the listeners are set, so the subclass can override them on the root view.
    bindingViews(position, mDatas.get(position), binding);
  }

  protected abstract int getItemLayoutId(int viewType);

  protected abstract void bindingViews(int position, T t, D binding);

  @Override
  public int getItemCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  public List<T> getDatas() {
    return mDatas;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
    mOnItemLongClickListener = onItemLongClickListener;
  }

  @Override
  public void addItem(T item) {
    mDatas.add(item);
    // After append the new item sits at size - 1, e.g. 5 items gives position 4.
    notifyItemInserted(mDatas.size() - 1);
  }

  @Override
  public void addItem(T item, int position) {
    mDatas.add(position, item);
    notifyItemInserted(position);
  }

  @Override
  public void addItems(Collection<T> items) {
    mDatas.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public void addItems(Collection<T> items, int position) {
    mDatas.addAll(position, items);
    // Announces items.size() new rows starting at position, e.g. 3 items at 2 cover positions 2 to
    // 4.
    notifyItemRangeInserted(position, items.size());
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
    notifyItemRemoved(position);
  }

  @Override
  public void removeItem(T item) {
    // The index must be taken before removal, since afterwards indexOf would no longer find the
    // item. Both calls act on the first equal element, so the notified position matches the
    // removed one.
    int position = mDatas.indexOf(item);
    mDatas.remove(item);
    if (position != -1) {
      notifyItemRemoved(position);
    } else {
      // Reached when the item was not in the list, so nothing was removed.
      notifyDataSetChanged();
    }
  }

  @Override
  public void removeItems(Collection<T> item) {
    mDatas.removeAll(item);
    notifyDataSetChanged();
  }

  @Override
  public void clear() {
    mDatas.clear();
    notifyDataSetChanged();
  }
}
