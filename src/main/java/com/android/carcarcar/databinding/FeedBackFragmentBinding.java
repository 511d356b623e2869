/*
 * Binds the views of the feed_back_fragment layout to typed fields, so callers reach the title and
 * content editors and the submit button without looking up views. The static inflate overloads
 * either hand the work to DataBindingUtil or inflate the layout with no parent and pass the root
 * to bind. bind checks the root's layout tag before it constructs the binding. The constructor
 * collects the tagged views into an indexed array, stores them in fields and marks the binding
 * dirty. No variables or expressions are bound, so the dirty-flag methods only keep the
 * ViewDataBinding rebind cycle turning, and executeBindings just clears the flags.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.carcarcar.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FeedBackFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings returns, and slot 0 is
        // always the root. Here titleEdit goes to slot 1, contentEdit to 2 and submitBtn to 3,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.titleEdit, 1);
        sViewsWithIds.put(R.id.contentEdit, 2);
        sViewsWithIds.put(R.id.submitBtn, 3);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final QMUIRoundButton submitBtn;
    @NonNull
    public final EditText titleEdit;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FeedBackFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array needs 4 slots: the root plus the three ids above. Adding an id to the map
        // without raising this count would push its slot out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // The root carries the layout tag that bind checked, and that tag is cleared once the
        // mapping is done.
        this.container.setTag((Object) null);
        this.contentEdit = (EditText) bindings[2];
        this.submitBtn = (QMUIRoundButton) bindings[3];
        this.titleEdit = (EditText) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps a write here from racing the read-and-clear in executeBindings on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and zeroes them under one lock, so an invalidate that
            // arrives afterward sets them again and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, though nothing is stored.
        return true;
    }

    @NonNull
    public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot set to false, the parent only supplies layout params and the view is
        // not added to it.
        return (FeedBackFragmentBinding)DataBindingUtil.<FeedBackFragmentBinding>inflate(inflater, com.android.carcarcar.R.layout.feed_back_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the root no parent layout params. bind then checks
        // the result before wrapping it.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.feed_back_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static FeedBackFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBackFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a null tag fails the check instead of throwing a
        // NullPointerException. A view inflated from any other layout throws here.
        if (!"layout/feed_back_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedBackFragmentBinding(bindingComponent, view);
    }
}
