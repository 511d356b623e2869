/*
 * Shows one MessageData in a row of the message_list_item layout, with its title and its
 * create_time in two text views. setData stores the object, raises dirty bit 0x1 and schedules a
 * rebind; invalidateAll raises bit 0x2 instead. executeBindings swaps out the flags, reads both
 * strings from the current data when either bit is set, and then writes them to the views. The
 * factories inflate the layout or take an inflated view and check its tag before building the
 * binding.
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

import com.android.carcarcar.BR;
import com.android.carcarcar.R;
import com.android.carcarcar.bean.MessageData;

/**
 * Binding for message_list_item. It shows one MessageData: title and time.
 */
public class MessageListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only setData writes this field; executeBindings reads it through a local copy.
     */
    @Nullable
    private MessageData mData;
    /**
     * Bit 0x1 means data was replaced and bit 0x2 means invalidateAll was called; -1 marks
     * everything pending until the constructor runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        // Both text views carry binding expressions, so mapBindings finds them by their binding
        // tags in the layout rather than by id, and no id table is needed.
        sViewsWithIds = null;
    }

    public MessageListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, in the layout's binding-tag order: the root at 0, title at 1 and time at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        // The tags on the bound views are cleared once mapping has used them to find the views.
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from setData's 0x1, so both kinds of change can be pending
                // at the same time.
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
        // Only BR.data is accepted; any other id returns false and leaves mData unchanged. A
        // non-MessageData value throws ClassCastException.
        if (BR.data == variableId) {
            setData((MessageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MessageData Data) {
        // The field is assigned before the flag is raised, so the scheduled pass reads the new
        // object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first, and then a rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public MessageData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataCreateTime = null;
        // A local copy keeps the pass consistent even if setData runs again on another thread
        // during it.
        MessageData data = mData;

        // Mask 0x3 covers both bits. After setData alone the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the strings are read; after invalidateAll they are 0x2, and the strings are read as
        // well.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data both strings stay null, so both text views are given null.
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.create_time
                dataCreateTime = data.getCreate_time();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written only after both values have been read.
            TextViewBindingAdapter.setText(this.time, dataCreateTime);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps message_list_item to this class.
        return (MessageListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.message_list_item, root, attachToRoot, bindingComponent);
    }
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.message_list_item, null, false), bindingComponent);
    }
    public static MessageListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not a fresh message_list_item root throws here; the constructor clears
        // this tag, so a bound root cannot be bound again.
        if (!"layout/message_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageListItemBinding(bindingComponent, view);
    }
}
